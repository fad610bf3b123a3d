/*
 * Sets success on state 304 and returns true for every state; the task aims at the account host.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class SyncRequest extends CommandRequest {

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 304) {
      success = true;
    }
    return true;
  }

  public class SyncTask extends ApiRequest {

    public SyncTask() {
    }

    @Override public String getUrl() {
      return ApiUrls.getUnionUrl();
    }
  }
}
