/*
 * Pages the replies of one comment through CommentReplyRequest. When a page carries the parent
 * comment's detail, it posts showComments with that detail and the reply list. Sending and
 * deleting run as background tasks (SendCommentTask, StatusRequestBuilder) whose results go to
 * ConfigResultCallback and StatusResultCallback. A delete broadcast passes its parcelled
 * CommentInfo to showComment.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.game.task.CommentReplyRequest;
import app.model.CommentInfo;
import app.model.PageResult;
import app.navigation.PageNavigator;
import app.net.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the replies for commentId and reloads after a send or a login.
 */
public class CommentReplyPresenter extends BasePresenter<CommentReplyPresenter.CommentView, CommentInfo> {

    public interface CommentView extends PresenterView<CommentInfo> {
        void onSendSuccess();

        void onDeleteSuccess();

        void showComments(CommentInfo commentInfo, List<String> images);

        void showComment(CommentInfo info);
    }

    /**
     * Id of the comment whose replies are paged. deleteComment takes its own id argument and does
     * not read this field.
     */
    public String commentId;

    public CommentReplyPresenter(CommentView view, String commentId) {
        super(view);
        this.commentId = commentId;
    }

    @Override
    public PageResult<CommentInfo> fetchPage(int page, String cursor) {
        CommentReplyRequest request = new CommentReplyRequest();
        request.request(commentId, page, cursor, 10);
        // The response is returned whether or not replyDetail was present, so paging goes on even
        // when showComments is not posted.
        if (request.replyDetail != null) {
            handler.post(() -> view.showComments(request.replyDetail, request.replyList));
        }
        return request.response;
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.SEND_COMMENT_SUCCESS");
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.DELETE_COMMENT_SUCCESS");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.obvadex.android.SEND_COMMENT_SUCCESS")
                || TextUtils.equals(action, "com.obvadex.android.LOGIN_SUCCESS")) {
            loadNextPage();
        } else if (TextUtils.equals(action, "com.obvadex.android.DELETE_COMMENT_SUCCESS")) {
            // If the broadcast carries no "commentInfo" extra, getParcelableExtra yields null and
            // showComment receives null.
            CommentInfo info1 = intent.getParcelableExtra("commentInfo");
            view.showComment(info1);
        }
    }

    public void sendComment(int flag, String content, String xid, String tag) {
        PageNavigator.applySchedulers(new SendCommentTask(this, flag, content, xid, tag))
                .subscribe(new ConfigResultCallback(this));
    }

    public void deleteComment(String commentId) {
        PageNavigator.applySchedulers(new StatusRequestBuilder(this, commentId))
                .subscribe(new StatusResultCallback(this));
    }

}
