/*
 * App list whose time type comes from the "KEY_TIME_TYPE" argument that newInstance stores.
 * createPresenter reads it into timeType and builds the time rank loader with 1 and that value.
 * Becoming visible logs an open-page event. Tapping a non-null row opens that app's game detail
 * page by id and name.
 */
package app.home.tabs;

import android.os.Bundle;

import com.obvadex.android.ui.adapter.OpenServerListAdapter;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.TimeRankLoader;
import app.init.AppUtil;
import app.model.AppInfo;
import app.navigation.PageNavigator;
import app.net.BaseListFragment;

public class OpenServerListFragment extends BaseListFragment<TimeRankLoader, AppInfo>
        implements TimeRankLoader.TimeRankView
{

    public int timeType = 0;

    @Override
    public void onItemClick(int i, AppInfo obj) {
        AppInfo appInfo = obj;
        if (appInfo != null) {
            PageNavigator.openGameDetail(appInfo.appId, appInfo.appName, 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z) {
            // The event is logged every time the hint turns true, so returning to the tab logs it
            // again.
            AppUtil.logEvent("OPEN_OPEN_SERVER_PAGE", "", "");
        }
    }

    @Override
    public TimeRankLoader createPresenter() {
        // A missing key gives 0. The arguments must be set, as newInstance does.
        timeType = getArguments().getInt("KEY_TIME_TYPE");
        return new TimeRankLoader(this, 1, timeType);
    }

    public static OpenServerListFragment newInstance(int timeType) {
        Bundle args = new Bundle();
        args.putInt("KEY_TIME_TYPE", timeType);
        OpenServerListFragment fragment = new OpenServerListFragment();
        // Arguments may not be replaced once the fragment's state has been saved.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new OpenServerListAdapter();
    }
}
