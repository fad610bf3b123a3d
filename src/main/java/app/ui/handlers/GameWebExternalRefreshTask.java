/*
 * Runnable wrapper that calls hideLoading on the activity reached through the JavaWebExternal it
 * was built with.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.GameWebActivity;

public class GameWebExternalRefreshTask implements Runnable {
    public final GameWebActivity.JavaWebExternal external;

    public GameWebExternalRefreshTask(GameWebActivity.JavaWebExternal external) {
        this.external = external;
    }

    @Override
    public void run() {
        external.activity.hideLoading();
    }
}
