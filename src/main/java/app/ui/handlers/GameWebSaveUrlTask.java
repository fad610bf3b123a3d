/*
 * Runnable that parses url as an ActivityAction in JSON form and passes it to
 * PageNavigator.handleJump; the activity argument is not kept.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.GameWebActivity;

import app.navigation.PageNavigator;
import app.model.ActivityAction;

public class GameWebSaveUrlTask implements Runnable  {

    public final String url;

    public GameWebSaveUrlTask(GameWebActivity activity, String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            // Parse or jump exceptions are only printed and do not escape run.
            PageNavigator.handleJump(ActivityAction.fromJson(url));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
