/*
 * Reads command 203's JSON result into coinAmount and coinOrderId and sets success. Endpoint
 * resolves to the union URL.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import org.json.JSONObject;

public class CoinOrderResponse extends CommandRequest {

	public double coinAmount;
	public String coinOrderId;

	public class Endpoint extends ApiRequest {
		@Override
		public String getUrl() {
			return ApiUrls.getUnionUrl();
		}
	}

	public CoinOrderResponse() {

	}

	@Override
	public boolean onSuccess(final int cmd, final String result, final String message) {
		if (cmd == 203) {
			if (!TextUtils.isEmpty(result)) {
				try {
					JSONObject json = new JSONObject(result);
					// optDouble yields NaN and optString an empty string when the key is absent;
					// malformed JSON is caught below and leaves success unchanged.
					this.coinAmount = json.optDouble("coin");
					this.coinOrderId = json.optString("orderid");

					success = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// continue processing
		return true;
	}
}
