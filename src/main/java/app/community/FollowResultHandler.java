/*
 * Handles the result of a state update for a StrategyCommentPresenter. On success it tells the
 * owner's view onFavorResult with the flag fixed when this handler was built. On failure it shows
 * the server message as a toast.
 */
package app.community;

import app.game.task.UpdateStateRequest;
import app.navigation.ResultTask;
import app.net.BaseResponse;
import app.util.ToastUtil;

public class FollowResultHandler extends ResultTask {
    public final StrategyCommentPresenter owner;
    public final boolean flag;

    public FollowResultHandler(StrategyCommentPresenter owner, boolean flag) {
        super();
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public void handleValue(Object data) {
        // The cast throws unless the task produced an UpdateStateRequest, as CommentFlagTask does.
        BaseResponse response = (UpdateStateRequest)data;
        if(response.success) {
            owner.view.onFavorResult(flag);
        } else {
            ToastUtil.showToast(response.getMessage());
        }
    }
}
