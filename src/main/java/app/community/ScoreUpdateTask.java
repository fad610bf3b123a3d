/*
 * Runnable that UserProfilePresenter.fetchPage posts to the main handler with a score parsed from
 * the page's ext field. It writes the score into the logged-in session, broadcasts a user-info
 * change and then passes the score to the view.
 */
package app.community;

import android.app.Activity;

import app.session.UserSession;
import app.util.TextBuilder;
import app.init.AppUtil;

public class ScoreUpdateTask implements Runnable {
    public final UserProfilePresenter host;
    public final String score;

    public ScoreUpdateTask(UserProfilePresenter userProfilePresenter, String str) {
        host = userProfilePresenter;
        score = str;
    }

    @Override
    public void run() {
        // When no user is logged in, the session is left untouched and no broadcast is sent, but
        // the view still receives the score.
        if (UserSession.isLoggedIn()) {
            UserSession.userInfo.score = score;
            TextBuilder.sendBroadcast("com.obvadex.android.ACTION_USERINFO_CHANGED");
        }
        // Skip the callback when the hosting activity is no longer valid
        if (host.view != null && (!(host.view instanceof Activity) || AppUtil.isActivityValid((Activity) host.view))) {
            host.view.onScoreUpdated(score);
        }
    }
}
