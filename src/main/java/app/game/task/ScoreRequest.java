/*
 * Reads an index, a score and a tip from a state 90702 response; the task targets the app host.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreRequest extends CommandRequest {

  public int index;
  public String score;
  public String tip;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 90702 && !TextUtils.isEmpty(response)) {
      try {
        JSONObject object = new JSONObject(response);
        // optInt and optString default to 0 and "" for missing keys. Only a body that is not a
        // JSON object reaches the catch, and false is returned either way.
        index = object.optInt("index");
        score = object.optString("score");
        tip = object.optString("tip");
        success = true;
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return false;
    }
    return true;
  }

  public class ScoreTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
