/*
 * Parses reply 502 from the union URL into a StatusRecord held in the gift field and marks
 * success; other replies or an empty payload change nothing.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.StatusRecord;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class ServiceMessageQuery extends CommandRequest {
    public StatusRecord gift;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 502 && !TextUtils.isEmpty(data)) {
            gift = StatusRecord.fromJson(data);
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
