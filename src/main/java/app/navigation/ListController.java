/*
 * Binds a RecyclerView to a paged data source. The constructor wraps the given BaseRecyclerAdapter
 * in a LoadAdapter that adds header, footer, empty view and load-more handling, and wires
 * AdapterCallback, ItemEventForwarder and RefreshListener back to this controller. Page requests
 * go to the BasePresenter as pageCount + 1. onDataLoaded replaces the items and appendData adds to
 * them, and both first end the loading state. A StatusViewHelper swaps the list for loading or
 * no-data views, and finishLoading swaps it back. The ListViewProvider supplies the views, the
 * layout and the flags that switch these features.
 */
package app.navigation;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseRecyclerAdapter;
import app.model.PageResult;
import app.net.BasePresenter;
import app.util.ToastUtil;

import com.obvadex.framework.base.BaseApplication;

import java.util.Random;

import ui.widget.listeners.recycler.LoadAdapter;

/**
 * 列表控制器
 *
 */
public class ListController<M> {

    /**
     * 获取视图接口
     */
    public ListViewProvider viewProvider;

    /**
     * 数据获取器
     */
    public BasePresenter pager;

    /**
     * 列表View
     */
    public RecyclerView recyclerView;

    /**
     * 数据展示适配器
     */
    public LoadAdapter adapter;

    /**
     * 数据源
     */
    public BaseRecyclerAdapter dataSource;

    /**
     * 上下文
     */
    public Activity activity;

    /**
     * 监听器
     */
    public BasePresenter.PresenterView listener;

    /**
     * 加载状态辅助器
     */
    public StatusViewHelper loadingHelper;

    /**
     * 下拉刷新控件
     */
    public SwipeRefreshLayout refreshLayout;


    /**
     * 构造方法
     */
    public ListController(
            Activity activity,
            BasePresenter.PresenterView listener,
            ListViewProvider provider,
            BasePresenter dataSource,
            RecyclerView recyclerView,
            BaseRecyclerAdapter adapter,
            SwipeRefreshLayout refreshLayout
    ) {
        // 添加监听器
        this.activity = activity;
        // Activity, listener, provider, pager and list are stored before the check below, so they
        // are set even when setup is abandoned.
        this.listener = listener;

        // 设置ViewProvider
        this.viewProvider = provider;

        this.pager = dataSource;

        this.recyclerView = recyclerView;

        // 若上下文环境不对, 结束构造方法
        if (activity == null || listener == null || viewProvider == null || pager == null ||
            recyclerView == null) {
            // Returning here leaves loadingHelper, dataSource, adapter and refreshLayout null; the
            // null checks in later methods then skip their work.
            return;
        }

        // 设置加载辅助器
        loadingHelper = new StatusViewHelper(recyclerView);

        // 构造布局管理器和分隔器并设定
        RecyclerView.LayoutManager layoutManager = viewProvider.getLayoutManager();
        // A null layout manager or decoration from the provider is simply not applied.
        RecyclerView.ItemDecoration decoration = viewProvider.getItemDecoration();
        if (recyclerView != null && activity != null) {
            // 设置布局管理器
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
            // 分割线
            if (decoration != null) {
                recyclerView.addItemDecoration(decoration);
            }
        }

        // 加载更多回调
        LoadAdapter.LoadMoreListener callback = new AdapterCallback(this, adapter);

        // 数据源和渲染内容定义
        if (recyclerView != null && adapter != null) {
            // dataSource keeps the raw adapter for item operations, while the adapter field holds
            // the LoadAdapter wrapper that the RecyclerView shows.
            this.dataSource = adapter;

            LoadAdapter deployer = new LoadAdapter(this.dataSource);

            // 加载更多
            if (viewProvider.isPullRefreshEnabled()) {
                // isPullRefreshEnabled decides whether load-more is switched on with
                // AdapterCallback; isLoadMoreEnabled below only decides whether the footer shows.
                deployer.setLoadMoreEnabled(true);
                deployer.loadMoreListener = callback;    // 加载监听器
            }

            // 加载底部可见
            deployer.showFooter = viewProvider.isLoadMoreEnabled();

            // 设置适配器
            recyclerView.setAdapter(deployer);
            this.adapter = deployer;

            // 设置元素事件监听器
            this.dataSource.itemClickListener = new ItemEventForwarder(this);
        }

        // 注册下拉刷新控件
        if (refreshLayout != null) {
            this.refreshLayout = refreshLayout;
            // Pull to refresh stays off until finishLoading turns it on after the first result.
            refreshLayout.setEnabled(false);    // 加载完成前禁用下拉刷新

            refreshLayout.setColorSchemeResources(
                    android.R.color.holo_blue_light,
                    android.R.color.holo_green_light,
                    android.R.color.holo_red_light,
                    android.R.color.holo_purple
            );

            // Offsets are in pixels: the spinner starts at 0 and ends 250 pixels down.
            refreshLayout.setProgressViewOffset(false, 0, 250);    // 设置刷新进度位置

            // 添加刷新监听器
            refreshLayout.setOnRefreshListener(new RefreshListener(this));
        }

        // 添加头部view
        View headerView = viewProvider.getHeaderView();
        if (this.adapter != null && headerView != null) {
            this.adapter.headerView = headerView;
            // Only set when both a header and the wrapper exist; the footer then spans a single
            // column.
            this.adapter.loadingFooter.spanSize = 1;
        }

        // 添加空数据view
        View emptyView = viewProvider.getEmptyView();
        // A null empty view leaves the adapter unchanged.
        this.setEmptyView(emptyView);
    }


