/*
 * Parses reply 10602 into a list of ModStatus items and marks success; other commands or an empty
 * payload leave items and success as they were.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.ModStatus;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

public class ItemListQuery extends CommandRequest {
    public List<ModStatus> items;
    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if(cmd == 10602 && !TextUtils.isEmpty(data)) {
            items = ModStatus.parseList(data);
            this.success = true;
        }
        return true;
    }

    public class Request extends ApiRequest {
        @Override
        public String getBaseUrl() {
            return ApiUrls.getAppUrl();
        }
    }

}
