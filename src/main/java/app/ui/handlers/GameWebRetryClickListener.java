/*
 * Retry click for the error view: reloads the activity's current URL through loadPageCompat,
 * reaching the activity via the GameWebErrorRetryTask that created this listener.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.GameWebActivity;

public class GameWebRetryClickListener implements View.OnClickListener {
    public final GameWebErrorRetryTask task;

    public GameWebRetryClickListener(GameWebErrorRetryTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        GameWebActivity.loadPageCompat(task.activity, GameWebActivity.getUrl(task.activity));
    }
}
