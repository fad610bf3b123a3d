/*
 * Lists the user's rebate applications through BaseListActivity, with NoticeRequest as the
 * presenter and RebateHistoryAdapter for the rows. The header shows the optional history text from
 * AppUtil.extraConfig. Logged-out users are sent away before the list is set up. Tapping a row
 * opens ApplyDetailActivity with the tapped record.
 */
package com.obvadex.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;

import app.base.BaseRecyclerAdapter;
import app.community.NoticeRequest;
import app.core.ActivityStack;
import app.init.AppUtil;
import app.model.ApplyHistory;
import app.model.RechargeRecord;
import app.navigation.PageNavigator;
import app.ui.adapters.RebateHistoryAdapter;
import app.util.ToastUtil;

/**
 * 返利申请历史
 */
public class RebateHistoryActivity extends BaseListActivity<NoticeRequest, RechargeRecord> implements NoticeRequest.NoticeListener {

    public TextView introView;

    @Override
    public View getHeaderView() {
        // The header is inflated with no parent.
        View view = LayoutInflater.from(this).inflate(R.layout.app_view_header_rebate_history_list, null);
        introView = (TextView) view.findViewById(R.id.tv_intro);

        ApplyHistory extraConfig = AppUtil.extraConfig;
        // The intro is rendered as HTML only when extraConfig exists and its history text is
        // non-empty; otherwise the view is hidden.
        if (extraConfig != null && !TextUtils.isEmpty(extraConfig.history)) {
            introView.setVisibility(View.VISIBLE);
            introView.setText(Html.fromHtml(extraConfig.history));
        } else {
            introView.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public String getEmptyText() {
        return "暂无申请记录";
    }

    @Override
    public NoticeRequest createPresenter() {
        return new NoticeRequest(this);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new RebateHistoryAdapter();
    }

    @Override
    public void initListView() {
        // The login check comes before super.initListView, so a closing screen never sets up its
        // list.
        if (!UserSession.isLoggedIn()) {
            finish();
            return;
        }

        super.initListView();
        setTitleText("申请记录");
        // This shows the service icon in the title bar and opens the service center when it is
        // tapped.
        showTitleButton(R.id.iv_title_service, view -> { // 客服
            PageNavigator.openServiceCenter();
        });
    }

    @Override
    public void onItemClick(int position, RechargeRecord data) {
        // A null row shows a toast instead of opening the detail page.
        if (data == null) {
            ToastUtil.showToast("数据为空");
            return;
        }

        // The detail page is started from the top activity in ActivityStack, not from this
        // activity. If the stack has no top activity, the tap does nothing.
        Activity topActivity = ActivityStack.getInstance().getTopActivity();
        if (topActivity == null) {
            return;
        }

        Intent intent = new Intent(topActivity, ApplyDetailActivity.class);
        intent.putExtra("KEY_DATA", data);
        topActivity.startActivity(intent);
    }

}
