/*
 * Runnable that switches the loading view to its error state with a tap-to-retry message, but only
 * when a loading view exists and mLayoutContainer is visible; the tap reloads through
 * GameWebRetryClickListener.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.GameWebActivity;

public class GameWebErrorRetryTask implements Runnable {

    public final GameWebActivity activity;

    public GameWebErrorRetryTask(GameWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (GameWebActivity.getLoadingView(activity) != null) {
            if (activity.mLayoutContainer.getVisibility() == View.VISIBLE) {
                GameWebActivity.getLoadingView(activity).showErrorView("加载失败，请点击屏幕重试", new GameWebRetryClickListener(this));
            }
        }
    }
}
