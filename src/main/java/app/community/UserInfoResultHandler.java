/*
 * On a UserProfileQuery result, success passes the user info, fuli list, game history and rank
 * list to the PersonalCenterPresenter's view. Failure logs the server message and calls
 * onLoadFailed.
 */
package app.community;

import app.game.task.UserProfileQuery;
import app.navigation.ResultTask;

public class UserInfoResultHandler extends ResultTask {
    public final PersonalCenterPresenter owner;

    public UserInfoResultHandler(PersonalCenterPresenter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void handleValue(Object data) {
        // The cast matches the UserProfileQuery that UserInfoTask produces.
        UserProfileQuery request = (UserProfileQuery)data;
        if (request.success) {
            owner.view.onUserInfoLoaded(request.userInfo, request.getFuliList(), request.getGameHistory(), request.getRankList());
        } else {
            owner.log(request.getMessage());
            owner.view.onLoadFailed();
        }
    }
}
