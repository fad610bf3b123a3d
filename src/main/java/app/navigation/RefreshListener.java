/*
 * Pull-to-refresh listener that asks the controller's BasePresenter for its next page; the
 * controller's own loadNextPage, which clears items first, is not used here.
 */
package app.navigation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.net.BasePresenter;

/**
 * 下拉刷新监听
 *
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 列表控制器
     */
    public final ListController controller;


    /**
     * 构造方法
     *
     * @param controller 列表控制器
     */
    public RefreshListener(ListController controller) {
        this.controller = controller;
    }


    // OVERRIDE

    @Override public void onRefresh() {
        BasePresenter c = controller.pager;
        if (c != null) {
            c.loadNextPage();
        }
    }

}
