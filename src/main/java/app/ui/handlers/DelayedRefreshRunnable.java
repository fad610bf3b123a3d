package app.ui.handlers;

import com.obvadex.android.ui.activity.MakeMoneyTaskListActivity;

import app.init.AppUtil;

/**
 * Posted 3 s after a task check succeeded (showRewards): closes the progress dialog and reloads
 * the task list so the finished task shows its new state.
 */
public class DelayedRefreshRunnable implements Runnable {
    public final MakeMoneyTaskListActivity activity;

    public DelayedRefreshRunnable(MakeMoneyTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!AppUtil.isActivityAlive(activity)) {
            return;
        }
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if (activity.presenter != null) {
            activity.presenter.loadNextPage();
        }
    }
}
