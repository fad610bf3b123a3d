/*
 * Reads the outcome of exchange reply 11103: a state, a message, the remaining score and the
 * exchanged item.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.TaskItem;
import app.net.ApiRequest;
import app.net.CommandRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeResultQuery extends CommandRequest {
    public int state;
    public String message2;
    public String leftScore;
    public TaskItem itemInfo;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 11103 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                state = json.optInt("state", 0);
                // Falls back to the message passed with the reply when the payload has no message
                // key.
                message2 = json.optString("message", msg);
                leftScore = json.optString("leftscore");
                // iteminfo is required; if it is missing, the earlier fields are already set but
                // success stays false.
                itemInfo = TaskItem.fromJson(json.getString("iteminfo"));
                this.success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returns false for 11103 even when parsing fails, and true for other commands.
            return false;
        }
        return true;
    }

    public String getMessage2() {
        return message2;
    }

    public class Request extends ApiRequest {
        @Override
        public String getBaseUrl() {
            return ApiUrls.getAppUrl();
        }
    }
}
