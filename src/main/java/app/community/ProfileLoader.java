/*
 * Pages AppInfo entries for one user with command 13103, ten per page, adding that user's id only
 * when it is someone other than the session user.
 */
package app.community;

import android.text.TextUtils;

import app.session.UserSession;
import app.model.AppInfo;
import app.model.PageResult;
import app.net.BasePresenter;
import app.game.task.UserAppListRequest;

public class ProfileLoader extends BasePresenter<ProfileLoader.ProfileLoaderListener, AppInfo> {
    /**
     * The profile owner's id, fixed at construction and compared with UserSession.getUserId on
     * every fetch.
     */
    public String userId;

    public interface ProfileLoaderListener extends BasePresenter.PresenterView<AppInfo> {
        public void onInfoLoaded(String str);
        public void onRequestEnd();
        public void onRequestStart();
    }

    public ProfileLoader(ProfileLoaderListener profileLoaderListener, String str) {
        super(profileLoaderListener);
        userId = str;
    }

    @Override
    public PageResult<AppInfo> fetchPage(int pageNum, String lastId) {
        UserAppListRequest request = new UserAppListRequest();
        // The current user's own id is not sent as "ouserid"
        String uId = "";
        // For example, with session id 42, userId 42 sends no ouserid and userId 7 sends ouserid
        // 7. A null or empty userId also sends none.
        if (!TextUtils.equals(UserSession.getUserId(), userId)) {
            uId = userId;
        }
        if (!TextUtils.isEmpty(uId)) {
            request.params.put("ouserid", uId);
        }
        request.send(13103, pageNum, lastId, 10, AppInfo.class);
        return request.success ? request.response : null;
    }
}
