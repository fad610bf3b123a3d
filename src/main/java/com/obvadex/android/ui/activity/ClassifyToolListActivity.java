/*
 * Lists tools as AppInfo items, with New and Hot tabs, a search entry and a tap-through to each
 * tool's detail page. A tab tap stores the tab in selectedTab, sets presenter.type and posts
 * ClassifyToolRefreshTask. The tab highlight changes only in onDataLoaded, after data arrives. If
 * the refresh fails, onRefreshFailed sets presenter.type back to match the tab that is still
 * highlighted.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.ClassifyToolListAdapter;

import app.init.AppUtil;
import app.navigation.PageNavigator;
import app.model.AppInfo;
import app.model.PageResult;
import app.community.NavTypeLoader;
import app.ui.handlers.ClassifyToolRefreshTask;
import app.base.BaseRecyclerAdapter;
import app.base.BasePresenter;

public class ClassifyToolListActivity extends BaseListActivity<NavTypeLoader, AppInfo>
        implements NavTypeLoader.NavTypeCallback, View.OnClickListener {

    public SwipeRefreshLayout mLayoutRefresh;
    public RecyclerView mRecyclerView;
    public View mLayoutClassifyToolListSearch;
    public LinearLayout mLayoutOptions;
    public TextView mTvNew;
    public TextView mTvHot;

    /**
     * The tab tapped for the latest refresh. It is null until a tab is tapped and again after a
     * failed refresh, and while it is null onDataLoaded leaves the highlight unchanged.
     */
    public View selectedTab;   //选中的Tab


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("神器");

        mLayoutClassifyToolListSearch.setVisibility(View.VISIBLE);
        mLayoutClassifyToolListSearch.setOnClickListener(this);
        // New starts highlighted, and onRefreshFailed derives presenter.type from this highlight.
        mTvNew.setSelected(true);
    }


    // Static accessor for the helper classes that work on this activity
    public static BasePresenter presenterOf(ClassifyToolListActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_classify_tool_list;
    }

    @Override
    public NavTypeLoader createPresenter() {
        return new NavTypeLoader(this);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new ClassifyToolListAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo model) {
        // A null model is ignored. Otherwise the detail page gets appId, appName and 0.
        if (model != null) {
            PageNavigator.openToolDetail(model.appId, model.appName, 0);
        }
    }

    @Override
    public void onRefreshFailed() {
        super.onRefreshFailed();
        // Example: New is highlighted and Hot is tapped, so type becomes 1. If that refresh fails,
        // type returns to 0 and New stays highlighted, matching the list still shown.
        presenter.type = mTvNew.isSelected() ? 0 : 1;
        selectedTab = null;
    }


    @Override
    public void showData(PageResult<AppInfo> pageResult, boolean isRefresh) {
        if (listHelper != null) {
            listHelper.appendData(pageResult, isRefresh);
        }
        // mLayoutOptions is made visible on the first data shown and is never hidden here.
        if (mLayoutOptions != null) {
            mLayoutOptions.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_classify_tool_list_search) {
            PageNavigator.openSearch(5, "");
        } else if ((v.getId() == R.id.tv_hot || v.getId() == R.id.tv_new) && !mLayoutRefresh.isRefreshing()) {
            //保存当前选择的tab
            selectedTab = v;
            // Tab taps act only when mLayoutRefresh.isRefreshing() is false. The type is 0 for New and 1 for
            // Hot.
            int type = v.getId() == mTvNew.getId() ? 0 : 1;
            presenter.type = type;
            mLayoutRefresh.post(new ClassifyToolRefreshTask(this));
        }
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> pageResult, boolean isRefresh) {
        if (listHelper != null) {
            listHelper.onDataLoaded(pageResult, isRefresh);
        }
        // Views are touched only while AppUtil.isActivityAlive reports this activity alive.
        if (AppUtil.isActivityAlive(ClassifyToolListActivity.this)) {
            if (selectedTab != null) {
                int tabId = selectedTab.getId();
                mTvNew.setSelected(tabId == mTvNew.getId());
                mTvHot.setSelected(tabId == mTvHot.getId());
            }
            // Both calls return the list to the top, and the second also sets the offset to 0. The
            // cast requires mRecyclerView to use a LinearLayoutManager.
            mRecyclerView.scrollToPosition(0);
            LinearLayoutManager lm = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            lm.scrollToPositionWithOffset(0, 0);
        }
    }
}
