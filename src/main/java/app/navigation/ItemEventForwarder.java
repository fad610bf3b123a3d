/*
 * Adapter item click listener that passes each action code and data object on to the
 * ListController's current PresenterView listener.
 */
package app.navigation;

import app.base.BaseRecyclerAdapter;
import app.net.BasePresenter;

/**
 * 列表数据元素事件转发器
 *
 */
public class ItemEventForwarder implements BaseRecyclerAdapter.ItemClickListener {

    /**
     * 列表控制器
     */
    public final ListController controller;


    /**
     * 构造方法
     *
     * @param controller 列表控制器
     */
    public ItemEventForwarder(ListController controller) {
        this.controller = controller;
    }


    // OVERRIDE

    @Override public void onItemClick(int action, Object data) {
        // The listener is read at each click, so events are dropped while it is null.
        BasePresenter.PresenterView listener = controller.listener;
        if (listener != null) {
            listener.onItemClick(action, data); // 转发元素事件至列表事件监听器
        }
    }

}
