/*
 * Sets success when the result state is 401 and returns true for every state; the task aims at the
 * account host.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class UnauthorizedRequest extends CommandRequest {

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 401) {
      success = true;
    }
    return true;
  }

  public class UnauthorizedTask extends ApiRequest {

    public UnauthorizedTask() {
    }

    @Override public String getUrl() {
      return ApiUrls.getUnionUrl();
    }
  }
}
