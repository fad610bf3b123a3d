/*
 * Reads a list of HotWord entries from the "list" key of a state 90120 response; the task aims at
 * the app host.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.model.HotWord;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

import org.json.JSONObject;

public class ListRequest extends CommandRequest {

  public List<HotWord> items;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 90120) {
      // Catches every Exception, so a null or malformed body or a missing key leaves items
      // unchanged and success unset. It returns true in all cases.
      try {
        JSONObject object = new JSONObject(response);
        items = HotWord.fromJsonList(object.getString("list"));
        success = true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return true;
  }

  public class AppUrlTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
