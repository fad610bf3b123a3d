/*
 * Handles a command reply: for command 107 with a non-empty result it parses a UserInfo into
 * taskInfo and sets success.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.UserInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class PasswordChangeRequest extends CommandRequest {

	public UserInfo taskInfo;

	public class ResponseCallback extends ApiRequest {
		/**
		 * Nested request whose URL always comes from ApiUrls.getUnionUrl().
		 */
		@Override
		public String getUrl() {
			return ApiUrls.getUnionUrl();
		}
	}

	public PasswordChangeRequest() {

	}

	@Override
	public boolean onSuccess(final int cmd, final String result, final String message) {
		// Any other command or an empty result leaves taskInfo and success untouched, and true is
		// returned in every case.
		if (cmd == 107) {
			if (!TextUtils.isEmpty(result)) {
				taskInfo = UserInfo.parse(result);
				success = true;
			}
		}

		// continue processing
		return true;
	}

}
