/*
 * Parses the whole state 90207 body as a list of NavItem; the task targets the app host.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.NavItem;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

public class SimpleListRequest extends CommandRequest {

  public List<NavItem> items;

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 90207 && !TextUtils.isEmpty(response)) {
      // No wrapper is unpacked, and success is set whatever parseList returns. True is returned
      // for every state.
      items = NavItem.parseList(response);
      success = true;
    }
    return true;
  }

  public class SimpleListTask extends ApiRequest {
    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
