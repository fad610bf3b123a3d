/*
 * Opens the payment page for a WebPayPresenter: it records the order id, reads "url" from the
 * order's payData JSON and starts an ACTION_VIEW intent. It then sets webLaunched so onResume
 * queries the result. A parse or launch failure reports failure through showPayResult(2, ...).
 */
package app.pay.channel;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public class PayUrlLauncher implements Runnable {
    public final WebPayPresenter owner;

    public PayUrlLauncher(WebPayPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // 跳转支付界面
        try {
            owner.payOrderId = owner.order.orderId;
            JSONObject jo = new JSONObject(owner.order.payData);
            String url = jo.optString("url", "");
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(url));
            owner.activity.startActivity(intent);
            owner.webLaunched = true;
        } catch (Exception e) {
            e.printStackTrace();
            owner.showPayResult(2, "请求支付失败");
        }
    }
}
