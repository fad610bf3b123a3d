/*
 * Screen that collects feedback text and a contact detail and sends them through ContactPresenter.
 * On a submit tap, onClick copies both fields onto the presenter and checks them. If a field is
 * empty it shows a prompt; otherwise it shows the loading view and subscribes a ContactTask with a
 * ContactCallback. The presenter then answers through onLoaded or showEmpty, and both clear the
 * loading view.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.community.ContactCallback;
import app.community.ContactPresenter;
import app.community.ContactTask;
import app.util.ToastUtil;

public class FeedbackActivity extends BaseTitleActivity<ContactPresenter> implements ContactPresenter.ContactView, View.OnClickListener {

    public ScrollView mScrollView;
    public EditText mEtContent;
    public EditText mEtContact;
    public Button mBtnSubmit;

    public StatusViewHelper mLoadingHelper;

    @Override public int getLayoutId() {
        return R.layout.app_activity_feedback;
    }

    @Override public ContactPresenter createPresenter() {
        return new ContactPresenter(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleText("问题反馈");

        mScrollView = findViewById(R.id.scrollview);
        mEtContent = findViewById(R.id.et_content);
        mEtContact = findViewById(R.id.et_contact);

        mBtnSubmit = findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(this);

        // The helper wraps the scroll view; the callbacks below use it, so it must exist before
        // any submit can start.
        mLoadingHelper = new StatusViewHelper(mScrollView);
    }

    /**
     * On success the loading view is cleared, a toast is shown and the screen closes.
     */
    @Override public void onLoaded() {
        mLoadingHelper.clearView();
        showToast("提交成功");
        finish();
    }

    @Override public void showEmpty() {
        mLoadingHelper.clearView();
    }

    @Override public void hideProgress() {
        // Despite its name, this shows the loading view. onClick calls it through the presenter's
        // view just before the task starts.
        mLoadingHelper.showLoadingView();
    }

    @Override public void onClick(View v) {
        if (v == mBtnSubmit) {
            ContactPresenter contactPresenter = presenter;
            String contact = mEtContact.getText().toString();
            String content = mEtContent.getText().toString();
            // The input is stored on the presenter because ContactTask and ContactCallback receive
            // the presenter rather than the strings.
            contactPresenter.name = contact;
            contactPresenter.content = content;
            String tip;
            // Contact is checked before content, so when both are empty only the contact prompt
            // appears.
            if (TextUtils.isEmpty(contactPresenter.name)) {
                tip = "请输入联系方式";
            } else {
                if (!TextUtils.isEmpty(contactPresenter.content)) {
                    contactPresenter.view.hideProgress();
                    PageNavigator.applySchedulers(new ContactTask(contactPresenter)).subscribe(new ContactCallback(contactPresenter));
                    return;
                }
                tip = "请输入反馈内容";
            }
            ToastUtil.showToast(tip);
        }
    }
}
