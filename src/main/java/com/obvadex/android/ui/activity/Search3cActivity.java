/*
 * Searches articles of one type and shows either a recommendation grid or a results list.
 * ListLoader serves both panels. Typing a keyword and tapping search sets its filter and loads
 * results into the base class's refreshLayout. The recommendation callbacks fill a separate
 * two-column adapter. onDataLoaded and onRefreshFailed switch between the panels: an empty,
 * missing or failed result brings the recommendations back with a no-data notice. The
 * recommendLoading flag stops the retry tip from starting a second refresh while one is in
 * progress.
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
import com.obvadex.android.ui.adapter.Common3cListAdapter;
import com.obvadex.android.ui.adapter.SearchRecommend3cAdapter;

import app.base.BaseRecyclerAdapter;
import app.community.ListLoader;
import app.init.AppUtil;
import app.model.NewsArticle;
import app.model.PageResult;
import app.navigation.ListController;
import app.navigation.PageNavigator;
import app.ui.handlers.Search3cTextWatcher;
import app.ui.handlers.SearchEditorActionListener;
import app.util.ToastUtil;

import java.util.List;

public class Search3cActivity extends BaseListActivity<ListLoader, NewsArticle> implements ListLoader.ListCallback, View.OnClickListener {
    /**
     * Comes from the KEY_TYPE_ID extra, defaults to 1 and is passed to ListLoader.
     */
    public int typeId;
    public String keyword;
    public SearchRecommend3cAdapter recommendAdapter;
    /**
     * Set to true in onEmpty and false in onItemsLoaded. While true, tapping the tips view only
     * shows a toast.
     */
    public boolean recommendLoading = false;

    public RecyclerView mRecyclerViewRecommend;
    public View mLayoutRecommend;
    public LinearLayout mLlRecommendTitle;
    public TextView mTvNoRecommendDataTips;
    public EditText mEtKeyword;

    // 搜索结果列表
    public RecyclerView mRecyclerView;
    public View mLayoutNoData;

    @Override
    public boolean shouldLoadMore() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so typeId is already set if the base class
        // builds the presenter there.
        typeId = getIntent().getIntExtra("KEY_TYPE_ID", 1);
        keyword = getIntent().getStringExtra("KEY_KEYWORD");
        super.onCreate(savedInstanceState);

        AppUtil.logEvent("OPEN_SEARCH_PAGE", "", "");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_search_3c;
    }

    @Override
    public ListLoader createPresenter() {
        return new ListLoader(this, typeId);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new Common3cListAdapter();
    }

    @Override
    public void initListView() {
        super.initListView();
        mRecyclerViewRecommend.setHasFixedSize(false);
        mRecyclerViewRecommend.setNestedScrollingEnabled(false);
        recommendAdapter = new SearchRecommend3cAdapter();
        // Recommendations use a two-column grid, separate from the results adapter.
        mRecyclerViewRecommend.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerViewRecommend.setAdapter(recommendAdapter);

        mEtKeyword.addTextChangedListener(new Search3cTextWatcher(this));
        // 搜索键监听
        mEtKeyword.setOnEditorActionListener(new SearchEditorActionListener(this));

        // The screen opens on the recommendation panel with the results hidden.
        mLayoutRecommend.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        ListLoader presenter = this.presenter;
        presenter.refresh();

        // A keyword passed in the intent is put into the box after the refresh call. Like any
        // setText, this fires the text watcher added above.
        if (!TextUtils.isEmpty(keyword)) {
            mEtKeyword.setText(keyword);
        }
    }

    @Override
    public void onDataLoaded(PageResult<NewsArticle> result, boolean refresh) {
        ListController<NewsArticle> helper = this.listHelper;
        if (helper != null) {
            helper.onDataLoaded(result, refresh);
        }

        // A null result, a null list or zero items restores the recommendations and shows the
        // no-data notice and the recommendation title.
        if (result == null || result.list == null || result.list.size() <= 0) {
            mLayoutRecommend.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            mLayoutNoData.setVisibility(View.VISIBLE);
            mLlRecommendTitle.setVisibility(View.VISIBLE);
        } else {
            mLayoutRecommend.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            mLayoutNoData.setVisibility(View.GONE);
            mLlRecommendTitle.setVisibility(View.GONE);

            LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // An offset of 0 puts the first result at the top of the list.
            layoutManager.scrollToPositionWithOffset(0, 0);
            layoutManager.setStackFromEnd(false);
        }
    }

    @Override
    public void onRefreshFailed() {
        super.onRefreshFailed();
        mLayoutRecommend.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        mLayoutNoData.setVisibility(View.VISIBLE);
        mLlRecommendTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemsLoaded(List<NewsArticle> items) {
        // A result that arrives while the activity is finishing is ignored.
        if (isFinishing()) {
            return;
        }
        recommendLoading = false;
        // A null list and an empty list show different text resources in the tips view.
        if (items == null) {
            mRecyclerViewRecommend.setVisibility(View.GONE);
            mTvNoRecommendDataTips.setVisibility(View.VISIBLE);
            mTvNoRecommendDataTips.setText(getString(R.string.app_not_get_recommends));
        } else if (items.size() == 0) {
            mRecyclerViewRecommend.setVisibility(View.GONE);
            mTvNoRecommendDataTips.setVisibility(View.VISIBLE);
            mTvNoRecommendDataTips.setText(getString(R.string.app_no_recommends_data));
        } else {
            mTvNoRecommendDataTips.setVisibility(View.GONE);
            mRecyclerViewRecommend.setVisibility(View.VISIBLE);
            // Items are cleared before adding, so each load replaces the grid's contents instead
            // of appending.
            recommendAdapter.items.clear();
            recommendAdapter.addAll(items);
        }
    }

    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
            ListController<NewsArticle> helper = this.listHelper;
            if (helper != null) {
                helper.showLoading();
            }
        } else {
            ListController<NewsArticle> helper = this.listHelper;
            if (helper != null) {
                helper.showLoading();
            }
        }

        mLayoutRecommend.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEmpty() {
        recommendLoading = true;
        mRecyclerViewRecommend.setVisibility(View.GONE);
        mTvNoRecommendDataTips.setVisibility(View.VISIBLE);
        mTvNoRecommendDataTips.setText(getString(R.string.app_loading_recommends));
    }

    @Override
    public void onItemClick(int position, NewsArticle item) {
        // The article's id is passed to the news detail page.
        PageNavigator.openNewsDetail(item.id);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            // The keyboard is hidden before leaving the screen.
            hideSoftInput();
            onBackPressed();
        } else if (viewId == R.id.iv_search) {
            ListLoader presenter = this.presenter;
            // The filter is stored even when empty, but a search only starts for a non-empty
            // keyword. onRefresh switches to the results panel before loadNextPage requests the
            // data.
            presenter.filter = mEtKeyword.getText().toString();

            if (!TextUtils.isEmpty(presenter.filter)) {
                presenter.view.onRefresh();
                presenter.loadNextPage();
            }
        } else if (viewId == R.id.tv_no_recommend_data_tips) {
            // A tap on the tips view while recommendations are loading shows a toast instead of
            // refreshing again.
            if (recommendLoading) {
                ToastUtil.showToast("正在加载推荐数据...");
                return;
            }
            ListLoader presenter = this.presenter;
            presenter.refresh();
        }
    }

}
