/*
 * Forwards clicks on LoginByAccountActivity's bound views to the activity's onClick once the base
 * class has debounced them.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

public class LoginByAccountViewHandler extends DebouncingOnClickListener {
    public final LoginByAccountActivity activity;

    public LoginByAccountViewHandler(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is passed through untouched so the activity can decide what the click
     * means.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
