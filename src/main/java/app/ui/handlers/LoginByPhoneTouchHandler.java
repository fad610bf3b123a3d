package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity_ViewBinding;

public class LoginByPhoneTouchHandler extends b_2 {
    public final LoginByPhoneActivity activity;

    /**
     * Only the activity is stored; the binding is unused and views go unchanged to its onClick.
     */
    public LoginByPhoneTouchHandler(LoginByPhoneActivity_ViewBinding binding, LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
