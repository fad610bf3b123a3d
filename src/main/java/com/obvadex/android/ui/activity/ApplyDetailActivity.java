/*
 * Shows a read-only summary of one rebate application. The record is taken from the intent, each
 * field is written as a labelled line, and null text is shown as empty. The screen closes at once
 * when no record is passed. The contact button is handled by ApplyDetailClickHandler, which
 * receives this activity.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.base.BasePresenter;
import app.model.RechargeRecord;
import app.ui.handlers.ApplyDetailClickHandler;

/**
 * Detail of one rebate application (RechargeRecord in "KEY_DATA", from RebateHistoryActivity); the
 * button opens the service center.
 */
public class ApplyDetailActivity extends BaseTitleActivity {
    public TextView mTvAppName;
    public TextView mTvMoney;
    public TextView mTvPayTime;
    public TextView mTvServerName;
    public TextView mTvRole;
    public TextView mTvRoleName;
    public TextView mTvRemark;
    public TextView mTvApplyTime;

    public RechargeRecord record;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_apply_detail;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTitleText can be used here because BaseTitleActivity.onCreate has already found the
        // title view.
        setTitleText("申请详情");
        record = getIntent().getParcelableExtra("KEY_DATA");
        // Returning right after finish keeps the lookups and setText calls below from running on a
        // null record.
        if (record == null) {
            finish();
            return;
        }
        mTvAppName = (TextView) findViewById(R.id.tv_app_name);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        mTvServerName = (TextView) findViewById(R.id.tv_server_name);
        mTvRole = (TextView) findViewById(R.id.tv_role);
        mTvRoleName = (TextView) findViewById(R.id.tv_role_name);
        mTvRemark = (TextView) findViewById(R.id.tv_remark);
        mTvApplyTime = (TextView) findViewById(R.id.tv_apply_time);
        findViewById(R.id.btn_contact_service).setOnClickListener(new ApplyDetailClickHandler(this));

        mTvAppName.setText("游戏：" + nonNull(record.getAppName()));
        mTvMoney.setText("充值金额：" + record.getMoneyText());
        mTvPayTime.setText("充值时间：" + nonNull(record.payTimeString));
        mTvServerName.setText("区服：" + nonNull(record.serverName));
        mTvRole.setText("角色ID：" + nonNull(record.getRole()));
        mTvRoleName.setText("角色名：" + nonNull(record.roleName));
        mTvRemark.setText("备注：" + nonNull(record.getRemark()));
        mTvApplyTime.setText("申请时间：" + nonNull(record.getTimeString()));
    }

    /**
     * Keeps a missing field from appearing as the text null, which is what string concatenation
     * makes of a null reference.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
