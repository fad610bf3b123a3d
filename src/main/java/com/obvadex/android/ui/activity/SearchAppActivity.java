/*
 * Runs an app search screen that switches between a recommendation panel and a paged result list.
 * onCreate reads a type id and an optional keyword from the intent. initViews sets up a two-column
 * grid of recommended apps, wires the keyword listeners and asks SearchAppPresenter for
 * recommendations. The presenter reports back through the SearchView callbacks: onLoadStart,
 * onLoadSuccess and onLoadFailed toggle the recommendation layout against refreshLayout, while
 * onRecommendAppsLoading and onRecommendAppsLoaded drive the grid and its tip text.
 * isLoadingRecommend is shared between those callbacks and the retry tap, so a tap cannot start a
 * second recommendation request while one is pending.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.CommonAppRebateListAdapter;
import com.obvadex.android.ui.adapter.SearchRecommendAppAdapter;

import app.init.AppUtil;
import app.model.AppInfo;
import app.model.PageResult;
import shared.core.app.presenter.SearchAppPresenter;
import app.ui.handlers.SearchAppEditorActionListener;
import shared.core.app.ui.listener.SearchAppKeywordWatcher;
import app.base.BaseRecyclerAdapter;
import app.util.ToastUtil;

import java.util.List;

public class SearchAppActivity extends BaseListActivity<SearchAppPresenter, AppInfo> implements SearchAppPresenter.SearchView, View.OnClickListener {

    /**
     * Read in onCreate from KEY_TYPE_ID, defaulting to 1, and handed to the presenter.
     */
    public int typeId;
    public String keyword;
    public EditText mEtKeyword;
    public RecyclerView mRecyclerViewRecommend;
    public TextView mTvNoRecommendDataTips;
    public LinearLayout mLlRecommendTitle;
    public View mLayoutRecommend;
    public RecyclerView mRecyclerView;
    public View mLayoutNoData;
    /**
     * 是否正在请求推荐搜索信息ing
     */
    public boolean isLoadingRecommend = false;
    /**
     * Holds the recommended apps; its item list is replaced on each successful recommendation
     * load.
     */
    public SearchRecommendAppAdapter recommendAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_search_app;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new CommonAppRebateListAdapter();
    }

    @Override
    public SearchAppPresenter createPresenter() {
        // Uses typeId, so the presenter gets the intent's value only when this runs after onCreate
        // has read it.
        return new SearchAppPresenter(this, typeId);
    }

    @Override
    public boolean isAutoRefresh() {
        return false;
    }

    @Override
    public void initViews() {
        super.initViews();
        mRecyclerViewRecommend.setHasFixedSize(false);
        // With nested scrolling off, the grid does not run its own nested scroll inside the
        // recommendation layout.
        mRecyclerViewRecommend.setNestedScrollingEnabled(false);

        recommendAdapter = new SearchRecommendAppAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerViewRecommend.setLayoutManager(gridLayoutManager);
        mRecyclerViewRecommend.setAdapter(recommendAdapter);

        // The watcher is added before the preset keyword is applied below, so setText with a
        // non-empty keyword fires it.
        mEtKeyword.addTextChangedListener(new SearchAppKeywordWatcher(this));
        mEtKeyword.setOnEditorActionListener(new SearchAppEditorActionListener(this));

        // The screen opens on the recommendation panel with the result list hidden.
        mLayoutRecommend.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        presenter.loadRecommendApps();

        if (!TextUtils.isEmpty(keyword)) {
            mEtKeyword.setText(keyword);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras are read before super.onCreate, so they are already set if the base class
        // builds the presenter or calls initViews during its own onCreate. A missing type id
        // yields 1 and a missing keyword yields null.
        typeId = getIntent().getIntExtra("KEY_TYPE_ID", 1);
        keyword = getIntent().getStringExtra("KEY_KEYWORD");
        super.onCreate(savedInstanceState);
        AppUtil.logPageEvent("OPEN_SEARCH_PAGE", "", "");
    }

    /**
     * 显示推荐布局及无数据提示
     */
    @Override
    public void onLoadFailed() {
        super.onLoadFailed();
        // A failed load shows the same state as an empty result: the recommendations plus the
        // no-data view.
        mLayoutRecommend.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        mLayoutNoData.setVisibility(View.VISIBLE);

        mLlRecommendTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadSuccess(PageResult<AppInfo> pager, boolean hasNext) {
        // listHelper may be null, so it is updated only when present.
        if (listHelper != null) {
            listHelper.onDataLoaded(pager, hasNext);
        }
        // A null pager, a null list or a list of zero items all count as no results and bring back
        // the recommendation panel with the no-data view.
        if (pager == null || pager.list == null || pager.list.size() <= 0) {
            mLayoutRecommend.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            mLayoutNoData.setVisibility(View.VISIBLE);
            //无数据，显示推荐词
            mLlRecommendTitle.setVisibility(View.VISIBLE);

        } else {
            mLayoutRecommend.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            mLayoutNoData.setVisibility(View.GONE);
            mLlRecommendTitle.setVisibility(View.GONE);

            //将列表移到顶部
            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    @Override
    public void onLoadStart() {
        if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
            if (listHelper != null) {
                listHelper.showLoading();
            }

        } else {
            if (listHelper != null) {
                listHelper.showLoading();
            }
        }
        // Whatever the keyword, loading hides the recommendations and shows the result list, where
        // the loading state appears.
        mLayoutRecommend.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                hideSoftInput();
                onBackPressed();
                break;
            case R.id.iv_search:
                SearchAppPresenter presenter = this.presenter;
                // The keyword is copied into the presenter before refresh so the request uses the
                // current text. An empty field leaves everything unchanged.
                presenter.keyword = mEtKeyword.getText().toString();
                if (!TextUtils.isEmpty(presenter.keyword)) {
                    presenter.view.onLoadStart();
                    presenter.refresh();
                }
                break;
            case R.id.tv_no_recommend_data_tips:

                // While a recommendation request is pending, a tap on the tip only shows a toast
                // saying the data is loading.
                if (isLoadingRecommend) {
                    ToastUtil.showToast("正在加载推荐数据...");
                    return;
                }
                this.presenter.loadRecommendApps();
                break;
            default:
                break;
        }
    }

    /**
     * 显示自动推荐搜索应用列表
     */
    @Override
    public void onRecommendAppsLoaded(List<AppInfo> contentBeans) {
        // A result that arrives after the activity has started finishing is dropped, and
        // isLoadingRecommend then stays true.
        if (isFinishing()) {
            return;
        }

        isLoadingRecommend = false;

        // A null list and an empty list each hide the grid and set a different string resource on
        // the tip.
        if (contentBeans == null) {
            mRecyclerViewRecommend.setVisibility(View.GONE);
            mTvNoRecommendDataTips.setVisibility(View.VISIBLE);
            mTvNoRecommendDataTips.setText(getString(R.string.app_not_get_recommends));
            return;
        }
        if (contentBeans.size() == 0) {
            mRecyclerViewRecommend.setVisibility(View.GONE);
            mTvNoRecommendDataTips.setVisibility(View.VISIBLE);
            mTvNoRecommendDataTips.setText(getString(R.string.app_no_recommends_data));
            return;
        }

        mTvNoRecommendDataTips.setVisibility(View.GONE);
        mRecyclerViewRecommend.setVisibility(View.VISIBLE);
        // Clearing before appending replaces the previous recommendations instead of adding to
        // them.
        recommendAdapter.items.clear();
        recommendAdapter.appendItems(contentBeans);
    }

    @Override
    public void onRecommendAppsLoading() {
        // Set here and cleared in onRecommendAppsLoaded. Until then the tip shows the loading text
        // in place of the grid.
        isLoadingRecommend = true;
        mRecyclerViewRecommend.setVisibility(View.GONE);
        mTvNoRecommendDataTips.setVisibility(View.VISIBLE);
        mTvNoRecommendDataTips.setText(getString(R.string.app_loading_recommends));
    }
}
