/*
 * queryOrder sends one batch to the union URL with command 202, which carries the order id, and
 * command 117. onSuccess reads 202's JSON into orderState, orderMoney, orderTime and the server
 * message, and parses 117 into orderInfo. Unlike the BaseRequest tasks, it builds its own local
 * batch instead of using shared fields.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.UserInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;
import app.util.TextBuilder;

import java.util.ArrayList;
import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderResponse extends CommandRequest {

	public int orderState;
	public int orderMoney;
	public String orderTime;

	public UserInfo orderInfo;

	class Endpoint extends ApiRequest {
		public Endpoint() {}

		@Override
		public String getUrl() {
			return ApiUrls.getUnionUrl();
		}
	}

	public OrderResponse() {

	}

	@Override
	public boolean onSuccess(final int cmd, final String result, final String message) {
		if (cmd == 202) {
			if (!TextUtils.isEmpty(result)) {
				try {
					JSONObject json = new JSONObject(result);
					// Missing keys read as 0 or an empty string; malformed JSON sets success to
					// false and returns false.
					this.orderState = json.optInt("state");
					this.orderMoney = json.optInt("money");
					this.orderTime = json.optString("timestring");

					this.message = message;
					this.success = true;
				} catch (JSONException e) {
					e.printStackTrace();
					success = false;
					return false;
				}
			}
		} else if (cmd == 117) {
			if (!TextUtils.isEmpty(result)) {
				try {
					// Any exception from UserInfo.parse is caught here and gives the same false
					// result.
					this.orderInfo = UserInfo.parse(result);
					success = true;
				} catch (Exception e) {
					e.printStackTrace();
					success = false;
					return false;
				}
			}
		}

		// continue processing
		return true;
	}

	/**
	 * requests commands 202 (with the order id) and 117 in one batch
	 */
	public OrderResponse queryOrder(String orderId) {
		ArrayList<Hashtable<String, Object>> requests = new ArrayList<Hashtable<String, Object>>();

		final Hashtable<String, Object> params = new Hashtable<String, Object>();
		TextBuilder.fillParams(202, params, "cmd", "orderid", orderId);
		Hashtable<String, Object> params2 = TextBuilder.addAndCreate(requests, params);

		// cmd
		params2.put("cmd", 117);
		requests.add(params2);

		// Endpoint is used here, so this batch goes to the union URL.
		request(new Endpoint(), requests);
		return this;
	}
}
