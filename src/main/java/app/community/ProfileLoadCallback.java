/*
 * Handles a SignInQuery result for a UserInfoReceiver, and only while the view is still alive. On
 * success it shows the score, tips, today state, sign-in list and supplement. For a logged-in user
 * it also copies the score into the session and broadcasts user-info-changed. On failure it shows
 * the retry state.
 */
package app.community;

import app.session.UserSession;

import app.util.TextBuilder;
import app.init.AppUtil;
import app.game.task.SignInQuery;
import app.navigation.ResultTask;

public class ProfileLoadCallback extends ResultTask {

    public final UserInfoReceiver presenter;

    public ProfileLoadCallback(UserInfoReceiver presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleValue(Object value) {
        SignInQuery response = (SignInQuery) value;
        if (AppUtil.isActivityAlive(presenter.view)) {
            if (response.success) {
                presenter.view.showSignInfo(
                        response.getScore(), response.signInScore,
                        response.tip, response.signInTip, response.todayState,
                        response.getSignInList(), response.supplement);

                // The session score is written only for a logged-in user. The broadcast then
                // reaches listeners of that action in this package, such as RewardPresenter and
                // UserInfoPresenter.
                if (UserSession.isLoggedIn()) {
                    UserSession.userInfo.score = response.getScore();
                    TextBuilder.sendBroadcast("com.obvadex.android.ACTION_USERINFO_CHANGED");
                }
            } else {
                presenter.view.showRetryState();
            }
        }
    }
}
