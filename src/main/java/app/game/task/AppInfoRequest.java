/*
 * Handles state 90210 by parsing the whole response body as one AppInfo; the task class aims at
 * the app host.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.AppInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class AppInfoRequest extends CommandRequest {

  public AppInfo app;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 90210 && !TextUtils.isEmpty(response)) {
      // No wrapper object is unpacked first: the body itself is passed to AppInfo.fromJson.
      app = AppInfo.fromJson(response);
      success = true;
      return false;
    }
    return true;
  }

  public class AppInfoTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
