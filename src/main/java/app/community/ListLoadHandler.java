/*
 * Subscriber for CourseListRequest. It passes the VIP list and descriptions to the view on
 * success, or logs and signals onFailed, and does nothing once the view's activity is gone.
 */
package app.community;

import app.game.task.VipRequest;
import app.init.AppUtil;
import app.navigation.ResultTask;

public class ListLoadHandler extends ResultTask {
    public final CourseListPresenter presenter;

    public ListLoadHandler(CourseListPresenter courseListPresenter) {
        presenter = courseListPresenter;
    }

    /**
     * The early return on success means onFailed runs only for a failed request.
     */
    @Override
    public void handleValue(Object value) {
        VipRequest request = (VipRequest) value;
        if (AppUtil.isActivityAlive(presenter.view)) {
            if (request.success) {
                presenter.view.onDataLoaded(request.vipList, request.svipDescriptions);
                return;
            }
            presenter.log(request.getMessage());
            presenter.view.onFailed();
        }
    }
}
