/*
 * Declares only a task that targets the app host; no response handling is added here.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

public class PingRequest extends CommandRequest {
  public class PingTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
