/*
 * Handles two union replies: 805 sets the static AppUtil.extraConfig from an ApplyHistory without
 * marking success, and 701 parses a page of strings into items and marks success.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.init.AppUtil;
import app.model.ApplyHistory;
import app.model.PageResult;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

public class SignConfigQuery extends CommandRequest {
    public List<String> items;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 805 && !TextUtils.isEmpty(data)) {
            AppUtil.extraConfig = ApplyHistory.fromJson(data);
        } else if (cmd == 701 && !TextUtils.isEmpty(data)) {
            PageResult<String> result = PageResult.parse(data, String.class);
            // Only result.list is kept from the parsed page.
            items = result.list;
            this.success = true;
        }
        return true;
    }

    public class Request extends ApiRequest {
        @Override
        public String getBaseUrl() {
            return ApiUrls.getUnionUrl();
        }
    }
}
