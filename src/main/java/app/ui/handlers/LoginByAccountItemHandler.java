/*
 * Routes clicks on views bound to LoginByAccountActivity into the activity's onClick once the
 * butterknife debounce has let them through.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

public class LoginByAccountItemHandler extends DebouncingOnClickListener {
    public final LoginByAccountActivity activity;

    public LoginByAccountItemHandler(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity gets the view itself, so its onClick decides the action from which view was
     * clicked.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
