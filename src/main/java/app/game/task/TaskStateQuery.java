/*
 * Reads reply 705 from the union URL into a numeric state and a PayOrder built from its info
 * field.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.PayOrder;
import app.net.ApiRequest;
import app.net.CommandRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskStateQuery extends CommandRequest {
    public int state;
    public PayOrder info;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 705 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                state = json.optInt("state");
                // Neither lookup throws: a missing state gives 0, and a missing info hands "" to
                // PayOrder.fromJson.
                info = PayOrder.fromJson(json.optString("info"));
                this.success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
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
