package app.ui.preview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obvadex.android.ui.activity.ImagePreviewActivity;
import com.obvadex.android.ui.widgets.gridpic.NineGridlayout;

import java.util.ArrayList;

import app.core.ActivityStack;

/**
 * Java 文件: PreviewClickListener
 * 作用: 点击监听器，用于为九宫格图片视图中的每一张图片绑定点击事件。
 * */
public class PreviewClickListener implements View.OnClickListener {

    public final NineGridlayout gridLayout;  // 持有外部 NineGridlayout 对象
    public final int position;               // 当前图片在网格中的索引位置

    /**
     * 构造函数
     *
     * @param gridLayout 九宫格图片视图对象
     * @param position   当前图片在网格中的位置
     */
    public PreviewClickListener(NineGridlayout gridLayout, int position) {
        this.gridLayout = gridLayout;   // 初始化 gridLayout 引用
        this.position = position;       // 初始化图片位置索引
    }

    /**
     * 点击事件回调，打开图片预览界面
     *
     * @param view 被点击的视图
     */
    @Override
    public void onClick(View view) {
        // 获取当前栈顶 Activity
        Activity activity = ActivityStack.getInstance().getTopActivity();
        // The preview starts from the top activity of ActivityStack, not from the clicked view's
        // context. With no activity on the stack the click does nothing.
        if (activity != null) {
            // 创建启动图片预览的 Intent
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            // The image list and index travel under the keys IMAGE_INFOS and CURRENT_ITEM, so the
            // reading side must use the same strings.
            Bundle bundle = new Bundle();  // 用于传递图片数据和当前位置

            // 获取 gridLayout 的图片列表数据，放入 Bundle 中，键为 IMAGE_INFOS
            bundle.putParcelableArrayList("IMAGE_INFOS", (ArrayList) NineGridlayout.getImagesData(this.gridLayout));
            // The index is fixed when the listener is built. It points at the right image only
            // while the grid's image list keeps the same order.
            bundle.putInt("CURRENT_ITEM", this.position);  // 放入当前点击图片的索引位置

            intent.putExtras(bundle);  // 将数据放入 Intent

            // The fade transition is set right after startActivity, so it applies to this launch.
            activity.startActivity(intent);  // 启动新 Activity
            // 设置页面切换动画为淡入淡出效果
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
