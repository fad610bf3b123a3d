package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity_ViewBinding;

/**
 * 手机号登录点击动作处理器
 * 处理手机号登录页面的点击事件
 */
public class LoginByPhoneClickAction extends b_2 {
    public final LoginByPhoneActivity activity;

    public LoginByPhoneClickAction(LoginByPhoneActivity_ViewBinding viewBinding, LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Passes the received view unchanged to the activity's onClick, which decides what the click
     * does.
     */
    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
