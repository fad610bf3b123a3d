/*
 * Starts two background jobs through PageNavigator.applySchedulers. loadHomeData runs a RebateTask
 * into ResultCallback, and loadUserInfo runs a ConfigLoadTask into ReportCallback. Each call
 * starts a new subscription.
 */
package app.community;

import app.base.BaseBackgroundPresenter;
import app.navigation.PageNavigator;

public class HomeDataPresenter extends BaseBackgroundPresenter<HomeDataPresenter.HomeDataView> {
    public interface HomeDataView {

    }

    public HomeDataPresenter(HomeDataView view) {
        super(view);
    }

    public void loadHomeData() {
        PageNavigator.applySchedulers(new RebateTask(
                this)).subscribe(new ResultCallback(this));
    }

    /**
     * Runs ConfigLoadTask, which requests the SDK config rather than a user profile.
     */
    public void loadUserInfo() {
        PageNavigator.applySchedulers(new ConfigLoadTask(
                this)).subscribe(new ReportCallback(this));
    }
}
