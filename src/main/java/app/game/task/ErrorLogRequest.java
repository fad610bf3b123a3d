/*
 * Sends an error log with command 10609 to the app host as a form-encoded body, and treats the
 * same code as the success state.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.Hashtable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ErrorLogRequest extends CommandRequest {

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 10609) {
      success = true;
      return false;
    }
    return true;
  }

  public ErrorLogRequest reportError(int type, String id, String errorLog) {
    ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
    Hashtable<String, Object> ht = new Hashtable<>();
    ht.put("cmd", 10609);
    // The "id" key receives the numeric type and "dataid" the id string. A null id or errorLog
    // makes Hashtable.put throw NullPointerException.
    ht.put("id", type);
    ht.put("dataid", id);
    ht.put("errorlog", errorLog);
    list.add(ht);

    request(new ErrorLogTask(), list);

    return this;
  }

  class ErrorLogTask extends ApiRequest {
    public ErrorLogTask() {
    }

    @Override public int getMethod() {
      return 2;
    }

    @Override public String getUrl() {
      return ApiUrls.getAppUrl();
    }

    @Override public String getBaseUrl() {
      return ApiUrls.getAppUrl();
    }

    /**
     * Created once per task instance and used as the content type of the body built below.
     */
    public MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");

    @Override public RequestBody buildBody() {
      // The parameters are encoded by ApiRequest's buildQueryString and sent as the raw form body.
      String s = buildQueryString();
      RequestBody body = RequestBody.create(mediaType, s);
      return body;
    }
  }
}
