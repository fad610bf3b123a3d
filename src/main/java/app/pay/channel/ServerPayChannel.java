/*
 * startPay posts worker message 16 after 300 ms. The worker sends 32, runs the request, sends 34,
 * and stores the returned coin order id in FileUtils.currentCoinOrderId. It ends with 35 on
 * success or 36 carrying the server message. handleMessage maps those codes onto PayCallback.
 */
package app.pay.channel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;

import app.session.UserSession;

import com.obvadex.android.ThisApplication;

import app.game.task.CoinOrderResponse;
import app.pay.channel2.FileUtils;
import app.pay.model.PayOrder;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Pays from the account coin balance through server cmd 203. Takes no PayRequest and reads
 * FileUtils.order instead.
 */
public class ServerPayChannel extends PayChannel<PayChannel.PayCallback> {

  public ServerPayChannel(PayChannel.PayCallback view, Activity activity) {
    // The inherited order field stays null for this channel.
    super(view, activity, null);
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
      case 35:
        view.onSuccess();
        break;
      // Code 36 expects a String in obj. A null or non-String obj falls back to the generic
      // failure text.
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
        handler.sendEmptyMessage(32);
        UserSession.getUserId();
        UserSession.getUsername();
        UserSession.getToken();

        ThisApplication.getPlatformId();
        // FileUtils.order must be set before the worker runs. A null order throws at the money
        // read.
        PayOrder order = FileUtils.order;
        int money = order.money;
        String appOrderId = order.appOrderId;
        String serverId = order.serverId;
        String serverName = order.serverName;
        String roleId = order.roleId;
        String roleName = order.roleName;
        String roleLevel = order.roleLevel;
        String extra = order.ext;
        String currency = order.currency;
        CoinOrderResponse task = new CoinOrderResponse();
        ArrayList<Hashtable<String, Object>> args = new ArrayList<Hashtable<String, Object>>();
        Hashtable<String, Object> param = new Hashtable<String, Object>();
        param.put("cmd", 203);
        // appid and target are fixed for every request, and currency falls back to CNY when null.
        param.put("appid", 99L);
        param.put("target", 1);
        // ---------- 支付信息 -----------
        param.put("money", money);
        // Hashtable rejects null values, so serverid, role and rolename must be non-null or put
        // throws NullPointerException. A null apporderid or ext is sent as "".
        param.put("apporderid", appOrderId != null ? appOrderId : "");

        // ---------- 角色信息 -----------
        param.put("serverid", serverId);
        param.put("role", roleId);
        param.put("rolename", roleName);

        param.put("ext", extra != null ? extra : "");

        param.put("servername", serverName != null ? serverName : "");
        param.put("rolelevel", roleLevel != null ? roleLevel : "");
        param.put("currency", currency != null ? currency : "CNY"); // 币种信息
        args.add(param);
        // success, coinOrderId, coinAmount and the message are read right after request returns,
        // so they must be set by then.
        task.request(task.new Endpoint(), args);
        handler.sendEmptyMessage(34);
        // Stored before success is checked, so a failed request still overwrites the previous id.
        FileUtils.currentCoinOrderId = (task.coinOrderId);
        if(task.success) {
          // The session balance is updated only when a user is in the session. A null userInfo
          // skips the update, but success is still reported.
          if (UserSession.userInfo != null) {
            UserSession.userInfo.coin = task.coinAmount;
          }
          // 35 carries no obj, because handleMessage only calls onSuccess for it.
          msg = obtainMessage();
          msg.what = 35;
        } else {
          msg = obtainMessage();
          msg.what = 36;
          msg.obj = task.getMessage();
        }
        msg.sendToTarget();
        break;
    }
  }

  @Override
  public void startPay() {
    workerHandler.sendEmptyMessageDelayed(16, 300L);
  }

}
