/*
 * Hands debounced clicks from LoginByAccountActivity's bound views to the activity's onClick with
 * the clicked view as argument.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

public class LoginByAccountPressHandler extends DebouncingOnClickListener {
    public final LoginByAccountActivity activity;

    public LoginByAccountPressHandler(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Skipped by the base class when another click was just handled and clicks are not yet enabled
     * again.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
