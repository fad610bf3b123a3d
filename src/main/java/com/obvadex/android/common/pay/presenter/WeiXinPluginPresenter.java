package com.obvadex.android.common.pay.presenter;

import android.app.Activity;

import com.ipaynow.plugin.api.IpaynowPlugin;
import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

import app.game.task.PayRequest;
import app.pay.channel.PayChannel;
import app.pay.channel.PayResultNotifier;

/**
 * WeChat pay through the iPayNow WeChat plug-in. The plug-in's answer comes to ResultReceiver and
 * is handed to callback on the main thread by PayResultNotifier, which reaches the running payment
 * through currentPresenter.
 */
public class WeiXinPluginPresenter extends PayChannel<PayChannel.PayCallback> {

    /**
     * The payment in progress; PayResultNotifier clears it once the result is delivered.
     */
    public static WeiXinPluginPresenter currentPresenter;

    public ResultReceiver resultReceiver;

    public WeiXinPluginPresenter(PayChannel.PayCallback callback, Activity activity, PayRequest order) {
        super(callback, activity, order);
        this.resultReceiver = new ResultReceiver();
        IpaynowPlugin.getInstance().init(activity);
    }

    @Override
    public void startPay() {
        currentPresenter = this;
        IpaynowPlugin.getInstance().setCallResultReceiver(resultReceiver).pay(order.payData);
    }

    /**
     * Receives the plug-in's result code (00 success, 02 cancelled, others failed).
     */
    public class ResultReceiver implements ReceivePayResult {
        @Override
        public void onIpaynowTransResult(ResponseParams response) {
            handler.post(new PayResultNotifier(this, response == null ? null : response.respCode));
        }
    }
}
