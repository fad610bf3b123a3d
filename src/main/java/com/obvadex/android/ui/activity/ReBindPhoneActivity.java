/*
 * Moves the account's bound phone number to a new one, which needs an SMS code sent to the current
 * number and another sent to the new number. Each code button creates a CodePresenter with its own
 * callback and requests a code, with type 3 for the session phone and type 4 for the entered
 * number. The bind button checks the three inputs, sets countdown to 60 on any existing timer, and
 * joins the two codes. It puts them with the session credentials on the presenter, then posts
 * message 16 to the presenter's worker handler. Results come back through showCodeSent,
 * onLoginSuccess and onError.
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

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.pay.channel2.FileUtils;
import app.model.UserInfo;
import app.community.CodePresenter;
import app.community.RebindPhonePresenter;
import app.ui.handlers.ReBindPhoneCodeCallback;
import app.ui.handlers.NewPhoneCodeCallback;
import app.util.ToastUtil;
import app.util.TextBuilder;

public class ReBindPhoneActivity extends BaseTitleActivity<RebindPhonePresenter> implements View.OnClickListener, RebindPhonePresenter.PhoneLoginView {

    public ScrollView scrollView;
    public TextView accountText;
    public TextView currentPhoneText;
    public EditText originalCodeEdit;
    public EditText newPhoneEdit;
    public EditText newCodeEdit;
    public TextView getCodeView;
    public TextView getCodeNewView;
    public Button bindPhoneButton;
    public TextView serviceTipsView;

    /**
     * Each is null until its code button is first clicked, and every click replaces the previous
     * instance with a new one.
     */
    public CodePresenter getCodeTimer;
    public CodePresenter getCodeNewTimer;
    public StatusViewHelper loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_rebind_phone;
    }

    @Override
    public RebindPhonePresenter createPresenter() {
        return new RebindPhonePresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("手机号绑定");
        showTitleButton(R.id.iv_title_service, v -> {
            PageNavigator.openServiceCenter();
        });
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        accountText = (TextView) findViewById(R.id.tv_username);
        currentPhoneText = (TextView) findViewById(R.id.tv_phone);
        originalCodeEdit = (EditText) findViewById(R.id.et_code);
        newPhoneEdit = (EditText) findViewById(R.id.et_phone);
        newCodeEdit = (EditText) findViewById(R.id.et_code_new);
        getCodeView = (TextView) findViewById(R.id.tv_get_code);
        getCodeNewView = (TextView) findViewById(R.id.tv_get_code_new);
        bindPhoneButton = (Button) findViewById(R.id.btn_bind_phone);
        serviceTipsView = (TextView) findViewById(R.id.tv_service_tips);

        getCodeView.setOnClickListener(this);
        getCodeNewView.setOnClickListener(this);
        bindPhoneButton.setOnClickListener(this);

        accountText.setText(TextBuilder.newBuilder("账号：").append(UserSession.getUsername()).toString());
        currentPhoneText.setText(TextBuilder.newBuilder("当前绑定手机号：").append(UserSession.getPhone()).toString());
        serviceTipsView.setText("若有疑问，请联系客服");

        // Built after the view lookups because it needs scrollView as its host for the loading and
        // status views.
        loadingDialog = new StatusViewHelper(scrollView);
    }

    /**
     * These static accessors expose the two code buttons to code that holds only the activity
     * reference.
     */
    public static TextView getCodeTextView(ReBindPhoneActivity activity) {
        return activity.getCodeView;
    }

    public static TextView getCodeNewTextView(ReBindPhoneActivity activity) {
        return activity.getCodeNewView;
    }

    @Override
    public void onClick(View v) {
        if (v == getCodeView) {
            String phone = UserSession.getPhone();
            String userId = UserSession.getUsername();
            String token = UserSession.getToken();
            getCodeTimer = new CodePresenter(new ReBindPhoneCodeCallback(this));
            // Sends the code to the phone stored in the session, so no input check is needed in
            // this branch.
            getCodeTimer.sendCode(userId, token, phone, 3);
            hideSoftInput();

        } else if (v == getCodeNewView) {
            String phone = newPhoneEdit.getText().toString();
            // An empty new number stops here with a toast, so no code request or timer is created.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入新的手机号");
                return;
            }
            String userId = UserSession.getUsername();
            String token = UserSession.getToken();
            getCodeNewTimer = new CodePresenter(new NewPhoneCodeCallback(this));
            getCodeNewTimer.sendCode(userId, token, phone, 4);
            hideSoftInput();
        } else if (v == bindPhoneButton) {
            String phone = newPhoneEdit.getText().toString();
            String originalCode = originalCodeEdit.getText().toString();
            String newPhoneCode = newCodeEdit.getText().toString();

            // Checks run in the order new phone, original code, new code; the first empty field
            // shows its toast and returns, so nothing is sent.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入新手机号");
                return;
            }
            if (TextUtils.isEmpty(originalCode)) {
                ToastUtil.showToast("请输入原手机验证码");
                return;
            }
            if (TextUtils.isEmpty(newPhoneCode)) {
                ToastUtil.showToast("请输入新手机验证码");
                return;
            }
            String userId = UserSession.getUsername();
            String token = UserSession.getToken();
            // Each timer exists only if its code button was clicked; any that exists gets
            // countdown set to 60.
            if (getCodeTimer != null) {
                getCodeTimer.countdown = 60;
            }
            if (getCodeNewTimer != null) {
                getCodeNewTimer.countdown = 60;
            }
            // The two codes are joined with no separator, so 1234 and 5678 become 12345678 and are
            // sent as one smsCode.
            String code = TextBuilder.concat(originalCode, newPhoneCode).toString();
            presenter.username = userId;
            presenter.token = token;
            presenter.phone = phone;
            presenter.smsCode = code;
            // The four presenter fields are assigned before message 16 is posted, so they are in
            // place when the worker handler processes it.
            presenter.workerHandler.sendEmptyMessage(16);
            hideSoftInput();
        }
    }

    @Override
    public void showCodeSent() {
        // Switches the host scroll view to its loading state through the status helper.
        loadingDialog.showLoadingView();
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // A null userInfo skips the session update, the save and the broadcast, but the success
        // toast still shows and the screen still closes.
        if (userInfo != null) {
            UserSession.userInfo = userInfo;
            FileUtils.saveUserInfo(userInfo);
            FileUtils.sendBroadcast(new Intent("com.obvadex.android.ACTION_USERINFO_CHANGED"));
        }
        ToastUtil.showToast("新手机号绑定成功");
        finish();
    }

    @Override
    public void onError(String error) {
        // The loading view is cleared before the error toast, so the form is usable again for a
        // retry.
        loadingDialog.clearView();
        ToastUtil.showToast(error);
    }
}
