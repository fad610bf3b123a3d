package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

public class LoginByAccountPressHandler extends b_2 {
    public final LoginByAccountActivity activity;

    /**
     * The binding parameter is discarded; only the activity is held and gets every view passed in.
     */
    public LoginByAccountPressHandler(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
