/*
 * Collects a username and password for account registration, checks them on the register button
 * and hands them to RegisterPresenter. The presenter reports back through RegisterView: the
 * loading callbacks drive a StatusViewHelper over mContentLayout, and onRegisterSuccess closes the
 * screen. The same click method also toggles password visibility and opens the licence page.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.community.RegisterPresenter;
import app.endpoints.ApiUrls;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;

public class RegisterActivity extends BaseTitleActivity<RegisterPresenter> implements RegisterPresenter.RegisterView {
    public EditText mEtUserName;
    public EditText mEtPwd;
    public ImageButton mTogglePwd;
    public CheckBox mCbLicence;
    public StatusViewHelper statusViewHelper;
    public LinearLayout mContentLayout;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_register;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("账号注册");
        statusViewHelper = new StatusViewHelper(mContentLayout);

        // The field starts masked, typed as text class combined with the password variation.
        mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
    }

    /**
     * RegisterActivity_ViewBinding's three click handlers route to this method.
     */
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_toggle_pwd) {
            // The visible state is set as VARIATION_VISIBLE_PASSWORD alone, so equality with it
            // means "currently shown". After onCreate the type is TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_PASSWORD, which is not equal, so the first tap reveals the
            // password.
            if (mEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                mTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
            } else {
                mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mTogglePwd.setImageResource(R.drawable.app_ic_pwd_show);
            }
        } else if (viewId == R.id.btn_register) { // 注册
            String username = mEtUserName.getText().toString();
            String pwd = mEtPwd.getText().toString();

            // Only length is checked, from 4 to 16 inclusive. "abc" (3) is rejected, and a
            // 16-character name passes.
            if (TextUtils.isEmpty(username) || username.length() < 4 || username.length() > 16) {
                showMessage("请输入4-16位数字/字母账号");
                return;
            }

            if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 16) {
                showMessage("请输入4-16位数字/字母密码");
                return;
            }

            // Registration stops until the licence box is checked.
            if (!mCbLicence.isChecked()) {
                showMessage("请勾选同意《用户协议和隐私协议》");
                return;
            }

            // userName and password are set on the presenter before message 1 goes to its handler,
            // so they must be assigned first.
            RegisterPresenter presenter = getPresenter();
            presenter.userName = username;
            presenter.password = pwd;
            presenter.handler.sendEmptyMessage(1);
            hideSoftInput();
        } else if (viewId == R.id.tv_register_licence) {
            // The licence page URL is built from ApiUrls.getUnionUrl().
            PageNavigator.openGameWeb(ApiUrls.getUnionUrl() + "/html/license.html", false, false);
        }
    }

    @Override
    public void onRegisterSuccess() {
        finish();
    }

    @Override
    public void showRegisterLoading() {
        // 显示加载视图
        statusViewHelper.showLoadingView();
    }

    @Override
    public void hideRegisterLoading() {
        // 清空视图
        statusViewHelper.clearView();
    }

}
