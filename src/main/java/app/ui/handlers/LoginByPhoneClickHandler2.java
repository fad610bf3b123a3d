/*
 * Sends clicks on the phone login screen to the activity's onClick; the ButterKnife debouncing
 * base filters out rapid repeat taps before doClick is reached.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity_ViewBinding;

/**
 * 手机号登录点击处理器2
 * 处理手机号登录页面的点击事件
 */
public class LoginByPhoneClickHandler2 extends DebouncingOnClickListener {
    public final LoginByPhoneActivity activity;

    public LoginByPhoneClickHandler2(LoginByPhoneActivity_ViewBinding viewBinding, LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
