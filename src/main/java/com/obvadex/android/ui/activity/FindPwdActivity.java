/*
 * Password-reset screen: the phone number gets an SMS code, then the code and a new password are
 * submitted. FindPwdActivity_ViewBinding fills the view fields and routes taps to onClick, which
 * branches on view id. A get-code tap lazily creates one CodePresenter, which then reports
 * onCodeSent, onCountdown and onCountdownFinished. A submit tap checks the phone, code and
 * password length before calling requestPasswordReset on the presenter. The handler reports back
 * through onResetSuccess, onResetFailed and onPhoneReset, and onPhoneReset finishes the screen and
 * opens login with the phone.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.community.CodePresenter;
import app.community.PasswordResetHandler;
import app.util.ToastUtil;

public class FindPwdActivity extends BaseTitleActivity<PasswordResetHandler> implements CodePresenter.CodeView,
    PasswordResetHandler.PasswordResetCallback {

    public LinearLayout mContentLayout;
    public EditText mEtPhone;
    public EditText mEtCode;
    public EditText mEtNewPwd;
    public TextView mTvGetCode;
    public ImageButton mIvTogglePwd;

    public StatusViewHelper mLoadingHelper;
    public CodePresenter mCodePresenter;

    @Override public int getLayoutId() {
        return R.layout.app_activity_find_pwd;
    }

    @Override public PasswordResetHandler createPresenter() {
        return new PasswordResetHandler(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("忘记密码");
        showTitleButton(R.id.iv_title_service, v -> PageNavigator.openServiceCenter());

        // mContentLayout is not looked up in this class; the binding assigns it, so it must have
        // run before this line or the helper receives null.
        mLoadingHelper = new StatusViewHelper(mContentLayout);
    }

    @Override public void onResetFailed() {
        mLoadingHelper.clearView();
    }

    @Override public void onResetSuccess() {
        mLoadingHelper.showLoadingView();
    }

    @Override public void onCodeSent() {
        ToastUtil.showToast("验证码发送成功，请注意查收");
    }

    @Override public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * For second 45 the label reads "45s", and it stays disabled so no new code can be requested
     * mid-countdown.
     */
    @Override public void onCountdown(int second) {
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText(second + "s");
    }

    @Override public void onCountdownFinished() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    @Override public void onPhoneReset(String phone) {
        finish();
        PageNavigator.openLogin(phone);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                String phone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }

                // The presenter is created on the first request and reused afterwards, so its
                // countdown state carries across taps.
                if (mCodePresenter == null) {
                    mCodePresenter = new CodePresenter(this);
                }

                mCodePresenter.sendCode("", "", phone, 2);
                break;

            case R.id.iv_toggle_pwd:
                // Only the exact visible-password type counts as shown; any other type, including
                // the initial one, switches to visible.
                if (mEtNewPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    mEtNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mIvTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
                } else {
                    mEtNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mIvTogglePwd.setImageResource(R.drawable.app_ic_pwd_show);
                }

                // Changing the input type can move the cursor, so it is put back after the last
                // character when there is text.
                if (!TextUtils.isEmpty(mEtNewPwd.getText())) {
                    mEtNewPwd.setSelection(mEtNewPwd.getText().toString().length());
                }
                break;

            case R.id.btn_submit:
                String phone1 = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                String pwd = mEtNewPwd.getText().toString();

                if (TextUtils.isEmpty(phone1)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码");
                } else if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 16) {
                    showToast("请输入4-16位新密码");
                } else {
                    if (mCodePresenter != null) {
                        // The countdown is set to 60 only if a code was requested on this screen;
                        // without one, the reset still proceeds.
                        mCodePresenter.countdown = 60;
                    }
                    getPresenter().requestPasswordReset(phone1, code, pwd);
                    // The keyboard is hidden after the request is issued, not before.
                    hideSoftInput();
                }
                break;
            default:
                break;
        }
    }
}
