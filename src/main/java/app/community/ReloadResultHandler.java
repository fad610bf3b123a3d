/*
 * Handles a PraiseRequest result for a StrategyCommentPresenter. On success it calls the view's
 * onPraiseSuccess. On failure it shows the server message as a toast.
 */
package app.community;

import app.game.task.PraiseRequest;
import app.navigation.ResultTask;
import app.net.BaseResponse;
import app.util.ToastUtil;

public class ReloadResultHandler extends ResultTask {
    public final StrategyCommentPresenter owner;

    public ReloadResultHandler(StrategyCommentPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleValue(Object data) {
        // The cast throws unless the task produced a PraiseRequest, as InfoSetTask does.
        BaseResponse response = (PraiseRequest)data;
        if (response.success) {
            owner.view.onPraiseSuccess();
        } else {
            ToastUtil.showToast(response.getMessage());
        }
    }
}
