/*
 * Base fragment for a paged list. onViewCreated finds the recycler and refresh views in the shared
 * layout, gets an adapter from createDataLoader, and hands both, with the inherited presenter, to
 * a ListController that starts loading. The fragment then serves two roles: as ListViewProvider it
 * supplies the status views and layout manager the controller asks for, and as PresenterView it
 * forwards the presenter's page results and failures to that controller. Each callback does
 * nothing while listHelper is still null.
 */
package app.net;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvadex.android.R;

import app.base.BasePresenterFragment;
import app.base.BaseRecyclerAdapter;
import app.model.PageResult;
import app.navigation.ListController;
import app.navigation.StatusViewHelper;
import app.util.ToastUtil;

public abstract class BaseListFragment<P extends BasePresenter, M>
        extends BasePresenterFragment<P>
        implements BasePresenter.PresenterView<M>, ListController.ListViewProvider {

    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ListController<M> listHelper;
    public BaseRecyclerAdapter dataLoader;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_common_list;
    }

    @Override
    public void onViewCreated(View view,  Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_refresh);

        // The adapter must exist before the controller is built, since the controller receives it.
        // loadIfNeeded runs last so loading starts only once everything is wired.
        dataLoader = createDataLoader();
        listHelper = new ListController<>(getActivity(), this,this, presenter,
                recyclerView, dataLoader, refreshLayout);
        listHelper.loadIfNeeded();
    }

    public abstract BaseRecyclerAdapter createDataLoader();


    @Override
    public boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean isPullRefreshEnabled() {
        return true;
    }


    public String getTitleText() {
        return null;
    }

    /**
     * Unlike the loading and no-data views, this one gets the recycler as its parent. Its tips
     * text comes from getTitleText, which is null unless overridden.
     */
    @Override
    public View getEmptyView() {
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder
                (1);
        builder.parent = recyclerView;
        builder.tips = getTitleText();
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
        // Tapping the no-data view retries through loadFirstPageIfEmpty, the same call
        // ListRetryListener makes for list activities.
        builder.onClickListener = v -> listHelper.loadFirstPageIfEmpty();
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
            listHelper.finishLoading(refresh);
            listHelper.setEmptyView(listHelper.viewProvider.getEmptyView());
            BaseRecyclerAdapter adapter = listHelper.dataSource;
            if (adapter != null) {
                // A page (also a load-more page) adds to the list; onDataLoaded replaces it.
                adapter.appendItems(data.list);
            }
        }
    }

    @Override
    public void onRefreshFailed() {
        if (listHelper != null) {
            SwipeRefreshLayout layout = listHelper.refreshLayout;
            if (layout != null) {
                layout.setRefreshing(false);
            }
            ToastUtil.showToast("刷新失败");
        }
    }

    @Override
    public void onDataLoaded(PageResult<M> data, boolean refresh) {
        if (listHelper != null) {
            listHelper.onDataLoaded(data, refresh);
        }
    }

}
