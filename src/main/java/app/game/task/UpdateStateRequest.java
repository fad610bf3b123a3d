/*
 * Sends command 90311 with a type, an id and a state flag to the app host; no onSuccess is
 * overridden here.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.Hashtable;

public class UpdateStateRequest extends CommandRequest {
  public UpdateStateRequest updateState(int type, String id, boolean close) {
    ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
     Hashtable<String, Object> ht = new Hashtable<>();
    ht.put("cmd", 90311);
    ht.put("type", type);
    ht.put("id", id == null ? "" : id);
    // The flag is inverted: close true sends state 0 and false sends 1. A null id was already sent
    // as an empty string above.
    ht.put("state", close? 0: 1);
    list.add(ht);

    request(new UpdateStateTask(), list);

    return this;
  }

  class UpdateStateTask extends ApiRequest {
    public UpdateStateTask() {
    }

    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }
  }
}
