/*
 * Reports a PraiseRequest outcome to CommentReplyPresenter. Success calls the view's
 * onDeleteSuccess, and failure shows the response message as a toast without any view callback.
 * The result must be a PraiseRequest.
 */
package app.community;

import app.game.task.PraiseRequest;
import app.navigation.ResultTask;
import app.net.BaseResponse;
import app.util.ToastUtil;

public class StatusResultCallback extends ResultTask {
    public final CommentReplyPresenter owner;

    @Override
    public void handleValue(Object result) {
        BaseResponse response = ((PraiseRequest) result);
        if (response.success) {
            owner.view.onDeleteSuccess();
        } else {
            ToastUtil.showToast(response.getMessage());
        }
    }

    public StatusResultCallback(CommentReplyPresenter owner) {
        this.owner = owner;
    }
}
