/*
 * A debug screen that shows the app version and lets a tester switch the server environment among
 * three choices. The radio group is set from the ApiUrls flags. A change rewrites those flags,
 * clears the user session, closes every activity and starts the splash screen again, so the app
 * restarts against the chosen servers. getDeviceInfo collects the device id and MAC address
 * through DeviceConfig.
 */
package com.obvadex.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import app.init.AppUtil;
import app.endpoints.ApiUrls;
import app.ui.handlers.DebugInfoCopyListener;
import app.base.BasePresenter;
import app.core.ActivityStack;

public class DebugActivity extends BaseTitleActivity {
    public TextView mTvVersionName;
    public TextView mTvVersionCode;
    public RadioButton mRbtnUrlOnline;
    public RadioButton mRbtnUrlOnlineTest;
    public RadioButton mRbtnUrlTest;
    public RadioGroup mRadioGroup;
    public TextView mTvCopyUmengDeviceInfo;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_debug;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("DEBUG");
        mTvVersionName.setText(AppUtil.getVersionName());
        mTvVersionCode.setText(String.valueOf(AppUtil.getVersionCode()));
        // Production wins if both flags are set; if neither is set, the third button is checked.
        if (ApiUrls.useProduction) {
            mRbtnUrlOnline.setChecked(true);
        } else if (ApiUrls.useTest) {
            mRbtnUrlOnlineTest.setChecked(true);
        } else {
            mRbtnUrlTest.setChecked(true);
        }
        // The initial check above runs before this listener is attached, so opening the screen
        // does not trigger a restart.
        mTvCopyUmengDeviceInfo.setOnClickListener(new DebugInfoCopyListener(this));
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Picking the third button clears both flags.
            ApiUrls.useProduction = checkedId == R.id.rbtn_url_online;
            ApiUrls.useTest = checkedId == R.id.rbtn_url_online_test;
            UserSession.clearSession();
            ActivityStack.getInstance().finishAll();
            startActivity(new Intent(this, SplashActivity.class));
        });
    }

    public static String[] getDeviceInfo(Context context) {
        // Index 0 holds the device id and index 1 the MAC address; a null context returns both as
        // null.
        String[] device_Info = new String[2];
        if (context != null) {
            // A failing call is swallowed and leaves the later entries null. For example, if
            // getMac throws, index 0 is filled and index 1 stays null.
            try {
                String device_id = DeviceConfig.getDeviceIdForGeneral(context);
                device_Info[0] = device_id;
                String mac = DeviceConfig.getMac(context);
                device_Info[1] = mac;

            } catch (Exception e) {

            }
        }
        return device_Info;
    }
}
