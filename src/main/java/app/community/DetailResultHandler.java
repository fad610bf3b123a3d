/*
 * Delivers an AppDetailRequest result to a ToolDetailPresenter's view. On success the view shows
 * the app, the related list, the good list and the share data. On failure the message is logged
 * and the view is asked to refresh.
 */
package app.community;

import app.core.main.presenter.ToolDetailPresenter;
import app.game.task.AppDetailRequest;
import app.init.AppUtil;
import app.navigation.ResultTask;

public class DetailResultHandler extends ResultTask {
    public final ToolDetailPresenter presenter;

    public DetailResultHandler(ToolDetailPresenter toolDetailPresenter) {
        presenter = toolDetailPresenter;
    }

    @Override
    public void handleValue(Object value) {
        AppDetailRequest request = (AppDetailRequest) value;
        // Results are dropped once the view is no longer alive. On success the cast requires a
        // ToolDetailPresenter.Callback.
        if (AppUtil.isActivityAlive(presenter.view)) {
            if (request.success) {
                presenter.view.showAppInfo(request.app, request.relateList, request.goodList, request.shareData);
                return;
            }
            // The failure message goes only to the presenter's log, not to the user; refreshData
            // is the view's only failure signal.
            presenter.log(request.getMessage());
            presenter.view.refreshData();
        }
    }
}
