/*
 * Passes clicks on the phone login screen on to the activity's onClick, after the ButterKnife
 * debouncing base has dropped rapid repeat taps.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity_ViewBinding;

/**
 * 手机号登录点击监听器
 * 处理手机号登录页面的点击事件
 */
public class LoginByPhoneClickListener extends DebouncingOnClickListener {
    public final LoginByPhoneActivity activity;

    public LoginByPhoneClickListener(LoginByPhoneActivity_ViewBinding viewBinding, LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
