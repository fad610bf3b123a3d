/*
 * Sets success only for state 90804 with a non-empty body and never reads the body content. It
 * returns true for every state, and the task uses the app host.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class ReportRequest extends CommandRequest {

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 90804 && !TextUtils.isEmpty(response)) {
      success = true;
    }
    return true;
  }

  public class ReportTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
