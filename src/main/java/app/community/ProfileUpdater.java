/*
 * Runnable that, while the RewardPresenter's view is alive, passes an ActivityRule's description,
 * score, rule time and start and end times to showDownloadProgress. Then, for a logged-in user
 * whose cached score differs from the rule's score, it stores the new score in UserSession and
 * broadcasts a user-info change.
 */
package app.community;

import app.util.TextBuilder;
import app.session.UserSession;
import app.init.AppUtil;
import app.model.ActivityRule;

public class ProfileUpdater implements Runnable {

    public final RewardPresenter owner;
    public final ActivityRule result;

    public ProfileUpdater(RewardPresenter owner, ActivityRule result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (! AppUtil.isActivityAlive(owner.view)) return;

        owner.view.showDownloadProgress(result.ruleDesc, result.score, result.ruleTime,
                result.startTime, result.endTime);

        if (UserSession.isLoggedIn() && !AppUtil.isSameAmount(result.score, UserSession.userInfo.score)) {
            UserSession.userInfo.score = result.score;
            TextBuilder.sendBroadcast("com.obvadex.android.ACTION_USERINFO_CHANGED");
        }
    }

}
