/*
 * Applies a ScoreResponse to a RewardPresenter's view. On success with scoreState 1, it shows the
 * reward detail for the stored type. If the user is logged in and the cached score differs, it
 * also updates UserSession and broadcasts a user-info change. Otherwise it shows an error and logs
 * scoreMessage or, when that is empty, the general message.
 */
package app.community;

import android.app.Activity;
import android.text.TextUtils;

import app.util.TextBuilder;
import app.session.UserSession;
import app.game.task.ScoreResponse;
import app.init.AppUtil;
import app.navigation.ResultTask;

public class ExchangeResultHandler extends ResultTask {

    public final RewardPresenter owner;
    public final int type;

    public ExchangeResultHandler(RewardPresenter owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public void handleValue(Object value) {
        ScoreResponse response = (ScoreResponse) value;

        Object view = owner.view;

        // A result for an Activity that is no longer alive is dropped; views that are not
        // Activities skip this check.
        if (view != null && view instanceof Activity && !AppUtil.isActivityAlive((Activity) view))
            return;

        if (response.success && response.scoreState == 1) {
            owner.view.showRewardDetail(response.score, response.scoreMessage, response.taskInfo, type);
            if (UserSession.isLoggedIn() && !AppUtil.isSameAmount(response.score, UserSession.userInfo.score)) {
                UserSession.userInfo.score = response.score;
                TextBuilder.sendBroadcast("com.obvadex.android.ACTION_USERINFO_CHANGED");
            }
        } else {
            owner.view.showRewardError();
            owner.log(TextUtils.isEmpty(response.scoreMessage) ? response.getMessage() : response.scoreMessage);
        }
    }

}
