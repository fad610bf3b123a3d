/*
 * Applies a payment result code to the current WeiXinPluginPresenter's callback: "00" is success,
 * "02" is cancel, and any other code, including null, is a failure. It then clears
 * currentPresenter, so it runs once per payment while a presenter is current.
 */
package app.pay.channel;

import android.text.TextUtils;

import com.obvadex.android.common.pay.presenter.WeiXinPluginPresenter;

/**
 * <p>支付结果通知
 */
public class PayResultNotifier implements Runnable {
    public final String resultCode;

    public PayResultNotifier(WeiXinPluginPresenter.ResultReceiver receiver, String resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public void run() {
        if (TextUtils.equals(resultCode, "00")) {
            WeiXinPluginPresenter.currentPresenter.callback.onSuccess();
        } else if (TextUtils.equals(resultCode, "02")) {
            WeiXinPluginPresenter.currentPresenter.callback.onCancel();//支付取消
        } else {
            WeiXinPluginPresenter.currentPresenter.callback.onFailure("支付失败");
        }
        WeiXinPluginPresenter.currentPresenter = null;
    }
}
