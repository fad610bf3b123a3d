package app.core.main.presenter;

import app.base.BasePresenter;
import app.community.DetailResultHandler;
import app.community.ToolDetailTask;
import app.model.AppInfo;
import app.model.ShareInfo;
import app.navigation.PageNavigator;

import java.util.List;

/**
 * Loads a tool's detail (cmd 90203: the app, related tools, recommended games, share info).
 * DetailResultHandler hands the result to the Callback.
 */
public class ToolDetailPresenter extends BasePresenter<ToolDetailPresenter.Callback> {

    public interface Callback {
        void showAppInfo(AppInfo appInfo, List<AppInfo> relativeGames, List<AppInfo> recommend, ShareInfo shareInfo);

        void updatePublicButton();

        /**
         * The detail could not be loaded; shows the retry state.
         */
        void refreshData();

        void hideBottomBar();
    }

    public ToolDetailPresenter(Callback view) {
        super(view);
    }

    public void loadDetail(String appId) {
        PageNavigator.applySchedulers(new ToolDetailTask(this, appId))
                .subscribe(new DetailResultHandler(this));
    }
}
