/*
 * Places a payment order on a worker thread and reports its progress to a PayView. On WORKER_INIT
 * the worker queues PREPARE and reads the pending order, signKey and target from FileUtils
 * statics, so FileUtils.order must be set first. It then builds one parameter table with cmd 201,
 * sends it synchronously through PayRequest and queues FINISH. It stores the returned order id in
 * FileUtils.orderId and queues either PREPARED with the request or ERROR with its message.
 * handleMessage turns those codes into PayView calls.
 */
package app.pay.channel;

import android.annotation.SuppressLint;
import android.os.Message;

import app.base.BaseBackgroundPresenter;
import app.game.task.PayRequest;
import app.pay.channel2.FileUtils;
import app.pay.model.PayOrder;
import app.session.UserSession;
import app.util.TextBuilder;

import com.obvadex.android.ThisApplication;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.UUID;

public class PayOrderHandler extends BaseBackgroundPresenter<PayOrderHandler.PayView>{
	
	
	/**
	 * For each order attempt onPrepared and onFinished bracket the request, then exactly one of
	 * onOrderReady or onOrderError follows.
	 */
	public interface PayView {
		public void onPrepared();
		public void onFinished();
		public void onOrderReady(PayRequest response);
		public void onOrderError(String message);
	}
	
	public PayOrderHandler(PayView view) {
		super(view);
	}
	
	@Override
	@SuppressLint("NewApi")
	public void handleWorkerMessage(Message msg) {
		switch (msg.what) {
		case WORKER_INIT:
			handler.sendEmptyMessage(HANDLER_PREPARE);
			String user = UserSession.getUserId();
			String username=UserSession.getUsername();
			// The app id is a fixed 99, sent as "appid".
			long appId = 99L;// 游戏标识
			ThisApplication.getPlatformId();
			final int signKey = FileUtils.signKey;
			final int target = FileUtils.target;
			final PayOrder order = FileUtils.order;
			// payType takes the order's money field and goes to TextBuilder.putPair together with
			// signKey and the keys "paytype" and "money".
			final int payType = order.money;//支付类型
			final String serverId = order.serverId;//游戏服务器区号
			final String serverName = order.serverName;//游戏服务器名称
			final String gameRole = order.roleId;//游戏角色id
			final String gameRoleName = order.roleName;//游戏角色名称
			final String rolelebels = order.roleLevel;//游戏角色等级
			final String attachInfo = order.ext;//商家自定信息
			final String currency=order.currency;
			// With target 1 the game's own order id is sent; any other target sends a fresh random
			// UUID, so each attempt gets a new id.
			final String orderNum = target == 1 ? order.appOrderId : UUID
					.randomUUID().toString();
			PayRequest payRequest=new PayRequest();
			// 参数列表
			ArrayList<Hashtable<String, Object>> paramList = new ArrayList<Hashtable<String, Object>>();
			// Hashtable rejects null values, which is why each string below is replaced by ""
			// before put.
			Hashtable<String, Object> params = new Hashtable<String, Object>();
			params.put("cmd", 201);
			params.put("username", username==null?"":username);
			params.put("appid", appId);
			params.put("target", target);
			TextBuilder.putPair(signKey, params, "paytype", payType, "money");
			params.put("apporderid", orderNum==null?"":orderNum);
			params.put("serverid", serverId==null?"":serverId);
			params.put("role", gameRole==null?"":gameRole);// 游戏角色
			params.put("rolename", gameRoleName==null?"": gameRoleName);// 游戏角色名称
			params.put("ext", attachInfo==null?"":attachInfo);// 商家自定义信息
			params.put("userid", user==null?"":user);// 游戏用户id
			params.put("servername",serverName==null?"":serverName);
			params.put("rolelevel",rolelebels==null?"":rolelebels);
			// A missing currency defaults to "CNY" rather than an empty string.
			params.put("currency",currency==null?"CNY":currency);
			paramList.add(params);
			// Blocks the worker until the request completes; success and the order id are read
			// from payRequest afterwards.
			payRequest.request(payRequest.new PayTask(), paramList);
			// FINISH is queued before the result message, so the view sees onFinished before
			// onOrderReady or onOrderError.
			handler.sendEmptyMessage(HANDLER_FINISH);
			// Overwritten on every attempt, including failed ones.
			FileUtils.orderId=payRequest.orderId;
			Message mainMsg = obtainMessage();
			if (payRequest.success) {
				mainMsg.what = HANDLER_PREPARED;
				mainMsg.obj = payRequest;
			} else {
				mainMsg.what = HANDLER_ERROR;
				mainMsg.obj = payRequest.getMessage();
			}
			mainMsg.sendToTarget();
			break;
		}
	}
	
	/**
	 * 16 is handled by the worker; 32 to 36 are handled by handleMessage.
	 */
	private static final int WORKER_INIT = 16;// 开始下单
	private static final int HANDLER_PREPARE = 32;// 准备下单
	private static final int HANDLER_FINISH = 34;// 下单结束
	private static final int HANDLER_PREPARED = 35;// 服务端返回
	private static final int HANDLER_ERROR = 36;// 服务端请求异常

	@Override
	@SuppressLint("NewApi")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case HANDLER_PREPARE:
			this.view.onPrepared();
			break;
		case HANDLER_FINISH:
			this.view.onFinished();
			break;
		case HANDLER_PREPARED:
			this.view.onOrderReady((PayRequest) msg.obj);
			break;
		case HANDLER_ERROR:
			Object obj = msg.obj;
			// A null or non-string payload falls back to the generic message "下单失败".
			String errorMessage = (obj == null || !(obj instanceof String)) ? "下单失败"
					: (String) obj;
			this.view.onOrderError(errorMessage);
			break;
		}
	}
	

}
