/*
 * Sets success on state 10605 and returns true for every state, including that one. The task only
 * supplies the app host.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class FeedbackRequest extends CommandRequest {

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 10605) {
      success = true;
    }
    return true;
  }

  public class TaskDoneTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
