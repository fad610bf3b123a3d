/*
 * Request task that builds a TaskRequest with the share count string as its task id. The dialog
 * argument is not kept.
 */
package app.dialog;

import app.game.task.TaskRequest;
import app.navigation.RequestTask;

public class ShareRecordTask extends RequestTask<TaskRequest> {
    public final String taskId;

    public ShareRecordTask(ShareDialog shareDialog, String str) {
        this.taskId = str;
    }

    @Override
    public TaskRequest produce() {
        TaskRequest request = new TaskRequest();
        request.withTaskId(this.taskId);
        return request;
    }
}
