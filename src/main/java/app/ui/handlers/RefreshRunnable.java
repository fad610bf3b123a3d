package app.ui.handlers;

import com.obvadex.android.ui.activity.MakeMoneyTaskListActivity;

import app.init.AppUtil;

/**
 * Posted by MakeMoneyTaskListActivity.onResume (after the refresh spinner is shown): reloads the
 * task list, whose states may have changed while the user was away.
 */
public class RefreshRunnable implements Runnable {
    public final MakeMoneyTaskListActivity activity;

    public RefreshRunnable(MakeMoneyTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (AppUtil.isActivityAlive(activity) && activity.presenter != null) {
            activity.presenter.loadNextPage();
        }
    }
}
