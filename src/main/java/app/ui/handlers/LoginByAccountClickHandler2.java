/*
 * Forwards each debounced click on a LoginByAccountActivity view to that activity's onClick,
 * passing the clicked view along unchanged.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

public class LoginByAccountClickHandler2 extends DebouncingOnClickListener {
    public final LoginByAccountActivity activity;

    public LoginByAccountClickHandler2(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * Invoked by the butterknife base class only for clicks it does not drop as rapid repeats.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
