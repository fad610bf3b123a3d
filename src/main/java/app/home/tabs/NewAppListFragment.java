/*
 * App list on the common no-refresh layout, fed by a navigation list loader created with the
 * argument 1. Tapping a row opens that app's game detail page by id and name, passing 0 as the
 * third argument. Null rows are ignored, and the visibility hook adds nothing to the base class.
 */
package app.home.tabs;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.NewAppListAdapter;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.NavListLoader;
import app.model.AppInfo;
import app.navigation.PageNavigator;
import app.net.BaseListFragment;

public class NewAppListFragment extends BaseListFragment<NavListLoader, AppInfo> implements NavListLoader.NewAppView {

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_common_list_no_refresh;
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    @Override
    public NavListLoader createPresenter() {
        return new NavListLoader(this, 1);
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new NewAppListAdapter();
    }

    @Override
    public void onItemClick(int i, AppInfo obj) {
        AppInfo appInfo = obj;
        if (appInfo != null) {
            PageNavigator.openGameDetail(appInfo.appId, appInfo.appName, 0);
        }
    }
}
