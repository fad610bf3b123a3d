/*
 * Delivers debounced clicks on LoginByPhoneActivity views to the activity's onClick with the
 * clicked view as argument.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity_ViewBinding;

public class LoginByPhoneTouchHandler extends DebouncingOnClickListener {
    public final LoginByPhoneActivity activity;

    public LoginByPhoneTouchHandler(LoginByPhoneActivity_ViewBinding binding, LoginByPhoneActivity activity) {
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
