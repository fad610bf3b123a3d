/*
 * Parses the gift page response for state 90202 into the app, its activities, related apps, gifts
 * and share data. The inner task targets the app host.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.ActivityItem;
import app.model.AppInfo;
import app.model.GiftItem;
import app.model.ShareInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppGiftRequest extends CommandRequest {

  public AppInfo app;

  public AppInfo getApp() {
    return app;
  }

  public List<AppInfo> relateList;
  public List<GiftItem> giftList;
  public ShareInfo shareData;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    // Only state 90202 with a non-empty body returns false, even when parsing throws; every other
    // state returns true and leaves the fields untouched.
    if (resultState == 90202 && !TextUtils.isEmpty(response)) {
      try {
        JSONObject obj = new JSONObject(response);
        app = AppInfo.fromJson(obj.getString("app"));
        // Activities come from the "message" key and are attached to the parsed app, so this line
        // must run after app is assigned above.
        app.activities = ActivityItem.parseList(obj.getString("message"));
        relateList = AppInfo.parseList(obj.getString("relatelist"));
        giftList = GiftItem.parseList(obj.getString("giftlist"));
        shareData = ShareInfo.fromJson(obj.getString("sharedata"));
        success = true;
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return false;
    }
    return true;
  }

  public class AppGiftTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
