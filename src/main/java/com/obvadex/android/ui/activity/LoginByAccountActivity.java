/*
 * An account and password login screen with a dropdown of saved accounts. Choosing a saved account
 * that has a token fills the password with a fixed placeholder and sets autoLogin, so the login
 * button calls loginWithToken with the stored token instead of login with the typed password.
 * Focus, touch and key listeners, plus two text watchers, control the clear and show-password
 * icons. A wrong-password failure clears the password and erases the token of any saved account
 * with the typed name.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.dialog.AccountsPopup;
import app.endpoints.ApiUrls;
import app.community.LoginRequest;
import app.init.AppUtil;
import app.model.UserInfo;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.pay.channel2.FileUtils;
import app.ui.handlers.LoginByAccountTextWatcher;
import app.ui.handlers.UsernameTextWatcher;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginByAccountActivity extends BaseTitleActivity<LoginRequest> implements LoginRequest.LoginByAccountView, AccountsPopup.AccountListener {

    public LinearLayout mContentLayout;
    public LinearLayout mLlUsername;
    public EditText mEtUserName;
    public ImageView mIvClearAccount;
    public ImageView mIvMore;
    public EditText mEtPwd;
    public ImageView mIvClearPwd;
    public ImageButton mTogglePwd;
    public View mLayoutLicence;
    public CheckBox mCbLicence;
    public StatusViewHelper loadingHelper;
    public AccountsPopup accountPopup;
    /**
     * In-memory saved accounts: replaced by onAccountsLoaded, shortened by onAccountDeleted and
     * passed to the popup.
     */
    public List<UserInfo> accounts = new ArrayList<>();
    public TextWatcher accountWatcher = new UsernameTextWatcher(this);
    public TextWatcher passwordWatcher = new LoginByAccountTextWatcher(this);
    /**
     * Holds the saved account's token, not a typed password; it is sent only when autoLogin is
     * true.
     */
    public String savedPassword;
    /**
     * When true, login skips the password length check and uses the token. The delete key and the
     * reveal toggle also wipe the placeholder text.
     */
    public boolean autoLogin;
    public String savedAccountId;

    @Override
    public LoginRequest createPresenter() {
        return new LoginRequest(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("账号登录");
        // Wraps the content layout. showLoading shows its loading view and onLoginFailed clears
        // it; on success the screen finishes instead.
        loadingHelper = new StatusViewHelper(mContentLayout);
        setupViews(getIntent());
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoadingView();
    }

    @Override
    public void onLoginSuccess() {
        showToast("登录成功");
        finish();
    }

    @Override
    public void onLoginFailed(String error, boolean incorrectPwd) {
        loadingHelper.clearView();
        ToastUtil.showToast(error);
        // On a wrong password, the token of every saved account whose userName equals the typed
        // name is blanked, so choosing it again will not auto-login. Only the in-memory list
        // changes here.
        if (incorrectPwd) {
            mEtPwd.setText("");
            String inputUsername = mEtUserName.getText().toString();
            if (TextUtils.isEmpty(inputUsername) || accounts.size() <= 0) {
                return;
            }
            for (UserInfo accountItem : accounts) {
                if (TextUtils.equals(inputUsername, accountItem.userName)) {
                    accountItem.token = "";
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_login_by_account;
    }

    /**
     * Runs from onCreate and again from onNewIntent. It resets the icons and cursors, pre-fills
     * the username from the "username" extra, attaches the listeners and posts message 5 to the
     * presenter's handler.
     */
    public final void setupViews(Intent intent) {
        mLayoutLicence.setVisibility(AppUtil.isSpecialChannel() ? View.VISIBLE : View.GONE);
        mIvClearPwd.setVisibility(View.GONE);
        mIvClearAccount.setVisibility(View.GONE);
        mEtUserName.setCursorVisible(false);
        mEtPwd.setCursorVisible(false);
        mTogglePwd.setVisibility(View.GONE);
        String accountName = "";
        if (intent != null) {
            accountName = intent.getStringExtra("username");
        }
        // A name passed in replaces the field, puts the cursor at its end and empties the
        // password.
        if (!TextUtils.isEmpty(accountName)) {
            mEtUserName.setText(accountName);
            mEtUserName.setSelection(accountName.length());
            mEtPwd.setText("");
        }
        // The password always starts hidden, with the matching hide icon.
        mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
        mEtUserName.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // 失焦
                mIvClearAccount.setVisibility(View.GONE);
            }
        });
        mEtPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                // 失焦
                mIvClearPwd.setVisibility(View.GONE);
                mTogglePwd.setVisibility(View.GONE);
            }
        });
        // Both touch listeners return false, so the normal focus and cursor handling still runs
        // after the icons update.
        mEtUserName.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // 用户名框获得焦点
                mEtUserName.setCursorVisible(true);
                mIvClearAccount.setVisibility(TextUtils.isEmpty(mEtUserName.getText()) ? View.GONE : View.VISIBLE);
            }
            return false;
        });
        mEtPwd.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // 密码框获得焦点
                mEtPwd.setCursorVisible(true);
                mIvClearPwd.setVisibility(TextUtils.isEmpty(mEtPwd.getText()) ? View.GONE : View.VISIBLE);
                mTogglePwd.setVisibility(View.VISIBLE);
            }
            return false;
        });
        // With autoLogin on, one delete press wipes the whole placeholder rather than one
        // character; returning false lets the key through.
        mEtPwd.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && autoLogin) {
                // 删除键被按下
                mEtPwd.setText("");
            }
            return false;
        });
        mEtPwd.addTextChangedListener(passwordWatcher);
        mEtUserName.addTextChangedListener(accountWatcher);
        presenter.handler.sendEmptyMessage(5);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupViews(intent);
    }

    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_more:
                // 用户名选择列表
                hideSoftInput();
                // The keyboard is hidden first and the popup opens 200 ms later. The popup is
                // created once, as wide as the username row and moved up 2 dp to overlap it. The
                // arrow points up while it shows and back down on dismiss.
                mLlUsername.postDelayed(() -> {
                    if (null == accountPopup || !accountPopup.isShowing()) {
                        // 弹出账户选择列表
                        if (null == accountPopup) {
                            accountPopup = new AccountsPopup(this, 0);
                            accountPopup.setWidth(mLlUsername.getWidth());
                            accountPopup.setListener(this);
                            accountPopup.setOnDismissListener(() -> mIvMore.setImageResource(R.drawable.app_ic_arrow_down));
                        }
                        accountPopup.updateAccounts(accounts);
                        accountPopup.showAsDropDown(mLlUsername, 0, -1 * AppUtil.dpToPx(2.0F));
                        mIvMore.setImageResource(R.drawable.app_ic_arrow_up);
                    }
                }, 200);
                break;
            case R.id.iv_clear_account:
                mEtUserName.setText("");
                break;
            case R.id.iv_clear_pwd:
                mEtPwd.setText("");
                break;
            case R.id.iv_toggle_pwd:
                // Compared with the bare visible-password value, because the reveal branch sets
                // exactly that. When revealing during autoLogin, the placeholder is cleared, so it
                // is never shown as plain text.
                if (mEtPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
                } else {
                    if (autoLogin) {
                        // 自动登录模式下清空占位密码
                        mEtPwd.setText("");
                    }
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mTogglePwd.setImageResource(R.drawable.app_ic_pwd_show);
                }
                // After any input type change, the cursor moves to the end of non-empty text.
                if (!TextUtils.isEmpty(mEtPwd.getText())) {
                    mEtPwd.setSelection(mEtPwd.getText().toString().length());
                }
                break;
            case R.id.btn_login:
                String account = mEtUserName.getText().toString();
                String pwd = mEtPwd.getText().toString();
                // Checks run in order: licence box, account length 4-16, then the autoLogin
                // shortcut, then password length 4-16. For example, a 3-character account fails
                // with the account toast even in autoLogin.
                if (!mCbLicence.isChecked()) {
                    // 未选中
                    showToast("请同意《用户协议和隐私协议》");
                } else if (TextUtils.isEmpty(account) || account.length() < 4 || account.length() > 16) {
                    showToast("请输入4-16位账号");
                } else if (autoLogin) {
                    // 一键登录
                    presenter.loginWithToken(account, savedPassword, savedAccountId);
                } else if (TextUtils.isEmpty(pwd) || pwd.length() < 4 || pwd.length() > 16) {
                    showToast("请输入4-16位密码");
                } else {
                    presenter.login(account, pwd);
                }
                break;
            case R.id.tv_account_register:
                intent = new Intent(getBaseContext(), RegisterActivity.class);
                startActivity(intent);
                break;
            // Phone login replaces this screen with a fade instead of stacking on top of it.
            case R.id.tv_phone_login:
                // 打开手机登录页
                intent = new Intent(getBaseContext(), LoginByPhoneActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
                break;
            case R.id.tv_register_licence:
                PageNavigator.openGameWeb(ApiUrls.getUnionUrl() + "/html/license.html", false, false);
                break;
            case R.id.tv_find_pwd:
                intent = new Intent(getBaseContext(), FindPwdActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onAccountsLoaded(List<UserInfo> accountList) {
        accounts.clear();
        if (null != accountList && accountList.size() > 0) {
            accounts.addAll(accountList);
        }
        mIvMore.setVisibility(accounts.size() == 0 ? View.GONE : View.VISIBLE);

        if (accounts.size() > 0) {
            // 默认填充第一个账号
            if (TextUtils.isEmpty(mEtUserName.getText().toString())) {
                // The first account is filled in only when the username field is still empty.
                // accountList.get(0) is the same entry as accounts.get(0), because accounts was
                // just copied from it.
                onAccountSelected(0, accountList.get(0));
            }
        }
    }

    @Override
    public void onAccountSelected(int position, UserInfo account) {
        mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mTogglePwd.setImageResource(R.drawable.app_ic_pwd_hide);
        savedAccountId = account.userId;
        mEtUserName.setText("" + account.userName);
        mEtUserName.setSelection(mEtUserName.getText().toString().length());
        if (TextUtils.isEmpty(account.token)) {
            mEtPwd.setText("");
        } else {
            String pwd = "XXXXXXXXXX";
            mEtPwd.setText(pwd);
            mEtPwd.setSelection(pwd.length());
            savedPassword = account.token;
            autoLogin = true;
        }
        mEtUserName.setCursorVisible(false);
        mEtPwd.setCursorVisible(false);
        mIvClearAccount.setVisibility(View.GONE);
        mIvClearPwd.setVisibility(View.GONE);
        mTogglePwd.setVisibility(View.GONE);
        if (null != accountPopup) {
            accountPopup.dismiss();
        }
    }

    @Override
    public void onAccountDeleted(int position, UserInfo account) {
        accounts.remove(position);
        FileUtils.deleteAccount(account);

        accountPopup.updateAccounts(accounts);
        if (accounts.size() == 0) {
            mIvMore.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }
}
