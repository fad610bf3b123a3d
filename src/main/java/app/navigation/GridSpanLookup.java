/*
 * Span size rule for a GridLayoutManager: items of view type -2 or -3 fill a whole row, and every
 * other item takes one column.
 */
package app.navigation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 表格元素铺满效果辅助器
 *
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * 表格控件
     */
    public final RecyclerView recyclerView;

    /**
     * 表格列数
     */
    public final int spanCount;


    /**
     * 构造方法
     *
     * @param recyclerView 表格控件
     * @param spanCount 表格列数
     */
    public GridSpanLookup(RecyclerView recyclerView, int spanCount) {
        this.recyclerView = recyclerView;
        this.spanCount = spanCount;
    }


    // OVERRIDE

    @Override public int getSpanSize(int position) {
        // Reads the view type from the adapter currently set on the RecyclerView, so one must be
        // set before layout. For example, with spanCount 3 a type -2 row takes 3 and a normal item
        // takes 1.
        int type = recyclerView.getAdapter().getItemViewType(position);
        // 视图类型 -2 和 -3 占满整行
        return (type == -2) || (type == -3) ? spanCount : 1;
    }

}
