/*
 * Pays through the Ipaynow plugin. The constructor initialises the plugin with the activity.
 * startPay registers this object as the result receiver and passes order.payData.
 * onIpaynowTransResult maps the response code to a PayCallback call: 00 is success, 02 is cancel,
 * 01 and 03 build a failure text with the reason, and any other code is generic failure.
 */
package app.pay.channel;

import android.app.Activity;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

import app.game.task.PayRequest;

public class IpayNowChannel extends PayChannel<PayChannel.PayCallback> implements ReceivePayResult {

  public IpayNowChannel(PayCallback view, Activity activity, PayRequest order) {
    super(view, activity, order);
    // Initialisation runs once per channel instance, before startPay can call pay.
    IpaynowPlugin.getInstance().init(activity);
  }

  @Override
  public void startPay() {
    String tn = order.payData;
    IpaynowPlugin.getInstance().setCallResultReceiver(this).pay(tn);
  }

  @Override
  public void onIpaynowTransResult(ResponseParams response) {
    // A null response counts as not paid and is reported as failure.
    if (response == null) {
      view.onFailure("未支付");
      return;
    }
    String respCode = response.respCode;
    String errorCode = response.errorCode;
    String respMsg = response.respMsg;
    if ("00".equals(respCode)) {
      view.onSuccess();
    } else if ("02".equals(respCode)) {
      view.onCancel();
    } else {
      StringBuilder builder = new StringBuilder();
      if ("01".equals(respCode)) {
        builder.append("交易状态:失败").append("\n");
        builder.append("错误码:").append(errorCode);
        builder.append(new StringBuilder().append("原因:").append(respMsg).toString());
      } else if ("03".equals(respCode)) {
        // "交易状态:未知\n" + "原因:"+response.respMsg;
        builder.append("交易状态:未知").append("\n");
        builder.append(new StringBuilder().append("原因:").append(respMsg).toString());
      } else {
        builder.append("支付失败");
      }
      view.onFailure(builder.toString());
    }
  }

}
