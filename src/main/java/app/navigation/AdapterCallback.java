package app.navigation;

import app.base.BaseRecyclerAdapter;
import ui.widget.listeners.recycler.LoadAdapter;

/**
 * 列表加载更多回调
 *
 */
public class AdapterCallback implements LoadAdapter.LoadMoreListener {

    /**
     * 列表控制器
     */
    public final ListController controller;

    /**
     * 数据源
     */
    public final BaseRecyclerAdapter adapter;


    /**
     * 构造方法
     *
     * @param controller 列表控制器
     * @param adapter 数据源
     */
    public AdapterCallback(ListController controller, BaseRecyclerAdapter adapter) {
        // Both may be null: the controller creates this callback before checking whether an
        // adapter was given.
        this.controller = controller;
        this.adapter = adapter;
    }


    // OVERRIDE

    @Override public void onLoadMore() {
        // Asks for the page after the ones already shown, e.g. pageCount 2 requests page 3.
        if (controller != null && controller.pager != null && adapter != null) {
            controller.pager.onPageRequested(adapter.pageCount + 1);
        }
    }

}
