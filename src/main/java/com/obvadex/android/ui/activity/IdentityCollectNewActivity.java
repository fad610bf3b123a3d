/*
 * Real-name verification screen: the user enters a name and an ID card number, which reach an
 * AccountVerifyHandler presenter through its fields and a worker-handler message, and the
 * presenter answers through the AccountVerifyListener callbacks below. canClose, read from the
 * intent, decides whether the back button is shown and whether back can be refused with a
 * configured tip. A result broadcasts that user info changed and finishes the screen.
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

import app.init.AppUtil;
import app.pay.channel2.FileUtils;
import app.navigation.StatusViewHelper;
import app.model.SecurityConfig;
import app.community.AccountVerifyHandler;
import app.util.ToastUtil;
import app.util.TextBuilder;

import app.session.UserSession;

public class IdentityCollectNewActivity extends BaseTitleActivity<AccountVerifyHandler> implements AccountVerifyHandler.AccountVerifyListener, View.OnClickListener {
    public EditText etCard;
    public EditText etUsername;
    public Button btnSubmit;
    public ScrollView scrollView;
    public TextView tvUsername;
    public StatusViewHelper loadingHelper;//加载帮助类

    /**
     * Defaults to 0; any non-zero value hides the back button, but only 1 also lets onBackPressed
     * refuse to leave.
     */
    public int canClose = 0;//是否可以关闭实名认证页面

    @Override
    public void onBackPressed() {
        // Back is consumed only when canClose is 1 and AppUtil.idConfig has a non-empty
        // realNameLoginAfterTip; otherwise, including a null config, normal back handling runs.
        if (canClose == 1) {
            SecurityConfig config = AppUtil.idConfig;
            if (config != null && !TextUtils.isEmpty(config.realNameLoginAfterTip)) {
                ToastUtil.showToast(config.realNameLoginAfterTip);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_identity_collect_new;
    }

    @Override
    public AccountVerifyHandler createPresenter() {
        return new AccountVerifyHandler(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            canClose = getIntent().getIntExtra("intent_key_can_close", 0);
        }

        backButton.setVisibility(canClose != 0 ? View.GONE : View.VISIBLE);
        setTitleText("");

        scrollView = (ScrollView) findViewById(R.id.scrollview);
        tvUsername = (TextView) findViewById(R.id.tv_username);

        etUsername = (EditText) findViewById(R.id.et_username);
        etCard = (EditText) findViewById(R.id.et_card);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

        AccountVerifyHandler verifyHandler = presenter;
        // Message 17 is posted on the presenter's worker handler 300 ms after creation.
        verifyHandler.workerHandler.sendEmptyMessageDelayed(17, 300L);
        tvUsername.setText(TextBuilder.newBuilder("").append(UserSession.getUsername()).toString());
        loadingHelper = new StatusViewHelper(scrollView);
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit) {
            String username = etUsername.getText().toString();
            String card = etCard.getText().toString();
            // The name is checked before the ID number, so with both empty only the name-empty
            // toast appears.
            if (TextUtils.isEmpty(username)) {
                ToastUtil.showToast("姓名不能为空");
            } else if (TextUtils.isEmpty(card)) {
                ToastUtil.showToast("身份证号码不能为空");
            } else {
                String sessionUser = UserSession.getUsername();
                String sessionToken = UserSession.getToken();
                // Session username and token plus the entered name and ID are written onto the
                // presenter before message 16 is posted, so one submit carries all four values.
                AccountVerifyHandler h = presenter;
                h.username = sessionUser;
                h.token = sessionToken;
                h.realName = username;
                h.idCard = card;
                h.workerHandler.sendEmptyMessage(16);
            }
        }
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoadingView();
    }

    @Override
    public void onFailed(String tips) {
        loadingHelper.clearView();
        ToastUtil.showToast(tips);
    }

    @Override
    public void onVerified(String username, String idCard) {
        // A verified result fills the form with the returned values and disables both fields and
        // the button, so nothing can be resubmitted.
        loadingHelper.clearView();
        etUsername.setText(username);
        etCard.setText(idCard);
        etUsername.setEnabled(false);
        etCard.setEnabled(false);
        btnSubmit.setEnabled(false);
        btnSubmit.setText("");
    }

    @Override
    public void onResult(int errorCode, String errorMessage) {
        ToastUtil.showToast("");
        FileUtils.sendBroadcast(new Intent("com.obvadex.android.ACTION_USERINFO_CHANGED"));
        finish();
    }

    @Override
    public void closeActivity() {
        // Going through onBackPressed means the canClose rule can still keep the screen open.
        onBackPressed();
    }
}
