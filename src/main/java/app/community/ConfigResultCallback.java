/*
 * Reports the outcome of a CommentPostRequest to CommentReplyPresenter. Success tells the view
 * that the send worked, and failure passes the response message to the owner's log instead of the
 * view. The result must be a CommentPostRequest.
 */
package app.community;

import app.game.task.CommentPostRequest;
import app.navigation.ResultTask;
import app.net.BaseResponse;

public class ConfigResultCallback extends ResultTask {
    public final CommentReplyPresenter owner;

    @Override
    public void handleValue(Object result) {
        BaseResponse response = ((CommentPostRequest) result);
        if (response.success) {
            owner.view.onSendSuccess();
        } else {
            owner.log(response.getMessage());
        }
    }

    public ConfigResultCallback(CommentReplyPresenter owner) {
        this.owner = owner;
    }
}
