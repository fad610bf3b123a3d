/*
 * Lets the logged-in user change the password: it shows the session username, checks both entered
 * passwords, hands them to PasswordChangePresenter and waits for its callback. Two buttons switch
 * each field between masked and visible text. On success, returned user info replaces the
 * session's copy and is saved before the screen closes.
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
import app.community.PasswordChangePresenter;
import app.util.ToastUtil;

import app.util.TextBuilder;

public class ModifyPwdActivity extends BaseTitleActivity<PasswordChangePresenter>
        implements View.OnClickListener, PasswordChangePresenter.PasswordChangeView {

    public TextView tvUsername;
    public EditText etOldPwd;
    public EditText etNewPwd;
    public Button btnOk;
    public ImageButton ivToggleOldPwd;
    public ImageButton ivToggleNewPwd;

    @Override public int getLayoutId() {
        return R.layout.app_activity_modify_pwd;
    }

    @Override public PasswordChangePresenter createPresenter() {
        return new PasswordChangePresenter(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        tvUsername = (TextView) findViewById(R.id.tv_username);
        etOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        btnOk = (Button) findViewById(R.id.btn_ok);
        ivToggleOldPwd = (ImageButton) findViewById(R.id.iv_toggle_old_pwd);
        ivToggleNewPwd = (ImageButton) findViewById(R.id.iv_toggle_new_pwd);

        btnOk.setOnClickListener(this);
        ivToggleOldPwd.setOnClickListener(this);
        ivToggleNewPwd.setOnClickListener(this);

        tvUsername.setText(TextBuilder.newBuilder("").append(
                UserSession.getUsername()).toString());
        // Both fields start masked, so the first tap on either toggle shows the text.
        etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    @Override public void onClick(View v) {
        if (v == btnOk) {
            String oldPwd = etOldPwd.getText().toString();
            // Each password must be 4 to 16 characters long; a 3- or 17-character entry gets a
            // toast and returns before any request is made.
            if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 4 || oldPwd.length() > 16) {
                showToast("");
                return;
            }
            String newPwd = etNewPwd.getText().toString();
            if (TextUtils.isEmpty(newPwd) || newPwd.length() < 4 || newPwd.length() > 16) {
                showToast("");
                return;
            }
            // The presenter fields are set before message 16 goes to its worker handler, so they
            // are in place when the message is handled; the loading state is shown right after.
            presenter.username = UserSession.getUsername();
            presenter.password = oldPwd;
            presenter.newPassword = newPwd;
            presenter.workerHandler.sendEmptyMessage(16);
            showLoading();
        } else if (v == ivToggleOldPwd) {
            // The toggle compares with the exact value it sets for visible mode and treats any
            // other input type as masked, so each tap flips between masked and visible.
            if (etOldPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                etOldPwd.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivToggleOldPwd.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                etOldPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivToggleOldPwd.setImageResource(R.drawable.app_ic_pwd_show);
            }
        } else if (v == ivToggleNewPwd) {
            if (etNewPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                etNewPwd.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                ivToggleNewPwd.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                etNewPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                ivToggleNewPwd.setImageResource(R.drawable.app_ic_pwd_show);
            }
        }
    }

    /**
     * A null userInfo still toasts and finishes, leaving the session unchanged.
     */
    @Override public void onPasswordChanged(UserInfo userInfo) {
        if (userInfo != null) {
            UserSession.userInfo = userInfo;
            FileUtils.saveUserInfo(userInfo);
        }
        ToastUtil.showToast("");
        finish();
    }

    /**
     * Only shows a toast, and the screen stays open so the user can try again.
     */
    @Override public void showError(String error) {
        ToastUtil.showToast(error);
    }
}
