/*
 * Reads the non-empty result of command 109 into a UserInfo held in balance and sets success;
 * other commands are ignored. Endpoint resolves to the union URL.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.UserInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class BindPhoneResponse extends CommandRequest {

	public UserInfo balance;

	public class Endpoint extends ApiRequest {
		@Override
		public String getUrl() {
			return ApiUrls.getUnionUrl();
		}
	}

	public BindPhoneResponse() {

	}

	@Override
	public boolean onSuccess(final int cmd, final String result, final String message) {
		if (cmd == 109) {
			if (!TextUtils.isEmpty(result)) {
				balance = UserInfo.parse(result);
				success = true;
			}
		}

		// continue processing
		return true;
	}
}
