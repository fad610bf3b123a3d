/*
 * Shows a payment page from the html inside order.payData in a WebView, then checks the order with
 * the server. startPay loads the page after 300 ms and sets pageLoaded. Each later onStart call
 * schedules worker message 16 after 3 s. That message queries the order, refreshes stored user
 * info on success and sends 36 with the order state. handleMessage turns 36 into showResult, where
 * state 1 is success and every other state is failure with the server message.
 */
package app.pay.channel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.session.UserSession;

import app.game.task.OrderResponse;
import app.game.task.PayRequest;
import app.model.UserInfo;
import app.pay.channel2.FileUtils;
import app.log.Logger;

import org.json.JSONObject;

public class WebPayChannel extends PayChannel<PayChannel.PayCallback> {

  /**
   * Copied from order.orderId just before the page loads and used by the later order query.
   */
  public String orderNo;
  /**
   * Set only after the html loaded without an exception. onStart does nothing until then.
   */
  public boolean pageLoaded;
  public WebView webView;

  public WebPayChannel(PayCallback view, Activity activity, PayRequest payOrder) {
    super(view, activity, payOrder);
    webView = new WebView(activity);
    webView.setBackgroundColor(Color.TRANSPARENT);
    webView.setHorizontalScrollBarEnabled(false);
    if (Build.VERSION.SDK_INT >= 21) {
      CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDefaultTextEncodingName("utf-8");
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setUserAgentString(webSettings.getUserAgentString());
    webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());
    // Each setting block catches its own exception, so a cache failure does not skip the database
    // setup.
    try {
      webSettings.setAppCacheEnabled(true);
      webSettings.setAppCachePath(context.getDir("cache", 0).getAbsolutePath());
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      webSettings.setDatabaseEnabled(true);
      webSettings.setDatabasePath(context.getDir("database", 0).getAbsolutePath());
    } catch (Exception e) {
      e.printStackTrace();
    }
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setDomStorageEnabled(true);

    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
  }

  @SuppressLint("NewApi")
  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 32:
        view.onPrepared();
        break;
      case 34:
        view.onFinished();
        break;
      case 36:
        // The worker sends 32 but never 34, so 34 is sent here to end the prepared state before
        // the result is shown.
        handler.sendEmptyMessage(34);
        int result = msg.arg1;
        // arg1 holds task.orderState whether or not the query succeeded. Only 1 is success; every
        // other value, including 0, goes to failure with the server message.
        if (result == 1) {
          showResult(1, "充值成功");
        } else {
          showResult(2, (String) msg.obj);
        }
        break;
    }
  }

  @SuppressLint("NewApi")
  @Override
  public void handleWorkerMessage(Message msg) {
    switch (msg.what) {
      case 16:
        handler.sendEmptyMessage(32);
        OrderResponse task = new OrderResponse();
        // Only onStart posts 16 in this class, and it requires pageLoaded, which is set after
        // orderNo. orderNo is therefore assigned by this point.
        task.queryOrder(orderNo);
        msg = obtainMessage();
        msg.what = 36;
        boolean success = task.success;
        if (success) {
          UserInfo orderInfo = task.orderInfo;
          if (orderInfo != null) {
            // On success the returned user info replaces the session copy, is saved, and is
            // announced with the USERINFO_CHANGED broadcast.
            UserSession.userInfo = orderInfo;
            FileUtils.saveUserInfo(orderInfo);
            Intent intent = new Intent("com.obvadex.android.ACTION_USERINFO_CHANGED");
            FileUtils.sendBroadcast(intent);
          }
        }

        msg.arg1 = task.orderState;
        String message = task.getMessage();
        msg.obj = message;
        msg.sendToTarget();
        break;
    }
  }

  @Override
  public void onStart() {
    if(pageLoaded) {
      Logger.print("cysdk", "alipay web result query...");
      // Removing any pending 16 first means repeated onStart calls within 3 s produce one query,
      // timed from the last call.
      workerHandler.removeMessages(16);
      handler.sendEmptyMessage(32);
      workerHandler.sendEmptyMessageDelayed(16, 3000L);
    }
  }

  /**
   * Only results 1, 2 and 3 call the view and log. Any other value does nothing.
   */
  public final void showResult(int payResult, String message) {
    String text = "";
    switch (payResult) {
      case 1:
        view.onSuccess();
        text = "成功";
        break;
      case 2:
        view.onFailure(TextUtils.isEmpty(message) ? "请求支付失败" : message);
        text = "失败";
        break;
      case 3:
        view.onCancel();
        text = "取消";
        break;
    }
    if (text.length() > 0) {
      Logger.print("egapp", "支付流程结果："+ text);
    }
  }

  @Override
  public void startPay() {
    // new Handler() binds to the calling thread's Looper, so startPay must run on a thread that
    // has one.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        try {
          orderNo = order.orderId;
          // payData must be JSON. A missing html field loads an empty page, and invalid JSON
          // reports failure without setting pageLoaded.
          JSONObject info = new JSONObject(order.payData);
          String content = info.optString("html", "");
          webView.loadData(content, "text/html", "utf-8");
          pageLoaded = true;
        } catch (Exception e) {
          e.printStackTrace();
          showResult(2, "请求支付失败");
        }
      }
    }, 300L);
  }

}
