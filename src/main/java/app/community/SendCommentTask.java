/*
 * Background task that posts one comment through CommentPostRequest, using the flag, content, xid
 * and tag given at construction and null for the image list. It returns the request for
 * CommentReplyPresenter's ConfigResultCallback.
 */
package app.community;

import app.game.task.CommentPostRequest;
import app.navigation.RequestTask;

public class SendCommentTask extends RequestTask {

    public final int flag;
    public final String content;
    public final String xid;
    public final String tag;

    public SendCommentTask(CommentReplyPresenter presenter, int flag, String content, String xid, String tag) {
        this.flag = flag;
        this.content = content;
        this.xid = xid;
        this.tag = tag;
    }

    @Override
    public Object produce() {
        CommentPostRequest request = new CommentPostRequest();
        request.postComment(this.flag, this.content, this.xid, this.tag, null);
        return request;
    }

}
