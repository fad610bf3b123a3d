/*
 * Loads the profile of userId and reloads it after a login, a logout or a user info change while
 * that profile belongs to the logged-in user. loadUserInfo tells the view first, then runs
 * UserInfoTask through applySchedulers, and UserInfoResultHandler receives the outcome.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.base.BaseBackgroundPresenter;
import app.model.ActivityBanner2;
import app.model.UserInfo;
import app.navigation.PageNavigator;
import app.session.UserSession;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterPresenter extends BaseBackgroundPresenter<PersonalCenterPresenter.UserInfoView> {
    public interface UserInfoView {
        void onUserInfoLoaded(UserInfo info, List<ActivityBanner2> list, List<ActivityBanner2> list2, List<ActivityBanner2> list3);

        void onLoadFailed();

        void onLoadStart();
    }

    /**
     * The profile being shown. Callers set it before loading, because onReceive compares it with
     * the session user to decide whether to reload.
     */
    public String userId;

    public PersonalCenterPresenter(UserInfoView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // All three broadcasts reload only when the logged-in user is the profile shown; other
        // profiles ignore them.
        if (UserSession.isLoggedIn() &&
                TextUtils.equals(UserSession.getUserId(), userId)) {
            loadUserInfo();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // All three actions lead to the same reload, since onReceive does not check which one
        // arrived.
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
        actions.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
    }

    public void loadUserInfo() {
        // onLoadStart runs before the task is scheduled.
        view.onLoadStart();
        // Both the task and the handler get this presenter as their context.
        PageNavigator.applySchedulers(new UserInfoTask(
                this)).subscribe(new UserInfoResultHandler(this));
    }
}
