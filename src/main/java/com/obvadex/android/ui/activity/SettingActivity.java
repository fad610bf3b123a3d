/*
 * Shows the account phone and identity status from UserSession.userInfo, a Wi-Fi-only download
 * switch stored in SettingStore under "only_wifi_download", the app cache size, the version,
 * logout, and a licence row shown only for the special channel. onCreate asks CacheSizePresenter
 * to measure StoragePaths.APP_DIR. The result comes back through showCacheSize into mCacheSize,
 * which decides whether the clear-cache dialog opens. onClick dispatches on view id, and refreshUi
 * re-renders the session-dependent views and runs again from onCacheChanged.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.widgets.button.SwitchButton;
import com.obvadex.framework.base.BaseApplication;

import com.bumptech.glide.Glide;

import app.init.AppUtil;
import app.init.StoragePaths;
import app.pay.channel2.FileUtils;
import app.navigation.PageNavigator;
import app.navigation.SettingStore;
import app.navigation.UpdateCheckTask;
import app.navigation.UpdateManager;
import app.model.UserInfo;
import app.community.CacheSizePresenter;
import app.dialog.MessageDialog;
import app.core.ActivityStack;
import app.util.ToastUtil;
import app.endpoints.ApiUrls;

/**
 * 设置
 */
public class SettingActivity extends BaseTitleActivity<CacheSizePresenter>
        implements CacheSizePresenter.CacheSizeView, SwitchButton.OnToggleChangedListener {

    public View mLayoutAccountSecurity;
    public TextView mTvPhone;
    public TextView mTvIdentity;
    public View mLayoutIdentity;
    public SwitchButton mSwitchButtonSaveFlow;
    public TextView mTvCacheSize;
    public TextView mTvVersion;
    public Button mBtnLogout;
    public View mLayoutLicence;
    public View mViewDividerLicence;


    /**
     * Last size reported by showCacheSize. It is 0 until that first report and is reset to 0 after
     * clearing, so a clear-cache tap before then only shows the toast.
     */
    public long mCacheSize = 0;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_setting;
    }

    @Override
    public CacheSizePresenter createPresenter() {
        return new CacheSizePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");

        // Both lines use the same channel check, so the licence row and its divider are always
        // shown or hidden together.
        mLayoutLicence.setVisibility(AppUtil.isSpecialChannel() ? View.VISIBLE : View.GONE);
        mViewDividerLicence.setVisibility(AppUtil.isSpecialChannel() ? View.VISIBLE : View.GONE);

        mTvVersion.setText(new StringBuilder("").append(AppUtil.getVersionName()).toString());

        // The measured size arrives later through showCacheSize, not as a return value.
        presenter.calculateCacheSize(StoragePaths.APP_DIR);
        refreshUi();
    }

    /**
     * Safe to call repeatedly; it rereads session and preference state each time. A missing
     * preference counts as true, so the switch defaults to on.
     */
    public final void refreshUi() {
        mBtnLogout.setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);

        mSwitchButtonSaveFlow.setToggleOn(SettingStore.getInstance().getPreferences()
                .getBoolean("only_wifi_download", true));
        mSwitchButtonSaveFlow.setOnToggleChanged(this);

        final UserInfo userInfo = UserSession.userInfo;
        // With no userInfo the whole account section is hidden, and the phone and identity rows
        // keep whatever text they last had.
        mLayoutAccountSecurity.setVisibility(userInfo != null ? View.VISIBLE : View.GONE);
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.phone)) {
                mTvPhone.setText(userInfo.phone);
                mTvPhone.setTextColor(getResources().getColor(R.color.common_w1));
            } else {
                mTvPhone.setText("");
                mTvPhone.setTextColor(getResources().getColor(R.color.common_w3));
            }
            // An isReg value of 1 disables the identity row, so it stops responding to taps; other
            // values only change the text and colour.
            if (userInfo.isReg == 1) {
                mTvIdentity.setText("");
                mLayoutIdentity.setEnabled(false);
                mTvIdentity.setTextColor(getResources().getColor(R.color.common_w3));
            } else {
                mTvIdentity.setText("");
                mTvIdentity.setTextColor(getResources().getColor(R.color.common_w1));
            }
        }
    }


    /**
     * Only the save-flow switch is handled; each change is written to SettingStore at once.
     */
    @Override
    public void onToggleChanged(View v, boolean isOn) {
        switch (v.getId()) {
            case R.id.switch_button_save_flow:
                SettingStore.getInstance().putBoolean("only_wifi_download", isOn);
                break;
        }
    }


    /**
     * Cases set intent, which is started once after the switch; cases that return early or break
     * without setting it start nothing.
     */
    public void onClick(View view) {
        Intent intent = null;

        switch (view.getId()) {
            case R.id.app_layout_bindphone: {
                if (TextUtils.isEmpty(UserSession.getPhone())) {
                    intent = new Intent(this, BindPhoneActivity.class);
                } else {

                    // Identity status counts as 0 when logged out. Example: isReg 1 or 3 shows a
                    // message and returns; 0 or 2 opens ReBindPhoneActivity.
                    int statusOfIden = UserSession.isLoggedIn() ? UserSession.userInfo.isReg : 0;

                    if (statusOfIden != 1 && statusOfIden != 3) {
                        intent = new Intent(this, ReBindPhoneActivity.class);
                    } else {
                        showMessage("");

                        return;
                    }

                }
            }
            break;
            case R.id.app_layout_identity: {
                intent = new Intent(this, IdentityCollectNewActivity.class);
            }
            break;
            case R.id.app_layout_pwd: {
                // pwdModifyMode 1 opens ModifyPwdByPhoneActivity; any other value, including the 0
                // used when logged out, opens ModifyPwdActivity.
                if ((UserSession.isLoggedIn() ? UserSession.userInfo.pwdModifyMode : 0) == 1) {
                    intent = new Intent(this, ModifyPwdByPhoneActivity.class);
                } else {
                    intent = new Intent(this, ModifyPwdActivity.class);
                }
            }
            break;
            case R.id.rl_save_flow: {
                // Forwards a click to the switch, so tapping anywhere on the row acts on it.
                mSwitchButtonSaveFlow.performClick();
            }
            break;
            case R.id.ll_clear_cache: {
                // A size of 0 or less, whether not yet measured or already cleared, shows the
                // toast and leaves the switch without opening a dialog.
                if (mCacheSize <= 0) {
                    ToastUtil.showToast("\u5f53\u524d\u6ca1\u6709\u7f13\u5b58");
                    break;
                }

                MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity()
                        , String.format("", AppUtil.formatFileSize(mCacheSize)));
                dialog.negativeText = "";
                // Clearing is attached to the negative button. Deletion runs on a new thread
                // because Glide's clearDiskCache must not run on the main thread. The directories
                // are emptied and then recreated, and the UI resets at once without waiting for
                // the thread.
                dialog.negativeListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileUtils.deleteDirContents(StoragePaths.APP_DIR);
                                StoragePaths.createDirs();
                                Glide.get(BaseApplication.instance).clearDiskCache();
                            }
                        }).start();
                        mCacheSize = 0;
                        mTvCacheSize.setVisibility(View.GONE);
                    }
                };
                dialog.positiveText = "";
                dialog.show();
            }
            break;
            case R.id.ll_check_update: {
                UpdateManager updateManager = UpdateManager.getInstance();
                // The limited flag on the shared UpdateManager is cleared before the check task
                // starts.
                updateManager.limited = false;
                new UpdateCheckTask(updateManager).execute();
            }
            break;
            case R.id.btn_logout: {
                // The session ends first, then the "user_logout" flag is stored, then the screen
                // closes.
                UserSession.logout();
                SettingStore.getInstance().putBoolean("user_logout", true);
                finish();
            }
            break;
            case R.id.layout_licence:
                PageNavigator.openGameWeb(ApiUrls.getUnionUrl() + "/html/license.html", false ,false);
                break;
            default:
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Ignored once the activity is finishing. Example: a size of 0 hides the label and stores 0,
     * so a later clear-cache tap only shows the toast.
     */
    @Override
    public void showCacheSize(long size) {
        if (isFinishing()) {
            return;
        }

        mCacheSize = size;
        mTvCacheSize.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        mTvCacheSize.setText(AppUtil.formatFileSize(size));
    }

    /**
     * Ignored once finishing; otherwise it re-renders from the current session.
     */
    @Override
    public void onCacheChanged(){
        if (isFinishing()) {
            return;
        }

        refreshUi();
    }
}
