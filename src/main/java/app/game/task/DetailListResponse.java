/*
 * Gathers the extra results batched with a BaseRequest page of AppItem. handleResult turns command
 * 90101 into a banner list and commands 90105, 90106 and 90107 into AppInfo pages stored in
 * subItemsA, subItemsB and subItemsC. The caller builds the batch through the inherited params and
 * requests before send.
 */
package app.game.task;

import android.text.TextUtils;

import app.model.ActivityBanner;
import app.model.AppInfo;
import app.model.AppItem;
import app.model.PageResult;

import java.util.List;

public class DetailListResponse extends BaseRequest<AppItem> {

    public List<ActivityBanner> mainItems;
    public List<AppInfo> subItemsA;
    public List<AppInfo> subItemsB;
    public List<AppInfo> subItemsC;

    @Override
    public void handleResult(final int cmd, final String result, final String message) {

        // Command 90101 is parsed straight into a list of ActivityBanner, not through PageResult.
        if (cmd == 90101) {
            if (!TextUtils.isEmpty(result)) {
                mainItems = ActivityBanner.parseList(result);
            }
        } else if (cmd == 90105) {
            if (!TextUtils.isEmpty(result)) {
                PageResult<AppInfo> pageResponse = PageResult.parse(result, AppInfo.class);
                // Each list is replaced only when both the page and its list are non-null, so a
                // result that parses to nothing keeps the previous list.
                if (null != pageResponse) {
                    List<AppInfo> list = pageResponse.list;
                    if (null != list) {
                        subItemsA = list;
                    }
                }
            }
        } else if (cmd == 90106) {
            if (!TextUtils.isEmpty(result)) {
                PageResult<AppInfo> pageResponse = PageResult.parse(result, AppInfo.class);
                if (null != pageResponse) {
                    List<AppInfo> list = pageResponse.list;
                    if (null != list) {
                        subItemsB = list;
                    }
                }
            }
        } else if (cmd == 90107) {
            if (!TextUtils.isEmpty(result)) {
                PageResult<AppInfo> pageResponse = PageResult.parse(result, AppInfo.class);
                if (null != pageResponse) {
                    List<AppInfo> list = pageResponse.list;
                    if (null != list) {
                        subItemsC = list;
                    }
                }
            }
        }
    }
}
