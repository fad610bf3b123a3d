/*
 * Sets success on state 108 and returns true for every state; its task targets the account host.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class RefreshRequest extends CommandRequest {

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 108) {
      success = true;
    }
    return true;
  }

  public class RefreshTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getUnionUrl();
    }
  }
}
