/*
 * Swaps a view in the hierarchy for another at the same position. The first replaceView call
 * records the target's parent, child index and layout params. Later calls reuse them, so
 * successive views take turns in that one slot with the target's original params.
 */
package app.ui.viewswap;

import android.view.View;
import android.view.ViewGroup;

/*Java 文件: ViewSwapper
 * 作用: 视图替换工具类。支持用目标视图替换某个已有视图，会同时更新父容器和布局参数。*/
public class ViewSwapper implements ViewSwapTarget {

    public View target;
    public ViewGroup parent;
    public int childIndex;
    public ViewGroup.LayoutParams layoutParams;

    public ViewSwapper(View targetView) {
        this.target = targetView;
    }

    /**
     * 替换目标视图为新视图
     * @param newView 新的视图，用于替换目标视图
     */
    public void replaceView(View newView) {
        // 如果 parent 为 null，说明未初始化父布局和子索引
        if (parent == null) {
            // 获取目标视图的布局参数
            layoutParams = target.getLayoutParams();

            // 获取目标视图的父布局，如果目标视图没有父布局，则取根视图中的 content 容器
            parent = (ViewGroup) (target.getParent() != null ? target.getParent() : target.getRootView().findViewById(android.R.id.content));

            // 遍历父布局中的所有子视图，找到目标视图的索引
            for (int i = 0, count = parent.getChildCount(); i < count; ++i) {
                if (target == parent.getChildAt(i)) {
                    childIndex = i;
                    // If the target is not among the parent's children, as when it had no parent
                    // and content was used, childIndex stays 0 and slot 0 is replaced.
                    break;
                }
            }
        }
        // 如果父布局的当前子视图不是新视图（防止重复替换）
        if (parent.getChildAt(childIndex) != newView) {
            // 检查 newView 是否有父布局，如果有，将其从父布局中移除
            ViewGroup newParent = (ViewGroup) newView.getParent();
            // A view attached elsewhere is detached first, because ViewGroup.addView rejects a
            // child that already has a parent.
            if (newParent != null) {
                newParent.removeView(newView);
            }

            // 移除目标视图，并在相同位置插入新视图
            parent.removeViewAt(childIndex);
            // After insertion, the new view's minimum height becomes the parent's last measured
            // height, which is 0 if the parent has not been measured.
            parent.addView(newView, childIndex, layoutParams);

            // 设置新视图的最小高度为父布局的测量高度
            newView.setMinimumHeight(parent.getMeasuredHeight());
        }
    }

}
