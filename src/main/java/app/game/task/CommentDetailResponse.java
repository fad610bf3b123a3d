/*
 * Collects three extra batched lists alongside BaseRequest's main page. handleResult parses the
 * results of commands 90115, 90116 and 90117 as AppInfo pages and stores their lists in
 * detailListA, detailListB and detailListC. The last two also keep the page's ext string, in
 * detailId and detailTip. A result with no page or no list leaves the earlier values in place.
 */
package app.game.task;

import android.text.TextUtils;

import app.model.AppInfo;
import app.model.PageResult;

import java.util.List;

public class CommentDetailResponse extends BaseRequest<AppInfo> {

	public List<AppInfo> detailListA;
	public List<AppInfo> detailListB;
	public List<AppInfo> detailListC;

	public String detailId;
	public String detailTip;

	@Override
	public void handleResult(int cmd, String result, String message) {
		if (cmd == 90115) {
			if (!TextUtils.isEmpty(result)) {
				PageResult<AppInfo> pageResponse = PageResult.parse(result,
						AppInfo.class);
				if (null != pageResponse) {
					List<AppInfo> list = pageResponse.list;
					if (null != list) {
						detailListA = list;
					}
				}
			}
		} else if (cmd == 90116) {
			if (!TextUtils.isEmpty(result)) {
				PageResult<AppInfo> pageResponse = PageResult.parse(result,
						AppInfo.class);
				if (null != pageResponse) {
					List<AppInfo> list = pageResponse.list;
					if (null != list) {
						detailListB = list;
						detailId = pageResponse.ext;
					}
				}
			}
		} else if (cmd == 90117) {
			if (!TextUtils.isEmpty(result)) {
				PageResult<AppInfo> pageResponse = PageResult.parse(result,
						AppInfo.class);
				if (null != pageResponse) {
					List<AppInfo> list = pageResponse.list;
					if (null != list) {
						detailListC = list;
						detailTip = pageResponse.ext;
					}
				}
			}
		}
	}
}
