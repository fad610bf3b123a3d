/*
 * Phone-number and SMS-code login screen built on a LoginRequest presenter. onCreate wires the
 * phone field so its clear icon follows focus, touch and text changes. It also posts message 4 to
 * the presenter's worker handler. Saved accounts arrive through onAccountsLoaded and fill the
 * accounts list, which the dropdown popup shows and the select and delete callbacks edit by
 * position. onClick dispatches each bound view. Fetching a code goes through a lazily created
 * CodePresenter whose countdown callbacks drive the get-code label. Logging in goes through the
 * presenter after the licence, phone and code checks.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.community.LoginRequest;
import app.community.CodePresenter;
import app.dialog.AccountsPopup;
import app.endpoints.ApiUrls;
import app.init.AppUtil;
import app.model.UserInfo;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.pay.channel2.FileUtils;
import app.ui.handlers.LoginByPhoneMoreMenuTask;
import app.util.ToastUtil;
import app.util.TextBuilder;

import java.util.ArrayList;
import java.util.List;

public class LoginByPhoneActivity extends BaseTitleActivity<LoginRequest>
        implements CodePresenter.CodeView, TextWatcher,
        AccountsPopup.AccountListener, LoginRequest.LoginCallback {

    /**
     * View fields are assigned by LoginByPhoneActivity_ViewBinding and set back to null by its
     * unbind.
     */
    public LinearLayout mContentLayout;
    public LinearLayout mLlPhone;
    public EditText mEtPhone;
    public ImageView mIvClear;
    public ImageView mIvMore;
    public EditText mEtSmsCode;
    public TextView mTvGetCode;
    public View mLayoutLicence;
    public CheckBox mCbLicence;

    /**
     * Created on the first get-code click that has a phone number, then reused by every later
     * click.
     */
    public CodePresenter codePresenter;
    /**
     * Working copy of the saved accounts; onAccountsLoaded replaces its contents, onAccountDeleted
     * removes from it by the popup's position, and the popup is refreshed from it each time it
     * opens.
     */
    public List<UserInfo> accounts = new ArrayList<>();
    /**
     * Built once in showAccountsPopup and reused; it stays null until the more icon's delayed task
     * first shows it.
     */
    public AccountsPopup accountsPopup;
    public StatusViewHelper statusViewHelper;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_login_by_phone;
    }

    @Override
    public LoginRequest createPresenter() {
        return new LoginRequest(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("手机号登录");
        mLayoutLicence.setVisibility(AppUtil.isSpecialChannel()
                ? View.VISIBLE : View.GONE);
        // Wraps the content layout so showLoading can cover it and onLoginFailed can clear the
        // cover.
        statusViewHelper = new StatusViewHelper(mContentLayout);
        presenter.workerHandler.sendEmptyMessage(4);
        mIvClear.setVisibility(View.GONE);
        // The cursor stays hidden until the field is first touched; the touch listener below turns
        // it on.
        mEtPhone.setCursorVisible(false);
        // Losing focus hides the clear icon; it comes back on the next touch or text change if
        // text is present.
        mEtPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                mIvClear.setVisibility(View.GONE);
            }
        });
        // Returns false so the EditText still handles the touch itself (focus, cursor placement);
        // the listener only reveals the cursor and shows the clear icon when the field already has
        // text.
        mEtPhone.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mEtPhone.setCursorVisible(true);
                mIvClear.setVisibility(TextUtils.isEmpty(mEtPhone.getText()) ? View.GONE : View.VISIBLE);
            }
            return false;
        });
        mEtPhone.addTextChangedListener(this);
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                mEtPhone.setText("");
                break;
            case R.id.iv_more:
                hideSoftInput();
                // The soft keyboard is hidden first, and the more-menu task runs 200 ms later on
                // mLlPhone's message queue rather than at once.
                mLlPhone.postDelayed(new LoginByPhoneMoreMenuTask(this), 200);
                break;
            case R.id.tv_get_code:
                String phone = mEtPhone.getText().toString();
                // Only emptiness is checked here; any non-empty text, such as "123", goes on to
                // sendCode.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (codePresenter == null) {
                    codePresenter = new CodePresenter(this);
                }
                codePresenter.sendCode("", "", phone,
                        1);
                break;
            case R.id.btn_login:
                String phoneNum = mEtPhone.getText().toString();
                String code = mEtSmsCode.getText().toString();
                // The checks run in order: licence, phone, code. With the box unchecked and both
                // fields empty, the user sees only the licence toast.
                if (!mCbLicence.isChecked()) {
                    showToast("请同意《用户协议和隐私协议》");
                    return;
                }
                if (TextUtils.isEmpty(phoneNum)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入短信验证码");
                    return;
                }
                presenter.login(phoneNum, code);
                break;
            case R.id.tv_account_register:
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                break;
            case R.id.tv_account_login:
                startActivity(new Intent(getBaseContext(), LoginByAccountActivity.class));
                // The fade replaces the default transition, and finish removes this screen, so
                // Back from the account login screen does not return here.
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                finish();
                break;
            case R.id.tv_register_licence:
                PageNavigator.openGameWeb(ApiUrls.getUnionUrl() + "/html/license.html", false, false);
                break;
        }
    }

    /**
     * Static helper that operates on the passed activity. The popup's width is taken from mLlPhone
     * only when the popup is first built, so later width changes are not applied. The dismiss
     * listener resets the more icon to the down arrow.
     */
    public static void showAccountsPopup(final LoginByPhoneActivity activity) {
        if (activity.accountsPopup == null) {
            activity.accountsPopup = new AccountsPopup(activity, 1);
            activity.accountsPopup.setWidth(activity.mLlPhone.getWidth());
            activity.accountsPopup.setListener(activity);
            activity.accountsPopup.setOnDismissListener(() ->
                    activity.mIvMore.setImageResource(R.drawable.app_ic_arrow_down));
        }
        activity.accountsPopup.updateAccounts(activity.accounts);
        // A y offset of -2 dp (AppUtil.dpToPx(2.0F) negated) lifts the dropdown 2 dp so it
        // overlaps the bottom edge of the phone row.
        activity.accountsPopup.showAsDropDown(activity.mLlPhone, 0, AppUtil.dpToPx(2.0F) * -1);
    }

    @Override
    public void showLoading() {
        statusViewHelper.showLoadingView();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

    @Override
    public void onCountdownFinished() {
        mTvGetCode.setEnabled(true);
        mTvGetCode.setText("重新获取");
    }

    @Override
    public void onCountdown(int count) {
        // Called per tick: with count 59 the label reads "59s" and stays disabled until
        // onCountdownFinished re-enables it.
        mTvGetCode.setEnabled(false);
        mTvGetCode.setText(count + "s");
    }

    @Override
    public void onCodeSent() {
        ToastUtil.showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void onLoginFailed(String msg, boolean postPhoneNum) {
        // Removes the loading view shown by showLoading before showing the failure message.
        statusViewHelper.clearView();
        ToastUtil.showToast(msg);
    }

    @Override
    public void onAccountsLoaded(List<UserInfo> list) {
        // The list is cleared first, so a null or empty result leaves no accounts and hides the
        // more icon.
        accounts.clear();
        if (list != null && list.size() > 0) {
            accounts.addAll(list);
        }
        mIvMore.setVisibility(accounts.size() == 0 ? View.GONE : View.VISIBLE);
        if (accounts.size() > 0) {
        }
    }

    @Override
    public void onAccountSelected(int position, UserInfo info) {
        // setText fires onTextChanged, which would show the clear icon; hiding it after the popup
        // closes undoes that. The cursor goes to the end, using the length of the same built
        // string.
        mEtPhone.setText(TextBuilder.newBuilder("").append(info.phone).toString());
        mEtPhone.setSelection(TextBuilder.newBuilder("").append(info.phone).toString().length());
        accountsPopup.dismiss();
        mIvClear.setVisibility(View.GONE);
    }

    @Override
    public void onAccountDeleted(int position, UserInfo info) {
        // position must index accounts as last passed to the popup. When the last entry goes, the
        // more icon is hidden and the popup closed, since nothing is left to pick.
        accounts.remove(position);
        FileUtils.deleteAccount(info);
        accountsPopup.updateAccounts(accounts);
        if (accounts.size() == 0) {
            mIvMore.setVisibility(View.GONE);
            accountsPopup.dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon tracks the text: empty hides it, any character shows it.
        mIvClear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
