/*
 * Result callback for the share record request. The constructor argument and the returned
 * TaskRequest are both ignored.
 */
package app.dialog;

import app.game.task.TaskRequest;
import app.navigation.ResultTask;

public class ShareRecordCallback extends ResultTask<TaskRequest> {

    public ShareRecordCallback(ShareDialog shareDialog) {
    }

    @Override
    public void handleValue(TaskRequest value) {
    }
}
