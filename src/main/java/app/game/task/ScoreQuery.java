/*
 * Gathers score-screen data from several replies into persistent fields: the current score
 * (90706), a tip and last score (90704), tasks (90701) and prizes (90708).
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.NoticeItem;
import app.model.QuotaItem;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreQuery extends CommandRequest {
    public String score;
    public String lastScore;
    public List<NoticeItem> prizes;
    public List<QuotaItem> tasks;
    public String tip;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        // An empty payload skips every command and leaves all fields as they were.
        if (!TextUtils.isEmpty(data)) {
            if (cmd == 90706) {
                try {
                    JSONObject json = new JSONObject(data);
                    score = json.optString("score");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if(cmd == 90704) {
                try {
                    JSONObject json = new JSONObject(data);
                    tip = json.optString("tip");
                    // Both score and lastScore come from a key named score, but from different
                    // replies, 90706 and 90704.
                    lastScore = json.optString("score");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if(cmd == 90701) {
                tasks = QuotaItem.parseList(data);
                // Only the task reply sets success, so success says nothing about whether score,
                // tip or prizes arrived.
                this.success = true;
            } else if(cmd == 90708) {
                prizes = NoticeItem.parseList(data);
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
