package app.community;

import app.game.task.AppDetailRequest;
import app.init.AppUtil;
import app.navigation.ResultTask;

public class DetailResultHandler extends ResultTask {
    public final AppDetailPresenter presenter;

    public DetailResultHandler(AppDetailPresenter appDetailPresenter) {
        presenter = appDetailPresenter;
    }

    @Override
    public void handleValue(Object value) {
        AppDetailRequest request = (AppDetailRequest) value;
        // Results are dropped once the view is no longer alive. On success the cast requires an
        // AppDetailView.
        if (AppUtil.isActivityAlive(presenter.view)) {
            if (request.success) {
                ((AppDetailPresenter.AppDetailView) presenter.view).onDetailLoaded(request.app, request.relateList, request.goodList, request.shareData);
                return;
            }
            presenter.log(request.getMessage());
            // A failure is logged, then the load error state is shown.
            presenter.view.showLoadError();
        }
    }
}
