/*
 * Reads index, score and tip from reply 90803 sent to the app URL.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class LevelInfoQuery extends CommandRequest {
    public int index;
    public String score;
    public String tip;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 90803 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // The opt getters never throw for missing keys: an absent index gives 0 and absent
                // strings give "", so only malformed JSON keeps success false.
                index = json.optInt("index");
                score = json.optString("score");
                tip = json.optString("tip");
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
            return ApiUrls.getAppUrl();
        }
    }
}
