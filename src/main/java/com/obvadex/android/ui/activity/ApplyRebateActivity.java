/*
 * Shows one paid order and collects the server, role and remark for a rebate claim; the screen
 * closes if no order is passed. On submit, the fields are checked, but only for orders that need a
 * role. They are then copied, with the order's name and amount, into a RechargeRecord. That
 * record, the order id and the option type are set on OrderPresenter, and message 17 is posted to
 * its worker handler. The OrderView callbacks below handle the reply.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;

import app.community.OrderPresenter;
import app.init.AppUtil;
import app.model.PayOrder;
import app.model.RechargeRecord;
import app.pay.channel2.FileUtils;
import app.util.ToastUtil;

/**
 * Rebate application form for one order ("KEY_DATA", a PayOrder; "KEY_OPT_TYPE" 0 single order, 1
 * merged orders). OrderPresenter sends it (cmd 704); on success APPLY_REBATE_SUCCESS is sent.
 */
public class ApplyRebateActivity extends BaseTitleActivity<OrderPresenter> implements OrderPresenter.OrderView, View.OnClickListener {
    public TextView mTvAppName;
    public TextView mTvMoney;
    public TextView mTvPayTime;
    public EditText mEtServerName;
    public EditText mEtRole;
    public EditText mEtRoleName;
    public EditText mEtRemark;
    public View mBtnSubmit;

    public PayOrder order;
    /**
     * Passed to the presenter unchanged as optype; 0 when the intent lacks KEY_OPT_TYPE.
     */
    public int optType;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_apply_rebate;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("申请返利");
        order = getIntent().getParcelableExtra("KEY_DATA");
        optType = getIntent().getIntExtra("KEY_OPT_TYPE", 0);
        // The toast says why the screen closes; nothing below runs for a null order.
        if (order == null) {
            ToastUtil.showToast("数据为空");
            finish();
            return;
        }
        mTvAppName = (TextView) findViewById(R.id.tv_app_name);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        mEtServerName = (EditText) findViewById(R.id.et_server_name);
        mEtRole = (EditText) findViewById(R.id.et_role);
        mEtRoleName = (EditText) findViewById(R.id.et_role_name);
        mEtRemark = (EditText) findViewById(R.id.et_remark);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mBtnSubmit.setOnClickListener(this);

        mTvAppName.setText("游戏：" + nonNull(order.getAppName()));
        mTvMoney.setText("充值金额：" + AppUtil.formatYuan(order.money));
        mTvPayTime.setText("充值时间：" + nonNull(order.getTimeString()));
        // The order's own server and role are filled in; the player can correct them.
        mEtServerName.setText(nonNull(order.getServerName()));
        mEtRole.setText(nonNull(order.getRole()));
        mEtRoleName.setText(nonNull(order.getRoleName()));
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered to this listener; clicks from any other view are
        // ignored.
        if (v != mBtnSubmit) {
            return;
        }
        String serverName = mEtServerName.getText().toString();
        String role = mEtRole.getText().toString();
        String roleName = mEtRoleName.getText().toString();
        // Server and role are asked for only when the order needs them (needRole 1).
        if (order.getNeedRole() == 1) {
            if (TextUtils.isEmpty(serverName)) {
                showToast("请输入区服名称");
                return;
            }
            // Either the role ID or the role name is enough; only both empty is rejected. Example:
            // with needRole 1, a filled server and only the role name abc, the form passes. With
            // needRole 0, both checks are skipped and empty fields go through.
            if (TextUtils.isEmpty(role) && TextUtils.isEmpty(roleName)) {
                showToast("请输入角色信息");
                return;
            }
        }
        // Text read from EditText is never null; empty fields are sent as empty strings.
        RechargeRecord record = new RechargeRecord();
        record.appName = order.getAppName();
        record.money = order.money;
        record.serverName = serverName;
        record.role = role;
        record.roleName = roleName;
        record.remark = mEtRemark.getText().toString();
        presenter.record = record;
        // A missing order ID is sent as an empty string.
        presenter.orderId = nonNull(order.orderId);
        presenter.optype = optType;
        hideSoftInput();
        // The loading dialog opened here is closed in both onOrderSuccess and onOrderFailed.
        showLoading();
        // record, orderId and optype are assigned first so they are already on the presenter when
        // the message is handled.
        presenter.workerHandler.sendEmptyMessage(17);
    }

    @Override
    public void onOrderSuccess() {
        hideLoading();
        ToastUtil.showToast("申请已提交");
        // The APPLY_REBATE_SUCCESS broadcast goes out before the screen finishes.
        FileUtils.sendBroadcast(new Intent("com.obvadex.android.APPLY_REBATE_SUCCESS"));
        finish();
    }

    @Override
    public void onOrderFailed() {
        // OrderPresenter has already shown the server's message.
        hideLoading();
    }

    /**
     * Used both for display and for prefilling the form, so null order fields show as empty rather
     * than as null.
     */
    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
