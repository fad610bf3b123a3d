/*
 * Forwards each debounced click on a LoginByPhoneActivity view to that activity's onClick, passing
 * the clicked view along.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity_ViewBinding;

public class LoginByPhoneClickHandler extends DebouncingOnClickListener {
    public final LoginByPhoneActivity activity;

    public LoginByPhoneClickHandler(LoginByPhoneActivity_ViewBinding binding, LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * The butterknife base class calls this only when the click is not dropped as a rapid repeat.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