    /**
     * 创建线性布局管理器
     *
     * @param vertical 是否纵向排列
     * @return LinearLayoutManager
     */
    public static RecyclerView.LayoutManager createLayoutManager(boolean vertical) {
        // Built on BaseApplication.context, so it can be created without an activity.
        int orientation = vertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL;
        LinearLayoutManager layout = new LinearLayoutManager(BaseApplication.context);
        layout.setOrientation(orientation);
        return layout;
    }


    /**
     * 设置空数据view
     *
     * @param emptyView 空数据view
     */
    public void setEmptyView(View emptyView) {
        // 若有空数据view, 则添加
        if (adapter != null && emptyView != null) {
            adapter.emptyView = emptyView;
            // idSeed is static on LoadAdapter, so each empty view assignment reseeds it for every
            // instance, with a value in 0 to 999999999.
            LoadAdapter.idSeed = new Random().nextInt(1000000000);
        }
    }


    /**
     * 显示分页数据
     *
     * @param data 分页数据
     * @param hasNext 加载状态标记
     */
    public void onDataLoaded(PageResult<M> data, boolean hasNext) {
        // finishLoading runs first, so the list is swapped back in and refresh is enabled before
        // the items change. data must be non-null when dataSource is set, since data.list is read.
        finishLoading(hasNext);

        setEmptyView(viewProvider.getEmptyView());    // 添加空数据view

        // 渲染数据
        if (dataSource != null) {
            dataSource.setItems(data.list);
        }

        // 取消刷新动画
        if (refreshLayout != null) {
            // Ends the spinner started by a pull; appendData does not do this.
            refreshLayout.setRefreshing(false);
        }
    }


    /**
     * 手动加载下一页数据
     *
     * @return ListController
     */
    public ListController loadNextPage() {
        if (pager != null && dataSource != null) {
            // Items are cleared before the request, so the list stays empty until a result
            // arrives. The page asked for is pageCount + 1 as read after the clear.
            dataSource.clear();                            // 加载前清除历史数据
            pager.onPageRequested(dataSource.pageCount + 1);    // 加载内容
        }
        return this;
    }


    /**
     * 数据为空时触发加载
     *
     * @return ListController
     */
    public ListController loadFirstPageIfEmpty() {
        // Requests only when the raw adapter holds no items, so repeated calls on a filled list do
        // nothing.
        if (pager != null && dataSource != null && dataSource.getItemCount() == 0) {
            pager.onPageRequested(dataSource.pageCount + 1);
        }
        return this;
    }


    /**
     * 添加更多数据
     *
     * @param data 结果分页数据
     * @param hasNext 加载状态标记
     */
    public void appendData(PageResult<M> data, boolean hasNext) {
        finishLoading(hasNext);

        setEmptyView(viewProvider.getEmptyView());    // 添加空数据view

        if (dataSource != null) {
            dataSource.appendItems(data.list);
        }
    }


    /**
     * 自动执行加载逻辑
     *
     * @return ListController
     */
    public ListController<M> loadIfNeeded() {
        // shouldLoadMore gates this automatic first load; when it is false, the caller must
        // trigger loading.
        if (this.viewProvider.shouldLoadMore()) {
            loadFirstPageIfEmpty();
        }
        return this;
    }


    /**
     * 更新状态
     *
     * @param state 为 1 时显示无数据视图
     */
    public void setState(int state) {
        if (loadingHelper != null) {
            // State 1 swaps the provider's no-data view in through removeView, which like addView
            // calls replaceView; any other value re-enables load more. Nothing happens when setup
            // was abandoned and loadingHelper is null.
            if (state == 1) {
                loadingHelper.removeView(viewProvider.getNoDataView());
            } else {
                if (adapter != null) {
                    this.adapter.setLoadMoreEnabled(true);
                }
            }
        }
    }


    /**
     * 刷新失败
     */
    public void onRefreshFailed() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The toast shows even when no refresh layout exists.
        ToastUtil.showToast("刷新失败");
    }


    /**
     * 结束加载状态
     */
    public final void finishLoading(boolean hasNext) {
        StatusViewHelper helper = this.loadingHelper;
        if (helper != null) {
            // Puts the RecyclerView back in place of any loading or no-data view.
            helper.clearView();
        }

        // 允许下拉刷新
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }

        if (this.adapter != null) {
            // 加载状态
            this.adapter.setLoadMoreEnabled(!hasNext);
        }
    }


    public void showLoading() {
        // 加载动画
        if (loadingHelper != null) {
            // The provider's loading view replaces the list until finishLoading restores it; a
            // null view is ignored by addView.
            loadingHelper.addView(viewProvider.getLoadingView());
        }
    }


    /**
     * 加载列表视图提供接口
     */
    public interface ListViewProvider {

        /**
         * 是否设置加载更多监听
         *
         * @return boolean
         */
        boolean isPullRefreshEnabled();

        /**
         * 是否显示底部视图
         *
         * @return boolean
         */
        boolean isLoadMoreEnabled();

        /**
         * 是否自动加载
         *
         * @return boolean
         */
        boolean shouldLoadMore();

        /**
         * 空数据视图
         *
         * @return 空数据布局
         */
        View getEmptyView();

        /**
         * 头部视图
         *
         * @return 头部布局
         */
        View getHeaderView();

        /**
         * 缺省页展示
         *
         * @return 缺省页布局
         */
        View getNoDataView();

        /**
         * 加载状态
         *
         * @return 加载中视图
         */
        View getLoadingView();

        /**
         * 定义列表的布局逻辑
         *
         * @return RecyclerView.LayoutManager
         */
        RecyclerView.LayoutManager getLayoutManager();

        /**
         * 决定列表元素间的分割线样式
         *
         * @return RecyclerView.ItemDecoration
         */
        RecyclerView.ItemDecoration getItemDecoration();

    }

}
