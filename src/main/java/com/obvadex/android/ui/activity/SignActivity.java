/*
 * Shows the daily sign-in screen. On creation it leaves at once for a logged-out user; otherwise
 * it sets up a blocking progress dialog, a status helper over mLayoutContainer and two day-list
 * rows, and asks the presenter to reload user info. The presenter answers through the SignView
 * methods: showLoading and showRetryState swap the status view, while showSignInfo and
 * onSignResult both end in renderSignInfo, which redraws the scores, the sign button and the
 * seven-day calendar. The signed flag that renderSignInfo sets decides in onClick whether a tap on
 * the sign button starts a request or only shows a toast.
 */
package com.obvadex.android.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.adapter.SignDayListAdapter;
import com.obvadex.android.ui.widgets.LinkTextView;

import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.init.AppUtil;
import app.model.DayCheckIn;
import app.community.UserInfoCallback;
import app.community.UserInfoReceiver;
import app.community.SignTaskFactory;
import app.ui.handlers.SignRefreshClickListener;
import app.base.BasePresenter;
import app.core.ActivityStack;
import app.util.ToastUtil;
import app.util.TextBuilder;

import java.util.List;

public class SignActivity extends BaseTitleActivity<UserInfoReceiver> implements UserInfoReceiver.SignView,
        View.OnClickListener {

    public LinearLayout mLayoutContainer;
    public RecyclerView mRecyclerView1;
    public RecyclerView mRecyclerView2;
    public TextView mTvSign;
    public TextView mTvComplementSigned;
    public TextView mTvSignScore;
    public TextView mTvTomorrowSignScore;
    public TextView mTvContinuedSignState;
    public TextView mTvIntegralNums;
    public LinkTextView mTvSignRule;

    /**
     * Non-cancelable dialog shown while a sign-in request runs; onSignResult or onSignInFinished
     * dismisses it.
     */
    public ProgressDialog progressDialog;
    // 状态布局
    public StatusViewHelper stateLayout;
    /**
     * firstRowAdapter holds the first four days of the week list and secondRowAdapter the last
     * three.
     */
    public SignDayListAdapter firstRowAdapter;
    public SignDayListAdapter secondRowAdapter;
    /**
     * True when the last rendered state had todaySigned == 1; onClick uses it to refuse a repeat
     * sign-in.
     */
    public boolean signed;

    // 供重试监听器获取当前 presenter
    public static BasePresenter presenterOf(SignActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_sign;
    }

    @Override
    public UserInfoReceiver createPresenter() {
        return new UserInfoReceiver(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked after super.onCreate; the early return means a logged-out user never triggers a
        // request or any adapter setup.
        if (!UserSession.isLoggedIn()) {
            finish();
            return;
        }

        // 设置标题
        setTitleText("");

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        // mLayoutContainer must already be set here; showLoading, showRetryState and showSignInfo
        // all go through this helper.
        stateLayout = new StatusViewHelper(mLayoutContainer);
        // The presenter reports back through the SignView callbacks below.
        presenter.reloadUserInfo();

        // Dynamic change the view's height, 保证item大小一样
        mRecyclerView1.setHasFixedSize(false);
        // 禁止recyclerView滑动
        mRecyclerView1.setNestedScrollingEnabled(false);

        firstRowAdapter = new SignDayListAdapter();
        mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView1.setAdapter(firstRowAdapter);


        // Dynamic change the view's height, 保证item大小一样
        mRecyclerView2.setHasFixedSize(false);
        // 禁止recyclerView滑动
        mRecyclerView2.setNestedScrollingEnabled(false);

        secondRowAdapter = new SignDayListAdapter();
        mRecyclerView2.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView2.setAdapter(secondRowAdapter);
    }

    @Override
    public void showLoading() {
        stateLayout.showEmptyView("正在请求数据...");
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void onSignInFinished() {
        progressDialog.dismiss();
    }

    @Override
    public void showRetryState() {
        // The message is empty; the listener gets this activity so that a tap can reach the
        // presenter again.
        stateLayout.showErrorView("", new SignRefreshClickListener(this));
    }

    @Override
    public void showSignInfo(String integralNums, String signScore, String signRuleText,
                             String continueSignText, int todaySigned, List<DayCheckIn> dayList,
                             boolean canBackUpSign) {
        stateLayout.clearView();

        // Concatenating with an empty string turns a null rule into the text "null" instead of
        // throwing; the rule is parsed as HTML so server markup is rendered.
        mTvSignRule.setText(Html.fromHtml("" + signRuleText));

        renderSignInfo(integralNums, signScore, continueSignText, todaySigned, dayList, canBackUpSign);
    }

    @Override
    public void setIntegralNums(String integralNums) {
        mTvIntegralNums.setText(integralNums);
    }

    /**
     * 开始签到成功返回
     */
    @Override
    public void onSignResult(String integralNums, String signScore, String showDialogText,
                             String continueSignText, int todaySigned, List<DayCheckIn> dayList,
                             boolean canBackUpSign) {
        // Closes the dialog opened by the sign-button click before redrawing; an empty dialog text
        // means no toast.
        progressDialog.dismiss();

        if (!TextUtils.isEmpty(showDialogText)) {
            showToast(showDialogText);
        }

        renderSignInfo(integralNums, signScore, continueSignText, todaySigned, dayList, canBackUpSign);
    }

    /**
     * 刷新签到信息
     */
    public final void renderSignInfo(String integralNums, String signScore, String continueSignText,
                                     int todaySigned, List<DayCheckIn> dayList, boolean showComplement) {
        // The make-up sign-in link is shown only when the server allows it.
        mTvComplementSigned.setVisibility(showComplement ? View.VISIBLE : View.GONE);
        mTvContinuedSignState.setText(Html.fromHtml("" + continueSignText));
        // Exactly one of the two score views is visible. todaySigned == 1 shows the tomorrow score
        // with no sign; any other value shows today's score with a plus, so signScore "5" becomes
        // "+5".
        mTvSignScore.setVisibility(todaySigned == 1 ? View.GONE : View.VISIBLE);
        mTvTomorrowSignScore.setVisibility(todaySigned == 1 ? View.VISIBLE : View.GONE);
        mTvSignScore.setText((todaySigned == 1 ? "" : "+") + signScore);
        mTvTomorrowSignScore.setText((todaySigned == 1 ? "" : "+") + signScore);

        // 渲染顶部
        setIntegralNums(integralNums);

        // Mirrors todaySigned so that onClick can block a second sign-in.
        signed = todaySigned == 1;
        mTvSign.setText(todaySigned == 1 ? "" : "");
        mTvSign.setTextColor(getResources().getColorStateList(todaySigned == 1 ?
                R.color.app_selector_text_color_gray : R.color.app_selector_common_btn_text));
        mTvSign.setBackgroundResource(todaySigned == 1 ?
                R.drawable.app_selector_magic_has_ordered : R.drawable.app_selector_magic_download);

        // 刷新列表
        firstRowAdapter.clear();
        // Both rows are cleared before the size check, so a null list, or one that does not hold
        // exactly seven days, leaves the calendar empty instead of showing stale days.
        secondRowAdapter.clear();
        if (dayList == null || dayList.size() != 7) {    // 保证是7天
            return;
        }

        // 渲染 签到日历
        firstRowAdapter.addAll(dayList.subList(0, 4));
        firstRowAdapter.notifyDataSetChanged();
        secondRowAdapter.addAll(dayList.subList(4, 7));
        secondRowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_svip_ad:
                PageNavigator.openSvip();
                break;

            case R.id.tv_sign:
                // 每天点击签到 统计
                if (!this.signed) {
                    // Runs only while signed is false. It shows the progress dialog through the
                    // presenter's view, then subscribes a UserInfoCallback to the sign task that
                    // SignTaskFactory builds, wrapped by PageNavigator.applySchedulers. The click
                    // is logged right away, whatever the request's later outcome.
                    UserInfoReceiver signPresenter = presenter;
                    signPresenter.view.showProgress();
                    PageNavigator.applySchedulers(new SignTaskFactory(signPresenter)).subscribe(new UserInfoCallback(signPresenter));
                    AppUtil.logPageEvent("ACTION_CLICK_SIGN_IN_BTN", "", "");
                } else {
                    ToastUtil.showToast("您今天已签到，请勿重复签到");
                }
                break;

            case R.id.tv_complement_signed: {
                // 点击 补签
                Activity curActivity = ActivityStack.getInstance().getTopActivity();
                if (curActivity != null) {
                    TextBuilder.startActivity(curActivity, ReSignActivity.class);
                }
                break;
            }

            case R.id.tv_integral_mall:
                PageNavigator.openIntegralMall();
                break;

            default:
                break;
        }

    }

}
