/*
 * Sends sign-in command 90705 to the app URL and unpacks the reply into the score, sign-in state,
 * tips, make-up sign-in fields and a per-day list. requestSignIn builds and sends the batch,
 * onSuccess fills the fields, and getScore and getSignInList read them back.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.DayCheckIn;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInQuery extends CommandRequest {
    public String score;
    public String signInScore;
    public int todayState;
    public String tip;
    public String supplementTip;
    public int singOpportunity;
    public boolean supplement;
    public int supplementCount;
    public String signInTip;
    public List<DayCheckIn> signInList;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 90705 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                score = json.optString("score");
                signInScore = json.optString("signinsorce");
                todayState = json.optInt("todaystate");
                tip = json.optString("tip");
                supplementTip = json.optString("supplementTip");
                // singOpportunity, supplement, supplementCount and signinlist use throwing getters
                // and must be present; the opt fields default to 0 or "".
                singOpportunity = json.getInt("singOpportunity");
                supplement = json.getBoolean("supplement");
                supplementCount = json.getInt("supplementCount");
                signInTip = json.optString("signintip");

                // If any required key is missing, fields assigned before it keep their new values,
                // later ones keep their old values, and success stays false.
                signInList = DayCheckIn.fromJsonList(json.getString("signinlist"));
                this.success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 90705 returns false whether or not parsing worked; other commands return true.
            return false;
        }
        return true;
    }

    public String getScore() {
        return score;
    }

    public List<DayCheckIn> getSignInList() {
        return signInList;
    }

    /**
     * Returns this so getScore and getSignInList can be chained after the call.
     */
    public SignInQuery requestSignIn() {
        ArrayList<Hashtable<String, Object>> params = new ArrayList<Hashtable<String, Object>>();
        Hashtable<String, Object> param0 = new Hashtable<String, Object>();
        param0.put("cmd", 90705);
        params.add(param0);
        this.request(new Request(), params);
        return this;
    }

    class Request extends ApiRequest {
        public Request() {}

        @Override
        public String getBaseUrl() {
            return ApiUrls.getAppUrl();
        }
    }
}
