/*
 * Binds a phone number to the signed-in account in two steps. A tap on the get-code view creates a
 * CodePresenter if there is none yet and asks it to send the SMS. A tap on the bind button checks
 * both inputs, copies them with the session name and token onto the RebindPhonePresenter's fields,
 * and posts message 16 to its worker handler. The presenters answer through the view callbacks
 * below, which drive the countdown label, the loading view and the success or error outcome.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.community.CodePresenter;
import app.community.RebindPhonePresenter;
import app.model.UserInfo;
import app.navigation.StatusViewHelper;
import app.pay.channel2.FileUtils;
import app.session.UserSession;
import app.util.TextBuilder;
import app.util.ToastUtil;

/**
 * First binding of a phone to the account: one SMS code to the new number, then the number and the
 * code go out with the session's name and token (cmd 109, as on the re-bind screen).
 */
public class BindPhoneActivity extends BaseTitleActivity<RebindPhonePresenter>
        implements View.OnClickListener, RebindPhonePresenter.PhoneLoginView, CodePresenter.CodeView {

    public ScrollView scrollView;
    public TextView accountText;
    public EditText phoneEdit;
    public EditText codeEdit;
    public TextView getCodeView;
    public Button bindPhoneButton;

    public CodePresenter codePresenter;
    public StatusViewHelper loadingHelper;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_bind_phone;
    }

    @Override
    public RebindPhonePresenter createPresenter() {
        return new RebindPhonePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("绑定手机号");
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        accountText = (TextView) findViewById(R.id.tv_username);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);
        getCodeView = (TextView) findViewById(R.id.tv_get_code);
        bindPhoneButton = (Button) findViewById(R.id.btn_bind_phone);
        getCodeView.setOnClickListener(this);
        bindPhoneButton.setOnClickListener(this);
        accountText.setText(TextBuilder.newBuilder("账号：").append(UserSession.getUsername()).toString());
        // The loading view is laid over the scroll view; showCodeSent shows it and onError clears
        // it.
        loadingHelper = new StatusViewHelper(scrollView);
    }

    @Override
    public void onClick(View v) {
        // Read once and shared by both branches. TextUtils.isEmpty rejects null and the empty
        // string but lets a blank input such as " " through.
        String phone = phoneEdit.getText().toString();
        if (v == getCodeView) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号");
                return;
            }
            // Created on the first get-code tap and reused afterwards, so a bind tap made before
            // any code request finds it null.
            if (codePresenter == null) {
                codePresenter = new CodePresenter(this);
            }
            // Type 4: the code goes to the number being bound.
            codePresenter.sendCode(UserSession.getUsername(), UserSession.getToken(), phone, 4);
            hideSoftInput();
        } else if (v == bindPhoneButton) {
            String code = codeEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入短信验证码");
                return;
            }
            if (codePresenter != null) {
                // Skipped when no code was ever requested; otherwise the presenter's countdown
                // field is set back to 60 before the bind is posted.
                codePresenter.countdown = 60;
            }
            // All four fields are assigned before message 16 is posted, so they already hold this
            // tap's values when it is sent.
            presenter.username = UserSession.getUsername();
            presenter.token = UserSession.getToken();
            presenter.phone = phone;
            presenter.smsCode = code;
            presenter.workerHandler.sendEmptyMessage(16);
            hideSoftInput();
        }
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onCountdown(int seconds) {
        // Disabled while the countdown runs so the code cannot be requested again; a value of 42
        // shows "42s".
        getCodeView.setEnabled(false);
        getCodeView.setText(seconds + "s");
    }

    @Override
    public void onCountdownFinished() {
        getCodeView.setEnabled(true);
        getCodeView.setText("重新获取");
    }

    @Override
    public void showCodeSent() {
        loadingHelper.showLoadingView();
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // A null result skips the cache update and the broadcast, but the toast and finish still
        // run.
        if (userInfo != null) {
            UserSession.userInfo = userInfo;
            FileUtils.saveUserInfo(userInfo);
            FileUtils.sendBroadcast(new Intent("com.obvadex.android.ACTION_USERINFO_CHANGED"));
        }
        ToastUtil.showToast("手机号绑定成功");
        finish();
    }

    @Override
    public void onError(String error) {
        // Removes the loading view that showCodeSent put up, before the error text is shown.
        loadingHelper.clearView();
        ToastUtil.showToast(error);
    }
}
