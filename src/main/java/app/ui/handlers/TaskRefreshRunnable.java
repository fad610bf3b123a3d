package app.ui.handlers;

import android.text.TextUtils;

import com.obvadex.android.ui.activity.MakeMoneyTaskListActivity;

import app.community.RewardCallback;
import app.game.task.TaskRequest;
import app.init.AppUtil;
import app.navigation.PageNavigator;
import app.navigation.RequestTask;

/**
 * Posted checkDelay seconds after the user opened a task: asks the server whether the task
 * (activity.taskId) is done. RewardCallback then calls showRewards or showRewardError.
 */
public class TaskRefreshRunnable implements Runnable {
    public final MakeMoneyTaskListActivity activity;

    public TaskRefreshRunnable(MakeMoneyTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!AppUtil.isActivityAlive(activity) || TextUtils.isEmpty(activity.taskId) || activity.presenter == null) {
            return;
        }
        // Shows the "requesting" progress dialog until the answer arrives.
        activity.hideRewards();
        PageNavigator.applySchedulers(new TaskCheckRequest(activity.taskId))
                .subscribe(new RewardCallback(activity.presenter));
    }

    /**
     * Sends the task check (cmd 809) for one task id.
     */
    public static class TaskCheckRequest extends RequestTask<TaskRequest> {
        public final String taskId;

        public TaskCheckRequest(String taskId) {
            this.taskId = taskId;
        }

        @Override
        public TaskRequest produce() {
            return new TaskRequest().withTaskId(taskId);
        }
    }
}
