/*
 * Sends a TaskRequest for the task id held in value, through withTaskId, and returns the request
 * to a result handler such as RewardCallback.
 */
package app.community;

import app.game.task.TaskRequest;
import app.navigation.RequestTask;

public class StringTask extends RequestTask {

    public final String value;

    public StringTask(RewardPresenter presenter, String value) {
        this.value = value;
    }

    @Override
    public Object produce() {
        TaskRequest request = new TaskRequest();
        request.withTaskId(this.value);
        return request;
    }
}
