/*
 * Turns a click on any view this listener is attached to into a click on ToolDetailActivity's big
 * magic button.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.ToolDetailActivity;

/**
 * 工具详情页，点击时转为点击大按钮
 */
public class ToolDetailBigMagicClickListener implements View.OnClickListener {
    public final ToolDetailActivity activity;

    public ToolDetailBigMagicClickListener(ToolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens while the activity has no such button.
        if (activity.mBigMagicBtn != null) {
            activity.mBigMagicBtn.performClick();
        }
    }
}
