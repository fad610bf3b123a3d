/*
 * Parses the app detail response for result state 90203 into one app, two app lists and share
 * data. The inner task only points the request at the app host.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.AppInfo;
import app.model.ShareInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AppDetailRequest extends CommandRequest {

  public AppInfo app;
  public List<AppInfo> relateList;
  public List<AppInfo> goodList;
  public ShareInfo shareData;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    // A JSON failure, such as a missing "goodlist" key, leaves success unset and keeps any fields
    // parsed before it. It still returns false, because that return follows the catch.
    if (resultState == 90203 && !TextUtils.isEmpty(response)) {
      try {
        JSONObject obj = new JSONObject(response);
        app = AppInfo.fromJson(obj.getString("app"));
        relateList = AppInfo.parseList(obj.getString("relatelist"));
        goodList = AppInfo.parseList(obj.getString("goodlist"));
        shareData = ShareInfo.fromJson(obj.getString("sharedata"));
        success = true;
      } catch (JSONException e) {
        e.printStackTrace();
      }
      return false;
    }
    return true;
  }

  public class AppDetailTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
