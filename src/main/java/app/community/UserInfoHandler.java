/*
 * Subscriber for BindPhoneRequest results. On success it gives the view the state, a message, the
 * remaining score and the item, then syncs the session score and broadcasts a refresh when the
 * score changed. On failure it logs and calls onFinished.
 */
package app.community;

import android.app.Activity;
import android.text.TextUtils;

import app.session.UserSession;
import app.util.TextBuilder;
import app.game.task.ExchangeResultQuery;
import app.init.AppUtil;
import app.navigation.ResultTask;

public class UserInfoHandler extends ResultTask {
    public final UserProfilePresenter presenter;

    public UserInfoHandler(UserProfilePresenter userProfilePresenter) {
        presenter = userProfilePresenter;
    }

    @Override
    public void handleValue(Object value) {
        ExchangeResultQuery response = (ExchangeResultQuery) value;
        Object activity = presenter.view;
        // A non-Activity view passes this check. A null view and an Activity view that is no
        // longer valid are skipped.
        if (activity != null && (!(activity instanceof Activity) || AppUtil.isActivityValid((Activity) activity))) {
            if (response.success) {
                // getMessage2 is preferred, and getMessage is the fallback when it is null or
                // empty.
                presenter.view.onBound(response.state, TextUtils.isEmpty(response.getMessage2()) ? response.getMessage() : response.getMessage2(), response.leftScore, response.itemInfo);
                // The view is notified before the session is updated. The broadcast is sent only
                // when AppUtil.isSameAmount reports that the cached and returned scores differ, so
                // an unchanged score causes no refresh.
                if (UserSession.isLoggedIn() && !AppUtil.isSameAmount(UserSession.userInfo.score, response.leftScore)) {
                    UserSession.userInfo.score = response.leftScore;
                    TextBuilder.sendBroadcast("com.obvadex.android.GET_MINE_INFO");
                }
            } else {
                presenter.log(response.getMessage());
                presenter.view.onFinished();
            }
        }
    }
}
