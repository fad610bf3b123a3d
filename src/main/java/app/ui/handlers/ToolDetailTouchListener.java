/*
 * Redirects clicks on the attached view to ToolDetailActivity's big magic button, so both views
 * trigger the same action.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.ToolDetailActivity;

/**
 * 工具详情页，点击时转为点击大按钮
 */
public class ToolDetailTouchListener implements View.OnClickListener {
    public final ToolDetailActivity activity;

    public ToolDetailTouchListener(ToolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without a button on the activity the click is simply ignored.
        if (activity.mBigMagicBtn != null) {
            activity.mBigMagicBtn.performClick();
        }
    }
}
