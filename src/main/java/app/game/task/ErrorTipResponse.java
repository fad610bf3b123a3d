/*
 * Reads the "tip" string of command 90709's JSON result into errorTip. Endpoint resolves to the
 * app URL.
 */
package app.game.task;

import org.json.JSONException;
import org.json.JSONObject;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class ErrorTipResponse extends CommandRequest {

	public String errorTip;

	public class Endpoint extends ApiRequest {
		@Override
		public String getUrl() {
			return ApiUrls.getAppUrl();
		}
	}

	public ErrorTipResponse() {

	}

	@Override
	public boolean onSuccess(final int cmd, final String result, final String message) {
		if (cmd == 90709) {
			// There is no empty check here: an empty result or a missing "tip" key throws
			// JSONException, which is caught and leaves success unchanged.
			try {
				errorTip = new JSONObject(result).getString("tip");
				success = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return true;
	}

}
