/*
 * Sends clicks on the register screen to the activity's onClick, through the ButterKnife
 * debouncing base, which ignores rapid repeat taps.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.RegisterActivity;
import com.obvadex.android.ui.activity.RegisterActivity_ViewBinding;

/**
 * 注册页面点击监听器
 * 处理注册页面的点击事件
 */
public class RegisterClickListener extends DebouncingOnClickListener {
    public final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity_ViewBinding viewBinding, RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
