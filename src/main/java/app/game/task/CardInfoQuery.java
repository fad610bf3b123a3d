/*
 * Fetches an activity rule through command 11109 on the app URL; a non-empty reply is parsed into
 * cardInfo and sets success, and other replies change nothing.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.ActivityRule;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class CardInfoQuery extends CommandRequest {
    public ActivityRule cardInfo;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 11109 && !TextUtils.isEmpty(data)) {
            cardInfo = ActivityRule.parse(data);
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
