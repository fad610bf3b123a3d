/*
 * Delivers debounced clicks from views bound to LoginByAccountActivity to its onClick, holding the
 * activity as a final reference.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

public class LoginByAccountTouchHandler extends DebouncingOnClickListener {
    public final LoginByAccountActivity activity;

    public LoginByAccountTouchHandler(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only for clicks that pass the butterknife debounce; a repeat arriving in the same
     * window is dropped.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
