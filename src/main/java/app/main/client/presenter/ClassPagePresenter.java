package app.main.client.presenter;

import app.base.BasePresenter;
import app.community.ClassBTHandler;
import app.community.ClassPageTask;
import app.model.ActivityBanner;
import app.model.AppInfo;
import app.navigation.PageNavigator;

import java.util.List;

/**
 * Loads the head of a class page: its banners (cmd 90101) and hot apps (cmd 90102) for nav class
 * type. ClassBTHandler hands the result to the view.
 */
public class ClassPagePresenter extends BasePresenter<ClassPagePresenter.ViewCallback> {

    public interface ViewCallback {
        void onDataLoaded(List<ActivityBanner> activityBanners, List<AppInfo> list);

        void showLoadError();
    }

    public int type;

    public ClassPagePresenter(ViewCallback view, int type) {
        super(view);
        this.type = type;
    }

    public void loadData() {
        PageNavigator.applySchedulers(new ClassPageTask(this, type))
                .subscribe(new ClassBTHandler(this));
    }
}
