/*
 * Pays through the Alipay SDK for a PayRequest. startPay posts worker message 16 after 300 ms. The
 * worker sends 32, calls payV2, sends 34, then sends a 35 message carrying the SDK result map.
 * handleMessage maps these codes to PayCallback calls, and the map's resultStatus decides between
 * success, cancel and failure texts.
 */
package app.pay.channel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import app.game.task.PayRequest;

import java.util.Map;
import java.util.Set;

public class AlipayChannel extends PayChannel<PayChannel.PayCallback> {

  public AlipayChannel(PayCallback view, Activity activity, PayRequest order) {
    super(view, activity, order);
  }

  @SuppressLint("NewApi")
  @Override
  public void handleMessage(Message msg) {
    // Code 36 expects a String in obj. A null or non-String obj falls back to the generic failure
    // text.
    switch (msg.what) {
      case 32:
        view.onPrepared();
        break;
      case 34:
        view.onFinished();
        break;
      case 35:
        if(msg.obj != null) {
          if(msg.obj instanceof Map) {
            Map<String, String> map = (Map<String, String>) msg.obj;
            String resultInfo = "";
            String resultStatus = null;

            if (map != null) {
              Set<String> keySet = map.keySet();
              for (String key : keySet) {
                if (TextUtils.equals(key,"resultStatus")) {
                  resultStatus = map.get(key);
                } else if (TextUtils.equals(key, "result")) {
                  resultInfo = map.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                  resultInfo = map.get(key);
                }
              }
            }

            // Only resultStatus decides the outcome. Statuses 8000 and 6002 give specific failure
            // texts, and any other or missing status, including null, gives the generic failure.
            if ("9000".equals(resultStatus)) {// 支付成功
              view.onSuccess();
            } else if ("6001".equals(resultStatus)) {// 支付取消
              view.onCancel();
            } else if ("8000".equals(resultStatus)) {// 支付结果确认中
              view.onFailure("正在处理交易，请稍候");
            } else if ("6002".equals(resultStatus)) {
              view.onFailure("网络连接错误");
            } else {// 支付失败
              view.onFailure("支付失败");
            }
            return;
          }
        }
        // Reached when obj is null or not a Map.
        view.onFailure("支付失败");
        break;
      case 36:
        Object message = msg.obj;
        if(message == null) {
          message = "支付失败";
        } else if(message instanceof String) {
          message = (String) message;
        } else {
          message = "支付失败";
        }
        view.onFailure((String) message);
        break;
      default:
        break;
    }
  }

  @SuppressLint("NewApi")
  @Override
  public void handleWorkerMessage(Message msg) {
    switch (msg.what) {
      case 16:
        String payInfo = order.payData;
        handler.sendEmptyMessage(32);
        PayTask aliPay = new PayTask(activity);
        // payV2 returns only after the payment flow ends, so 34 is sent after completion. true is
        // the SDK's show-loading flag.
        Map<String, String> aliResult = aliPay.payV2(payInfo, true);
        handler.sendEmptyMessage(34);
        msg = obtainMessage();
        msg.what = 35;
        msg.obj = aliResult;
        msg.sendToTarget();
        break;
    }
  }

  @Override
  public void startPay() {
    workerHandler.sendEmptyMessageDelayed(16, 300L);
  }

}
