package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.SettingActivity;
import com.obvadex.android.ui.activity.SettingActivity_ViewBinding;

/**
 * Forwards doClick(View) from the bound views to SettingActivity.onClick, which branches on the view.
 */
public class SettingViewClickListener extends DebouncingOnClickListener {
    public final SettingActivity activity;

    public SettingViewClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
