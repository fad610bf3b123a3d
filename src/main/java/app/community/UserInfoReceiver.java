/*
 * Keeps a sign-in view in step with the session. An ACTION_USERINFO_CHANGED broadcast pushes the
 * current score to setIntegralNums, and a RESIGN_SUCCESS broadcast calls reloadUserInfo.
 * reloadUserInfo shows loading and runs UserTaskFactory through PageNavigator's schedulers,
 * handing the result to ProfileLoadCallback.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.session.UserSession;

import app.base.BaseBackgroundPresenter;
import app.model.DayCheckIn;
import app.navigation.PageNavigator;

import java.util.ArrayList;
import java.util.List;

public class UserInfoReceiver extends BaseBackgroundPresenter<UserInfoReceiver.SignView> {

    public interface SignView {


        void onSignInFinished();

        void setIntegralNums(String score);

        void showProgress();

        void showRetryState();

        void showSignInfo(String score, String tomorrowScore, String tip, String signInTip, int todayState, List<DayCheckIn> signInList, boolean supplement);

        void showLoading();

        void onSignResult(String score, String tomorrowScore, String tip, String signInTip, int todayState, List<DayCheckIn> signInList, boolean supplement);


    }



    public UserInfoReceiver(SignView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals(intent.getAction(), "com.obvadex.android.ACTION_USERINFO_CHANGED")) {
            // Stays empty when nobody is logged in, so the view shows an empty score instead of
            // keeping the last one.
            String score = "";
            if (UserSession.isLoggedIn()) {
                score = UserSession.userInfo.score;
            }
            if (view != null) {
                view.setIntegralNums(score);
            }
        } else if (TextUtils.equals(intent.getAction(), "com.obvadex.android.RESIGN_SUCCESS")) {
            if (view != null) {
                reloadUserInfo();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
        actions.add("com.obvadex.android.RESIGN_SUCCESS");
    }

    /**
     * Calls view.showLoading without a null check, so it needs a non-null view. onReceive checks
     * for that before calling it.
     */
    public void reloadUserInfo() {
        view.showLoading();
        PageNavigator.applySchedulers(new UserTaskFactory(this)).
                subscribe(new ProfileLoadCallback(this));
    }
}
