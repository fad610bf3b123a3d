/*
 * Routes clicks on views bound to LoginByPhoneActivity into the activity's onClick after the
 * butterknife debounce filters them.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity_ViewBinding;

public class LoginByPhonePressHandler extends DebouncingOnClickListener {
    public final LoginByPhoneActivity activity;

    public LoginByPhonePressHandler(LoginByPhoneActivity_ViewBinding binding, LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity receives the clicked view itself and branches on it, since many views share
     * this method.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
