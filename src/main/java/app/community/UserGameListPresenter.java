/*
 * Pages AppInfo items from FollowRequest, ten per page. The user id is sent as "ouserid" only when
 * it differs from the logged-in user's id.
 */
package app.community;

import android.text.TextUtils;

import app.session.UserSession;

import app.game.task.FollowRequest;
import app.model.AppInfo;
import app.model.PageResult;
import app.net.BasePresenter;

public class UserGameListPresenter extends BasePresenter<UserGameListPresenter.UserGameView, AppInfo> {
    public String userId;

    public UserGameListPresenter(UserGameView view, String id) {
        super(view);
        this.userId = id;
    }

    @Override
    public PageResult<AppInfo> fetchPage(int page, String cursor) {
        FollowRequest requestTask = new FollowRequest();
        String id = "";
        // The current user's own list is requested without an explicit user id
        if (!TextUtils.equals(UserSession.getUserId(), this.userId)) {
            id = this.userId;
        }
        // An empty or null userId also sends no "ouserid" parameter.
        if (!TextUtils.isEmpty(id)) {
            requestTask.params.put("ouserid", id);
        }
        requestTask.send(13102, page, cursor, 10, AppInfo.class);
        // A failed request returns null rather than any response it holds.
        if (requestTask.success) {
            return requestTask.response;
        }
        return null;
    }

    public interface UserGameView extends PresenterView<AppInfo> {
    }
}
