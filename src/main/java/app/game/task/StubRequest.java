/*
 * Declares only a task aimed at the app host, with no response handling of its own.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class StubRequest extends CommandRequest {
  public class StubTask extends ApiRequest {
    public StubTask() {
    }

    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
