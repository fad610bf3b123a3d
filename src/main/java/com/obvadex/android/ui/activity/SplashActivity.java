/*
 * Shows the splash layout, starts the presenter loading user info and home data, and after
 * splashDelayMs milliseconds opens MainActivity and finishes itself. If the launching Intent
 * carries a URI with a jumpdata query parameter, its value is passed to MainActivity as the
 * JUMP_KEY extra. The back key does nothing, so the user can't leave during the delay.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseMvpActivity;

import app.community.HomeDataPresenter;

/**
 * Splash页
 */
public class SplashActivity extends BaseMvpActivity<HomeDataPresenter> implements HomeDataPresenter.HomeDataView {

    /**
     * Delay before the hand-off, 2000 ms by default; it is read when onCreate posts the task.
     */
    public static int splashDelayMs = 2000;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_splash;
    }

    @Override
    public HomeDataPresenter createPresenter() {
        return new HomeDataPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter.loadUserInfo();
        presenter.loadHomeData();

        // A Handler built with no looper uses the current thread's looper, here the main thread,
        // so the delayed task runs on the UI thread.
        new Handler().postDelayed(() -> {
            // 解析网页跳转
            String jumpData = null;
            if (getIntent() != null) {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    jumpData = uri.getQueryParameter("jumpdata");
                }
            }

            // 打开首页
            Intent intent = new Intent(this, MainActivity.class);
            /** 设置FLAG_ACTIVITY_CLEAR_TOP 会先检查要启动的 Activity 是否已经在任务栈中,
             * 如果已经有了,则要启动的 Activity 之上的 Activity 都要出栈 **/
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // An absent or empty parameter adds no extra.
            if (!TextUtils.isEmpty(jumpData)) {
                // 传入跳转信息
                intent.putExtra("JUMP_KEY", jumpData);
            }
            startActivity(intent);
            overridePendingTransition(R.anim.app_fade_in, R.anim.app_fade_out);
            finish();
        }, splashDelayMs);
    }

    @Override
    public void onBackPressed() {
        // 停用返回键
    }
}
