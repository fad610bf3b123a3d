/*
 * Handler that maps message codes onto GameWebActivity's views and does nothing once the activity
 * is destroyed. Code 0 resets the progress images, 1 shows progress, 2 hides it, 3 loads the URL
 * in obj into mWebView, and 4 toggles a container by arg1; other codes are ignored.
 */
package app.ui.handlers;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.obvadex.android.ui.activity.GameWebActivity;

public class GameWebMessageHandler extends Handler {
    public final GameWebActivity activity;

    public GameWebMessageHandler(GameWebActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (!GameWebActivity.isDestroyed(activity)) {
            if (msg.what == 4) {
                // arg1 == 0 hides the progress bar and the content container, otherwise the root container is shown
                ViewGroup container;
                int visibility;
                if (msg.arg1 == 0) {
                    activity.mProgress.setVisibility(View.GONE);
                    container = GameWebActivity.getContentContainer(activity);
                    // 8 is View.GONE and 0 is View.VISIBLE, so arg1 0 hides the content container,
                    // while e.g. arg1 1 shows the root container.
                    visibility = 8;
                } else {
                    container = GameWebActivity.getRootContainer(activity);
                    visibility = 0;
                }
                container.setVisibility(visibility);
            } else if (msg.what == 0) {
                GameWebActivity.resetProgressImages(activity);
            } else if (msg.what == 1) {
                activity.showProgress();
            } else if (msg.what == 2) {
                GameWebActivity.hideProgress(activity);
            } else if (msg.what == 3) {
                // For code 3, obj must be a String or this cast throws.
                String url = (String) msg.obj;
                activity.mWebView.loadUrl(url);
            }
        }
    }
}
