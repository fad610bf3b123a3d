package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

public class LoginByAccountTouchHandler extends b_2 {
    public final LoginByAccountActivity activity;

    /**
     * The binding is accepted but not stored; each view goes straight to the activity's onClick.
     */
    public LoginByAccountTouchHandler(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
