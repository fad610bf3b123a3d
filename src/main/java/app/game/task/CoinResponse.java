/*
 * Reads the balances in command 206's JSON result into coin and coinSend and sets success. Other
 * commands are ignored, and Endpoint resolves to the union URL.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class CoinResponse extends CommandRequest {

	public double coin;
	public double coinSend;

	public class Endpoint extends ApiRequest {
		@Override
		public String getUrl() {
			return ApiUrls.getUnionUrl();
		}
	}

	public CoinResponse() {

	}

	@Override
	public boolean onSuccess(final int cmd, final String result, final String message) {
		if (cmd == 206) {
			if (!TextUtils.isEmpty(result)) {
				try {
					// Malformed JSON is caught below, leaving both fields and success unchanged; a
					// missing key reads as NaN.
					JSONObject json = new JSONObject(result);
					json.optDouble("money");
					coin = json.optDouble("coin");
					coinSend = json.optDouble("coinsend");
					success = true;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		// continue processing
		return true;
	}
}
