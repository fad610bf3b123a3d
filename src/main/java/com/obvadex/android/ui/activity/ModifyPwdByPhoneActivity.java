/*
 * Lets the logged-in user set a new password after confirming an SMS code, using the stored
 * username as the phone number. onCreate finds the views and routes their taps to onClick. The
 * get-code tap creates a CodePresenter and asks it to send a code, and that presenter reports back
 * through onCodeSent, onCountdown and onCountdownFinished. The submit tap checks the inputs,
 * copies the phone, password and code onto the PasswordResetPresenter and posts message 16 to its
 * worker handler. The result comes back in onPasswordReset, which stores any returned user and
 * closes the page.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.pay.channel2.FileUtils;
import app.model.UserInfo;
import app.community.PasswordResetPresenter;
import app.community.CodePresenter;
import app.util.ToastUtil;

/**
 * 修改用户密码
 */
public class ModifyPwdByPhoneActivity extends BaseTitleActivity<PasswordResetPresenter> implements View.OnClickListener, PasswordResetPresenter.PasswordResetView, CodePresenter.CodeView {
    public TextView usernameView;
    public EditText codeInput;
    public TextView getCodeButton;
    public EditText passwordInput;
    public Button submitButton;
    public ImageButton togglePwdButton;

    /**
     * Stays null until the get-code button is first tapped, which is why the submit path checks it
     * before use.
     */
    public CodePresenter smsCodeTimer;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_modify_pwd_by_phone;
    }

    @Override
    public PasswordResetPresenter createPresenter() {
        return new PasswordResetPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");

        usernameView = findViewById(R.id.tv_username);
        codeInput = findViewById(R.id.et_code);
        getCodeButton = findViewById(R.id.tv_get_code);
        passwordInput = findViewById(R.id.et_pwd);
        submitButton = findViewById(R.id.btn_ok);
        togglePwdButton = findViewById(R.id.iv_toggle_pwd);

        getCodeButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        togglePwdButton.setOnClickListener(this);

        // Concatenating with an empty string turns the value into text, so a null username shows
        // as the word null rather than throwing.
        usernameView.setText("" + UserSession.getUsername());
        // The field starts hidden; the toggle compares against the visible variation alone, so
        // this combined value counts as hidden.
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override
    public void onClick(View v) {
        if (v == getCodeButton) {
            String phone = UserSession.getUsername();
            String token = UserSession.getToken();
            // Each tap builds a fresh presenter and drops the reference to the previous one.
            smsCodeTimer = new CodePresenter(this);
            // The username is passed as both the first and third arguments, with the token and the
            // constant 2.
            smsCodeTimer.sendCode(phone, token, phone, 2);
        } else if (v == submitButton) {
            String password = passwordInput.getText().toString();
            String code = codeInput.getText().toString();
            if (TextUtils.isEmpty(code)) {
                showToast("请输入手机验证码");
                return;
            } else if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
                showToast("");
                return;
            }
            String phone = UserSession.getUsername();
            if (smsCodeTimer != null) {
                // On submit, any existing code presenter has its countdown field set back to 60.
                smsCodeTimer.countdown = 60;
            }
            // Phone, password and code are copied onto the presenter first, then message 16 is
            // posted to its worker handler to start the reset.
            presenter.phone = phone;
            presenter.password = password;
            presenter.smsCode = code;
            presenter.workerHandler.sendEmptyMessage(16);
        } else {
            if (v == togglePwdButton) {
                // Exact equality: only the bare visible-password type counts as shown; any other
                // value switches the field to shown.
                if (passwordInput.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    togglePwdButton.setImageResource(R.drawable.app_ic_pwd_hide);
                } else {
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    togglePwdButton.setImageResource(R.drawable.app_ic_pwd_show);
                }
            }
            // The toggle branch returns early, so only the get-code tap and a submit that passes
            // validation reach hideSoftInput below.
            return;
        }
        hideSoftInput();
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onCountdown(int seconds) {
        // The button stays disabled while the countdown runs and shows the remaining seconds as
        // its text.
        getCodeButton.setEnabled(false);
        getCodeButton.setText(seconds + "");
    }

    @Override
    public void onCountdownFinished() {
        getCodeButton.setEnabled(true);
        getCodeButton.setText("");
    }

    @Override
    public void showError(String error) {
        ToastUtil.showToast(error);
    }

    @Override
    public void showToast(String toast) {
        ToastUtil.showToast(toast);
    }

    @Override
    public void onPasswordReset(UserInfo user) {
        // A null user skips saving, but the toast and finish still happen.
        if (user != null) {
            UserSession.userInfo = user;
            FileUtils.saveUserInfo(user);
        }
        ToastUtil.showToast("");
        finish();
    }
}
