/*
 * Runnable posted after a successful task-list query. For a logged-in user it first copies the
 * query's score into UserSession and broadcasts a user-info change. Then, if the view is still
 * alive, it sets the fragment's tips text to the query's title message and refreshes the integral
 * display.
 */
package app.community;

import com.obvadex.android.ui.fragment.HomeMakeMoneyFragment;

import app.util.TextBuilder;
import app.session.UserSession;
import app.game.task.TaskListQuery;
import app.init.AppUtil;

public class UserInfoRefresher implements Runnable {

    public final HomeMakeMoneyPresenter owner;
    public final TaskListQuery result;

    public UserInfoRefresher(HomeMakeMoneyPresenter owner, TaskListQuery result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (UserSession.isLoggedIn()) {
            UserSession.userInfo.score = result.score;
            TextBuilder.sendBroadcast("com.obvadex.android.ACTION_USERINFO_CHANGED");
        }

        if (!AppUtil.isActivityAlive(owner.view)) return;

        Object view = owner.view;
        String title = result.titleMessage;
        HomeMakeMoneyFragment fragment = (HomeMakeMoneyFragment) view;
        fragment.tvIntegralTips.setText(title);
        fragment.updateIntegral();
    }

}
