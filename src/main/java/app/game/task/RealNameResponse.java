/*
 * Reads state, name and idcard from the JSON result into realNameState, realName and idCard, and
 * sets success. Endpoint resolves to the app URL.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * request realname information, fetch command 112
 */
public class RealNameResponse extends CommandRequest {

	public int realNameState;
	public String realName;
	public String idCard;

	public class Endpoint extends ApiRequest {
		@Override
		public String getUrl() {
			return ApiUrls.getAppUrl();
		}
	}

	public RealNameResponse() {

	}

	@Override
	public boolean onSuccess(int cmd, String result, String message) {
		if (cmd == 112) {
			if (!TextUtils.isEmpty(result)) {
				try {
					// A missing key reads as 0 or an empty string; malformed JSON is caught and
					// leaves success unchanged.
					JSONObject json = new JSONObject(result);
					realNameState = json.optInt("state");
					realName = json.optString("name");
					idCard = json.optString("idcard");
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
