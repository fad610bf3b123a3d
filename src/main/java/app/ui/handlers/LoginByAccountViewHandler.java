package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity_ViewBinding;

public class LoginByAccountViewHandler extends b_2 {
    public final LoginByAccountActivity activity;

    /**
     * Holds only the activity; the binding argument is dropped and views go straight to onClick.
     */
    public LoginByAccountViewHandler(LoginByAccountActivity_ViewBinding binding, LoginByAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
