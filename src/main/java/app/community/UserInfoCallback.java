/*
 * Turns a finished SignInRequest into view updates for UserInfoReceiver. A success with state 1
 * passes the sign data to onSignResult. For a logged-in user it also stores the new score in the
 * session and broadcasts the user-info-changed and sign-success actions. Anything else logs the
 * message and calls onSignInFinished.
 */
package app.community;

import android.app.Activity;
import android.content.Intent;

import app.game.task.SignInRequest;
import app.init.AppUtil;
import app.navigation.ResultTask;
import app.session.UserSession;
import app.pay.channel2.FileUtils;

public class UserInfoCallback extends ResultTask {
    public final UserInfoReceiver receiver;

    public UserInfoCallback(UserInfoReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void handleValue(Object value) {
        SignInRequest query = (SignInRequest) value;
        // Skips a null view and an Activity view that fails isActivityValid. A non-Activity view
        // still proceeds.
        if (receiver.view != null && (!(receiver.view instanceof Activity) || AppUtil.isActivityValid((Activity) receiver.view))) {
            if (query.success && query.state == 1) {
                receiver.view.onSignResult(query.getScore(), query.tomorrowScore, query.tip,
                        query.signInTip, query.todayState, query.signInList, query.supplement);
                // The score is written into the session before the broadcasts go out. A receiver
                // such as UserInfoReceiver therefore reads the new value when it handles
                // ACTION_USERINFO_CHANGED.
                if (UserSession.isLoggedIn()) {
                    UserSession.userInfo.score = query.getScore();
                    FileUtils.sendBroadcast(new Intent("com.obvadex.android.ACTION_USERINFO_CHANGED"));
                    FileUtils.sendBroadcast(new Intent("com.obvadex.android.SIGN_SUCCESS"));
                }
            } else {
                receiver.log(query.getMessage());
                receiver.view.onSignInFinished();
            }
        }
    }
}
