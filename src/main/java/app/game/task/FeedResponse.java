/*
 * Stores command 90101's banner list in feedItems and command 90102's AppInfo page list in
 * comments. Endpoint resolves to the app URL.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.ActivityBanner;
import app.model.AppInfo;
import app.model.PageResult;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

public class FeedResponse extends CommandRequest {

	public List<ActivityBanner> feedItems;
	public List<AppInfo> comments;

	public class Endpoint extends ApiRequest {
		@Override
		public String getUrl() {
			return ApiUrls.getAppUrl();
		}
	}

	public FeedResponse() {

	}

	@Override
	public boolean onSuccess(final int cmd, final String result, final String message) {
		if (cmd == 90101) {
			if (!TextUtils.isEmpty(result)) {
				feedItems = ActivityBanner.parseList(result);
			}
		} else if (cmd == 90102) {
			if (!TextUtils.isEmpty(result)) {
				PageResult<AppInfo> pageResponse = PageResult.parse(result, AppInfo.class);
				if (null != pageResponse) {
					List<AppInfo> list = pageResponse.list;
					if (null != list) {
						comments = list;
					}
				}
			}
		}

		// This is set on every success callback, whatever the command and even for an empty
		// result, so success does not show that either list was filled.
		success = true;

		// continue processing
		return true;
	}
}
