/*
 * Delivers debounced clicks on UserInfoActivity views to the activity's onClick with the clicked
 * view as argument.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoTouchHandler extends DebouncingOnClickListener {
    public final UserInfoActivity activity;

    public UserInfoTouchHandler(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Only clicks that survive the butterknife debounce reach this forwarding call.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
