package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.SettingActivity;
import com.obvadex.android.ui.activity.SettingActivity_ViewBinding;

/**
 * Forwards a(View) from the bound views to SettingActivity.onClick, which branches on the view.
 */
public class SettingClickListener extends b_2 {
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity_ViewBinding binding, SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
