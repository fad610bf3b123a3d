/*
 * Hands debounced clicks from LoginByPhoneActivity's bound views to its onClick, keeping the
 * activity as a final reference.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity_ViewBinding;

public class LoginByPhoneTapHandler extends DebouncingOnClickListener {
    public final LoginByPhoneActivity activity;

    public LoginByPhoneTapHandler(LoginByPhoneActivity_ViewBinding binding, LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Skipped by the base class for a click that arrives before clicks are enabled again.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
