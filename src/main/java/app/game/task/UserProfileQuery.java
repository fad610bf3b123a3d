/*
 * Loads a user profile with command 13101 from the app URL: the user's info plus game-history,
 * rank and fulicenter lists of ActivityBanner2. requestUser builds and sends the batch, onSuccess
 * fills the fields, and the getters read them back after the reply.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.ActivityBanner2;
import app.model.UserInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfileQuery extends CommandRequest {
    public UserInfo userInfo;
    public List<ActivityBanner2> gameHistory;
    public List<ActivityBanner2> rankList;
    public List<ActivityBanner2> fuliList;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 13101 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                // userinfo is optional, but gamehistory and ranklist use getString and must be
                // present, or success stays false.
                userInfo = UserInfo.parse(json.optString("userinfo"));
                gameHistory = ActivityBanner2.parseList(json.getString("gamehistory"));
                rankList = ActivityBanner2.parseList(json.getString("ranklist"));

                // fulicenter is optional; when it is absent, fuliList keeps its previous value,
                // which is null on a fresh object.
                if (json.has("fulicenter")) {
                    fuliList = ActivityBanner2.parseList(json.getString("fulicenter"));
                }
                this.success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    public UserProfileQuery requestUser(String userName) {
        ArrayList<Hashtable<String, Object>> params = new ArrayList<Hashtable<String, Object>>();
        Hashtable<String, Object> param0 = new Hashtable<String, Object>();
        param0.put("cmd", 13101);
        // ouserid is sent only for a non-empty name; without it the request carries just cmd
        // 13101.
        if (!TextUtils.isEmpty(userName)) {
            param0.put("ouserid", userName);
        }
        params.add(param0);
        this.request(new Request(), params);
        return this;
    }

    public List<ActivityBanner2> getGameHistory() {
        return gameHistory;
    }

    public List<ActivityBanner2> getRankList() {
        return rankList;
    }

    /**
     * Returns null until a parsed reply has contained fulicenter.
     */
    public List<ActivityBanner2> getFuliList() {
        return fuliList;
    }

    class Request extends ApiRequest {
        public Request() {}

        @Override
        public String getBaseUrl() {
            return ApiUrls.getAppUrl();
        }
    }
}
