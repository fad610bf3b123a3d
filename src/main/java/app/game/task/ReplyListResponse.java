/*
 * Collects the extra results batched with a BaseRequest page of AppItem. handleResult keeps
 * command 90101 as the banner list mainReplies and parses commands 90109 and 90110 as AppInfo
 * pages.
 */
package app.game.task;

import android.text.TextUtils;

import app.model.ActivityBanner;
import app.model.AppInfo;
import app.model.AppItem;
import app.model.PageResult;

import java.util.List;

public class ReplyListResponse extends BaseRequest<AppItem> {

	public List<ActivityBanner> mainReplies;
	public List<AppInfo> replyPageA;
	public List<AppInfo> replyPageB;

	@Override
	public void handleResult(final int cmd, final String result, final String message) {
		if (cmd == 90101) {
			if (!TextUtils.isEmpty(result)) {
				mainReplies = ActivityBanner.parseList(result);
			}
		} else if (cmd == 90109) {
			if (!TextUtils.isEmpty(result)) {
				final PageResult<AppInfo> pageResponse = PageResult.parse(result, AppInfo.class);
				if (null != pageResponse) {
					final List<AppInfo> list = pageResponse.list;
					if (null != list) {
						replyPageB = list;
					}
				}
			}
		} else if (cmd == 90110) {
			if (!TextUtils.isEmpty(result)) {
				final PageResult<AppInfo> pageResponse = PageResult.parse(result, AppInfo.class);
				if (null != pageResponse) {
					final List<AppInfo> list = pageResponse.list;
					if (null != list) {
						replyPageA = list;
					}
				}
			}
		}
	}
}
