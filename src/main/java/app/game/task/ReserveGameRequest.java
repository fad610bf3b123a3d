/*
 * Treats state 90301 as success and keeps its message; the task aims at the app host.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class ReserveGameRequest extends CommandRequest {

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 90301) {
      // Copies the message argument into the inherited message field, only for state 90301.
      this.message = message;
      success = true;
      return false;
    }
    return true;
  }

  public class ResultTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
