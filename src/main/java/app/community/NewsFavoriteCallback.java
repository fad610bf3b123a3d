package app.community;

import app.game.task.UpdateStateRequest;
import app.navigation.ResultTask;
import app.util.ToastUtil;

/**
 * On success, calls onActionResult with the flag given to this callback. On failure, only a toast
 * is shown.
 */
public class NewsFavoriteCallback extends ResultTask {
    public final NewsCommentPresenter presenter;
    public final boolean flag;

    public NewsFavoriteCallback(NewsCommentPresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public void handleValue(Object value) {
        UpdateStateRequest request = (UpdateStateRequest) value;
        if (request.success) {
            presenter.view.onActionResult(flag);//通知界面改变
        } else {
            ToastUtil.showToast(request.getMessage());
        }
    }
}
