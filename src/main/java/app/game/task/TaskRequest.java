/*
 * Sends command 809 with a task id to the account host and treats state 809 as success, returning
 * true in all cases.
 */
package app.game.task;

import app.endpoints.ApiUrls;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.ArrayList;
import java.util.Hashtable;

public class TaskRequest extends CommandRequest {

  @Override public boolean onSuccess(int resultState, String response, String message) {
    if (resultState == 809) {
      success = true;
    }
    return true;
  }

  public TaskRequest withTaskId(String taskId) {
    ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
     Hashtable<String, Object> ht = new Hashtable<>();
    ht.put("cmd", 809);
    // A null taskId makes Hashtable.put throw NullPointerException before request is reached.
    ht.put("taskid", taskId);
    list.add(ht);

    request(new TaskIdTask(), list);

    return this;
  }

  class TaskIdTask extends ApiRequest {
    public TaskIdTask() {
    }

    @Override public String getUrl() {
      return ApiUrls.getUnionUrl();
    }
  }
}
