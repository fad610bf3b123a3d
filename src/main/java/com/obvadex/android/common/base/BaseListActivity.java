/*
 * Builds a paged, pull-to-refresh RecyclerView screen on top of the title activity. The subclass
 * supplies the adapter, and a ListController built from this activity, the presenter, the list
 * views and the adapter does the paging. The activity answers the controller's questions about its
 * status views, layout manager and paging switches, and forwards each presenter callback to the
 * controller. In onCreate the title bar is set up first, then initListView runs, then initViews.
 */
package com.obvadex.android.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.model.PageResult;
import app.navigation.ListController;
import app.navigation.StatusViewHelper;
import app.net.BasePresenter;
import app.net.ListRetryListener;

/**
 * Paged list screen with a title bar; the activity twin of app.net.BaseListFragment.
 */
public abstract class BaseListActivity<P extends BasePresenter, M>
        extends BaseTitleActivity<P>
        implements BasePresenter.PresenterView<M>, ListController.ListViewProvider {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ListController<M> listHelper;
    public BaseRecyclerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_common_list;
    }

    /**
     * Called once from initListView during onCreate; the result is kept in adapter and handed to
     * the ListController.
     */
    public abstract BaseRecyclerAdapter createAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListView runs after super.onCreate, which has already looked up the title bar views.
        // initViews comes last so subclasses can use recyclerView, adapter and listHelper there.
        initListView();
        initViews();
    }

    public void initListView() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.layout_refresh);

        adapter = createAdapter();
        // The listHelper null checks in the callbacks below cover calls that arrive before this
        // line has run.
        listHelper = new ListController<>(this, this, this, presenter,
                recyclerView, adapter, refreshLayout);
        // With auto refresh turned off, no load is requested here.
        if (isAutoRefresh()) {
            listHelper.loadIfNeeded();
        }
    }

    /**
     * Runs after initListView, once the list views exist.
     */
    public void initViews() {

    }

    /**
     * Whether the first page is loaded as soon as the list is set up.
     */
    public boolean isAutoRefresh() {
        return true;
    }

    /**
     * Tip text for the empty view that getEmptyView builds; override it to set the text.
     */
    public String getEmptyText() {
        return null;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    public View getEmptyView() {
        // StatusViewBuilder is given 1 for the empty view, 0 for the loading view and 2 for the
        // no-data view, the last one with a retry click.
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder
                (1);
        // Only the empty view gets the RecyclerView as its parent.
        builder.parent = recyclerView;
        builder.tips = getEmptyText();
        return builder.build();
    }

    @Override
    public View getHeaderView() {
        return null;
    }

    @Override
    public View getLoadingView() {
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder
                (0);
        builder.tips = null;
        return builder.build();
    }

    @Override
    public View getNoDataView() {
        StatusViewHelper.StatusViewBuilder builder =
                new StatusViewHelper.StatusViewBuilder(2);
        builder.tips = null;
        // Tapping the no-data view goes to ListRetryListener, which receives this activity.
        builder.onClickListener = new ListRetryListener(this);
        return builder.build();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return ListController.createLayoutManager(true);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public boolean shouldLoadMore() {
        return true;
    }

    @Override
    public void onItemClick(int position, M item) {

    }

    @Override
    public void onRefresh() {
        if (listHelper != null) {
            listHelper.showLoading();
        }
    }

    @Override
    public void onPageLoad(int page) {
        if (listHelper != null) {
            listHelper.setState(page);
        }
    }

    @Override
    public void showData(PageResult<M> data, boolean refresh) {
        if (listHelper != null) {
            // The refresh flag is passed to the controller unchanged.
            listHelper.appendData(data, refresh);
        }
    }

    @Override
    public void onRefreshFailed() {
        if (listHelper != null) {
            listHelper.onRefreshFailed();
        }
    }

    @Override
    public void onDataLoaded(PageResult<M> data, boolean refresh) {
        if (listHelper != null) {
            listHelper.onDataLoaded(data, refresh);
        }
    }

    public void onLoadStart() {
        if (listHelper != null) {
            listHelper.showLoading();
        }
    }

    /**
     * Forwards to the same controller method as onDataLoaded, with hasNext in the boolean slot.
     */
    public void onLoadSuccess(PageResult<M> data, boolean hasNext) {
        if (listHelper != null) {
            listHelper.onDataLoaded(data, hasNext);
        }
    }

    public void onLoadFailed() {
        if (listHelper != null) {
            listHelper.onRefreshFailed();
        }
    }
}
