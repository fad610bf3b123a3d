/*
 * Handles a finished PraiseRequest for NewsCommentPresenter. On success it calls the view's
 * onActionSucceeded. On failure it shows the request's message as a toast and leaves the view
 * untouched.
 */
package app.community;

import app.game.task.PraiseRequest;
import app.navigation.ResultTask;
import app.util.ToastUtil;

public class NewsPraiseCallback extends ResultTask {

    public final NewsCommentPresenter presenter;

    public NewsPraiseCallback(NewsCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleValue(Object value) {
        PraiseRequest request = (PraiseRequest) value;
        if (request.success) {
            presenter.view.onActionSucceeded();//通知界面改变
        } else {
            ToastUtil.showToast(request.getMessage());
        }
    }
}
