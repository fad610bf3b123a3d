/*
 * Shows customer-service contact channels (QQ, WeChat, phone) and their tip texts, taken from the
 * process-wide AppUtil.serviceInfo. On create it uses that cached value directly when present;
 * otherwise it asks ProfilePresenter for it, and the presenter callbacks onRequestStart and
 * showProfile drive a StatusViewHelper over the scroll container. The TextView fields are assigned
 * by ServiceCenterActivity_ViewBinding and must be set before showContact runs. onViewClicked
 * dispatches on the tapped view's id to open the FAQ or feedback screen, start a QQ chat, copy the
 * WeChat id or start a phone intent.
 */
package com.obvadex.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.community.ProfilePresenter;
import app.core.ActivityStack;
import app.init.AppUtil;
import app.model.ConfigExtra;
import app.navigation.StatusViewHelper;
import app.util.ToastUtil;

/**
 * 客服中心
 */
public class ServiceCenterActivity extends BaseTitleActivity<ProfilePresenter>
        implements ProfilePresenter.ProfileView {

    /**
     * Scroll container holding the contact rows; it is also the view that StatusViewHelper covers
     * with its loading and error states.
     */
    public ScrollView mLayoutContainer;
    public TextView mTvQq;
    public TextView mTvWechat;
    public TextView mTvPhone;
    public TextView mTvQqTips;
    public TextView mTvWechatTips;
    public TextView mTvPhoneTips;

    /**
     * Stays null until onCreate builds it, so onRequestStart and showProfile depend on onCreate
     * having run first.
     */
    public StatusViewHelper stateView;


    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_service_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        mLayoutContainer = (ScrollView) findViewById(R.id.layout_container);
        // Created before the request at the end of onCreate, so the presenter callbacks that use
        // stateView have a helper to work with.
        stateView = new StatusViewHelper(mLayoutContainer);

        // An earlier load leaves the contact in this static, which lets a later visit skip the
        // network request entirely.
        ConfigExtra contact = AppUtil.serviceInfo;
        if (contact != null) {
            showContact(contact);
        } else {
            presenter.requestProfile();
        }
    }

    /**
     * Writes the three tip/value pairs into their TextViews; a null contact leaves every view
     * unchanged.
     */
    public final void showContact(ConfigExtra contact) {
        if (contact != null) {
            mTvQqTips.setText(contact.qqTips);
            mTvQq.setText(contact.qq);

            mTvWechatTips.setText(contact.wechatTips);
            mTvWechat.setText(contact.wechat);

            mTvPhoneTips.setText(contact.phoneTips);
            mTvPhone.setText(contact.phone);
        }
    }

    /**
     * No parameter carries the result, so this re-reads AppUtil.serviceInfo. When it is still
     * null, an error view is shown whose click calls requestProfile again, which restarts the
     * cycle through onRequestStart. Otherwise the overlay is cleared and the rows are filled.
     */
    @Override
    public void showProfile() {
        ConfigExtra contact = AppUtil.serviceInfo;
        if (contact == null) {
            stateView.showErrorView("", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.requestProfile();
                }
            });
            return;
        } else {
            stateView.clearView();
            showContact(contact);
        }
        stateView.clearView();
    }

    /**
     * Shown while a request is in flight; showProfile later either swaps it for the error view or
     * clears it.
     */
    @Override
    public void onRequestStart() {
        stateView.showEmptyView("");
    }

    /**
     * The contact is read once on entry. The QQ, WeChat and phone rows do nothing when it is null,
     * while FAQ and feedback don't need it. Navigation starts from ActivityStack's top activity
     * rather than from this one and is skipped when the stack reports none.
     */
    public void onViewClicked(View view) {
        ConfigExtra contact = AppUtil.serviceInfo;
        switch (view.getId()) {
            case R.id.layout_faq:
                Activity topActivity = ActivityStack.getInstance().getTopActivity();
                if (topActivity != null) {
                    topActivity.startActivity(new Intent(topActivity, ServiceqFaqActivity.class));
                }
                break;
            case R.id.layout_feedback:
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, FeedbackActivity.class));
                }
                break;
            case R.id.layout_qq:
                if (contact != null) {
                    // Both the QQ number and its key go to the chat helper.
                    AppUtil.openQQChat(contact.qq, contact.qqKey);
                }
                break;

            case R.id.layout_wechat:
                if (contact != null) {
                    // The WeChat id is copied to the clipboard rather than opened, and a toast
                    // follows the copy.
                    AppUtil.copyToClipboard(contact.wechat);
                    ToastUtil.showToast("");
                }

                break;
            case R.id.layout_phone: {
                if (contact != null) {
                    String phone = contact.phone;
                    // If starting the intent throws (startActivity raises
                    // ActivityNotFoundException when nothing handles it), the number is copied to
                    // the clipboard instead and a toast is shown. An empty or null phone skips the
                    // intent without copying.
                    try {
                        Activity topActivityForPhoneCall = ActivityStack.getInstance().getTopActivity();
                        if (topActivityForPhoneCall != null && !TextUtils.isEmpty(phone)) {
                            topActivityForPhoneCall
                                    .startActivity(new Intent("", Uri.parse("" + phone)));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtil.copyToClipboard(phone);
                        ToastUtil.showToast("");
                    }
                }
            }
            // This break sits after the case's braces, so the local phone variable is already out
            // of scope here.
            break;
            default:
                break;
        }

    }

}
