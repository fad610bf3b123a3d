/*
 * Parses a check-in result for state 90703: scores, tips, state flags and the list of daily
 * check-ins. The task targets the app host.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.DayCheckIn;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInRequest extends CommandRequest {

  public String score;
  public int state;
  public String tip;
  public String tomorrowScore;
  public int todayState;
  public boolean supplement;
  public String signInTip;
  public List<DayCheckIn> signInList;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 90703 && !TextUtils.isEmpty(response)) {
      try {
        JSONObject object = new JSONObject(response);
        // The keys state, signinlist and supplement use get* and throw when absent; the others
        // fall back to opt* defaults. A throw after state is read leaves the earlier fields set
        // but success false.
        state = object.getInt("state");
        score = object.optString("score");
        tip = object.optString("tip");
        tomorrowScore = object.optString("tomorrowsorce");
        todayState = object.optInt("todaystate");
        signInTip = object.optString("signintip");
        signInList = DayCheckIn.fromJsonList(object.getString("signinlist"));
        supplement = object.getBoolean("supplement");
        success = true;
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return false;
    }
    return true;
  }

  public String getScore() {
    return score;
  }

  public class SignInTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
