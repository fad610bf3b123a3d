package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

public class LoginByAccountClickHandler2 extends b_2 {
    public final LoginByAccountActivity activity;

    /**
     * The binding argument is not kept; only the activity is stored, and it receives each view.
     */
    public LoginByAccountClickHandler2(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
