/*
 * Requests a user profile for the owner's userId through UserProfileQuery. When the logged-in user
 * has that same id, an empty id is sent instead.
 */
package app.community;

import android.text.TextUtils;

import app.game.task.UserProfileQuery;
import app.navigation.RequestTask;
import app.session.UserSession;

public class UserInfoTask extends RequestTask {
    public final PersonalCenterPresenter owner;

    public UserInfoTask(PersonalCenterPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public Object produce() {
        UserProfileQuery request = new UserProfileQuery();
        // For example, logged in as 42 with owner.userId 42 sends an empty id. owner.userId 7, or
        // no login at all, sends owner.userId as is.
        String userId = UserSession.isLoggedIn() &&
                TextUtils.equals(UserSession.getUserId(),
                        owner.userId) ? "" : owner.userId;
        request.requestUser(userId);
        return request;
    }
}
