/*
 * Runs a browser-based payment. startPay posts PayUrlLauncher 300 ms later, which opens the pay
 * URL and sets webLaunched. When the activity later resumes, onResume shows the preparing state
 * and schedules WORKER_INIT 3 seconds out. The worker queries the order by payOrderId, refreshes
 * and broadcasts user info when it gets some, and sends the state back. handleMessage turns that
 * state into a success or failure result followed by onFinished.
 */
package app.pay.channel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.game.task.OrderResponse;
import app.game.task.PayRequest;
import app.log.Logger;
import app.pay.channel2.FileUtils;
import app.session.UserSession;

public class WebPayPresenter extends PayChannel<PayChannel.PayCallback> {
    private static final int HANDLER_PREPARE = 32;// 准备下单
    private static final int HANDLER_FINISH = 34;// 下单结束
    /**
     * Despite its name this code carries every query result, success included; arg1 holds the
     * order state.
     */
    private static final int HANDLER_ERROR = 36;// 查询结果返回
    private static final int WORKER_INIT = 16;// WORKER查询信号
    /**
     * 是否已启动支付
     **/
    public boolean webLaunched;
    /**
     * Set by PayUrlLauncher from the order just before launching, and read by the worker's query.
     */
    public String payOrderId;


    public WebPayPresenter(PayCallback callback, Activity context,
                           PayRequest order) {
        super(callback, context, order);
    }

    @Override
    @SuppressLint("NewApi")
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HANDLER_PREPARE:
                this.callback.onPrepared();
                break;
            case HANDLER_FINISH:
                this.callback.onFinished();
                break;
            case HANDLER_ERROR:
                // FINISH is only queued here, so the callback from showPayResult runs first and
                // onFinished follows.
                handler.sendEmptyMessage(HANDLER_FINISH);
                // Only state 1 counts as success; any other state, such as 0 or 2, is a failure
                // carrying the query message, which showPayResult replaces with "请求支付失败" when
                // empty.
                if (msg.arg1 == 1) {
                    showPayResult(1, "充值成功");
                } else {
                    showPayResult(2, (String) msg.obj);
                }
                break;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void handleWorkerMessage(Message msg) {
        switch (msg.what) {
            case WORKER_INIT:
                OrderResponse order = new OrderResponse();
                order.queryOrder(payOrderId);
                Message mainMsg = obtainMessage();
                mainMsg.what = HANDLER_ERROR;
                // User info is replaced, saved and broadcast only when the query succeeded with
                // order info, whatever the order state.
                if (order.success && order.orderInfo != null) {
                    UserSession.userInfo = order.orderInfo;
                    FileUtils.saveUserInfo(UserSession.userInfo);
                    Intent userInfoIntent = new Intent("com.obvadex.android.ACTION_USERINFO_CHANGED");
                    FileUtils.sendBroadcast(userInfoIntent);
                }
                mainMsg.arg1 = order.orderState;// 订单状态
                mainMsg.obj = order.getMessage();// 查询结果
                mainMsg.sendToTarget();
                break;
        }
    }

    /**
     * 显示支付结果
     *
     * @param result       1：支付成功,
     *                     2:支付失败,
     *                     3:支付取消
     * @param errorMessage 失败时显示的信息
     */
    public final void showPayResult(int result, String errorMessage) {
        String msg = "";
        switch (result) {
            case 1:
                this.callback.onSuccess();
                msg = "支付流程结果：成功";
                break;
            case 2:
                this.callback.onFailure(TextUtils.isEmpty(errorMessage) ? "请求支付失败"
                        : errorMessage);
                msg = "支付流程结果：失败";
                break;
            case 3:
                this.callback.onCancel();// 支付取消
                msg = "支付流程结果：取消";
                break;
            // Codes outside 1 to 3 return without calling the callback or logging.
            default:
                return;
        }
        Logger.log("egapp", msg);
    }


    @Override
    public void startPay() {
        // The Handler binds to the calling thread's Looper, so startPay must run on a thread that
        // has one.
        new Handler().postDelayed(new PayUrlLauncher(this), 300);
    }

    @Override
    public void onResume() {
        // Resumes before any launch do nothing; webLaunched is never reset here, so every later
        // resume queries again.
        if (webLaunched) {
            Logger.log("cysdk", "alipay web result query...");
            // Dropping any pending query first means quick successive resumes lead to a single
            // query 3 seconds after the last one.
            workerHandler.removeMessages(WORKER_INIT);
            handler.sendEmptyMessage(HANDLER_PREPARE);
            workerHandler.sendEmptyMessageDelayed(WORKER_INIT, 3000);
        }
    }
}
