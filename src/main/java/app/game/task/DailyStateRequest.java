/*
 * Reads two integer flags from a state 90604 response; the inner task targets the app host.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyStateRequest extends CommandRequest {

  /**
   * Both stay -1 until a response is parsed, and a parsed response missing a key yields 0. So -1
   * means no response has been parsed yet.
   */
  public int state = -1;
  public int isShow = -1;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 90604 && !TextUtils.isEmpty(response)) {
      try {
        JSONObject object = new JSONObject(response);
        state = object.optInt("state", 0);
        isShow = object.optInt("isshow", 0);
        success = true;
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return false;
    }
    return true;
  }

  public class DailyStateTask extends ApiRequest {
    public DailyStateTask() {
    }

    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
