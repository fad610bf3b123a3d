package com.obvadex.android.common.pay.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.obvadex.android.R;
import com.obvadex.android.common.pay.presenter.WeiXinPluginPresenter;
import com.obvadex.framework.base.BaseActivity;

import app.game.task.PayRequest;
import app.pay.channel.AlipayChannel;
import app.pay.channel.IpayNowChannel;
import app.pay.channel.PayChannel;
import app.pay.channel.PayOrderHandler;
import app.pay.channel.ServerPayChannel;
import app.pay.channel.WebPayChannel;
import app.pay.channel.WebPayPresenter;
import app.pay.channel2.FileUtils;
import app.pay.order.PayBackKeyListener;

/**
 * Pay host opened by FileUtils.startPay (request code 16). PayOrderHandler places the order (cmd
 * 201, from FileUtils.order/signKey/target); the reply's paytype picks the channel, which then runs
 * the payment. The result goes back as RESULT_OK with pay_result (1 paid, 2 failed, 3 cancelled),
 * pay_msg and pay_outorderid.
 * <p>
 * paytype to channel: 2 Alipay SDK; 12 Alipay page in a WebView; 201 and 202 pay page in the
 * browser; 3 and 13 iPayNow; 16 and 20 iPayNow WeChat plug-in. The channel code PAY_TYPE_COIN
 * pays a game order (target 1) from the coin balance with ServerPayChannel (cmd 203), no 201.
 */
public class PayOrderActivity extends BaseActivity implements PayOrderHandler.PayView, PayChannel.PayCallback {

    /** Channel code (beside 32 Alipay and 33 WeChat) for paying with the app's coins. */
    public static final int PAY_TYPE_COIN = 31;

    public PayOrderHandler orderHandler;
    public PayChannel<PayChannel.PayCallback> payChannel;
    public ProgressDialog progressDialog;
    /**
     * Time of the last back press on the progress dialog; see PayBackKeyListener.
     */
    public long startTime;
    public boolean finished;

    public static long getStartTime(PayOrderActivity activity) {
        return activity.startTime;
    }

    public static void setStartTime(PayOrderActivity activity, long time) {
        activity.startTime = time;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_pay_order;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求支付...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new PayBackKeyListener(this));
        if (FileUtils.order == null) {
            finishWithResult(2, "支付失败");
            return;
        }
        if (FileUtils.signKey == PAY_TYPE_COIN) {
            payChannel = new ServerPayChannel(this, this);
            payChannel.startPay();
            return;
        }
        orderHandler = new PayOrderHandler(this);
        orderHandler.workerHandler.sendEmptyMessage(16);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (payChannel != null) {
            payChannel.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (payChannel != null) {
            payChannel.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (payChannel != null) {
            payChannel.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (payChannel != null) {
            payChannel.onDestroy();
        }
        if (orderHandler != null) {
            orderHandler.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The channel for the order's paytype, or null for a type this app cannot pay.
     */
    public PayChannel<PayChannel.PayCallback> createChannel(PayRequest order) {
        switch (order.payType) {
            case 2:
                return new AlipayChannel(this, this, order);
            case 12:
                return new WebPayChannel(this, this, order);
            case 201:
            case 202:
                return new WebPayPresenter(this, this, order);
            case 3:
            case 13:
                return new IpayNowChannel(this, this, order);
            case 16:
            case 20:
                return new WeiXinPluginPresenter(this, this, order);
            default:
                return null;
        }
    }

    // ---------- PayOrderHandler.PayView ----------

    @Override
    public void onOrderReady(PayRequest response) {
        if (finished) {
            return;
        }
        payChannel = createChannel(response);
        if (payChannel == null) {
            finishWithResult(2, "支付失败");
            return;
        }
        payChannel.startPay();
    }

    @Override
    public void onOrderError(String message) {
        finishWithResult(2, message);
    }

    // ---------- both PayView and PayCallback ----------

    @Override
    public void onPrepared() {
        if (!finished && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void onFinished() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    // ---------- PayChannel.PayCallback ----------

    @Override
    public void onSuccess() {
        finishWithResult(1, "支付成功");
    }

    @Override
    public void onCancel() {
        finishWithResult(3, "支付已取消");
    }

    @Override
    public void onFailure(String message) {
        finishWithResult(2, message);
    }

    @Override
    public void onClose() {
        finishWithResult(3, "支付已取消");
    }

    /**
     * Returns the result to the page that started the payment, once.
     */
    public void finishWithResult(int code, String msg) {
        if (finished) {
            return;
        }
        finished = true;
        Intent data = new Intent();
        data.putExtra("pay_result", code);
        data.putExtra("pay_msg", msg);
        data.putExtra("pay_outorderid", payChannel instanceof ServerPayChannel ? FileUtils.currentCoinOrderId : FileUtils.orderId);
        setResult(RESULT_OK, data);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        finish();
    }
}
