/*
 * Reads task list reply 11101 from the app URL into the task list, a title message and the score.
 */
package app.game.task;

import android.text.TextUtils;

import app.endpoints.ApiUrls;
import app.model.TaskInfo;
import app.net.ApiRequest;
import app.net.CommandRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskListQuery extends CommandRequest {
    public String score;
    public List<TaskInfo> taskList;
    public String titleMessage;

    @Override
    public boolean onSuccess(int cmd, String data, String msg) {
        if (cmd == 11101 && !TextUtils.isEmpty(data)) {
            try {
                JSONObject json = new JSONObject(data);
                taskList = TaskInfo.parseList(json.getString("tasklist"));
                // All three keys are required; a missing titlemessage or score leaves taskList
                // already replaced but success false.
                titleMessage = json.getString("titlemessage");
                score = json.getString("score");
                this.success = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returns false for 11101 even when parsing fails, and true for every other command.
            return false;
        }
        return true;
    }

    public class Request extends ApiRequest {
        @Override
        public String getBaseUrl() {
            return ApiUrls.getAppUrl();
        }
    }
}
