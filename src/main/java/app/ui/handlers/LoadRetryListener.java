package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.GameDetailActivity;

/**
 * Tap on GameDetailActivity's error view: loads the game again.
 */
public class LoadRetryListener implements View.OnClickListener {
    public final GameDetailActivity activity;

    public LoadRetryListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
