package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity_ViewBinding;

public class LoginByPhoneClickHandler extends b_2 {
    public final LoginByPhoneActivity activity;

    /**
     * The binding parameter is unused; only the activity is kept and receives each view through
     * onClick.
     */
    public LoginByPhoneClickHandler(LoginByPhoneActivity_ViewBinding binding, LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
