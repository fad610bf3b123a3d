/*
 * Passes each debounced click on a LoginByAccountActivity view straight to the activity's onClick,
 * with no handling of its own.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

public class LoginByAccountTapHandler extends DebouncingOnClickListener {
    public final LoginByAccountActivity activity;

    public LoginByAccountTapHandler(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * All views bound through this handler share the same activity method, which must tell them
     * apart by the view.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
