package app.community;

import android.content.Intent;

import app.session.UserSession;

import app.pay.channel2.FileUtils;
import app.init.AppUtil;
import app.game.task.ScoreRequest;

/**
 * Shows the fetched score on the main thread, then brings the session up to date.
 */
public class UserInfoUpdateTask implements Runnable {
    public final ScoreRequest data;
    public final LotteryPresenter owner;

    @Override
    public void run() {
        owner.view.onPhoneInfo(data.index, data.score, data.tip);

        // The session is updated and a broadcast sent only when the amount changed. The sender
        // extra lets LotteryPresenter skip its own broadcast.
        if (UserSession.isLoggedIn() && !AppUtil.isSameAmount(UserSession.userInfo.score, data.score)) {
            UserSession.userInfo.score = data.score;
            Intent intent = new Intent("com.obvadex.android.ACTION_USERINFO_CHANGED");
            intent.putExtra("sender", LotteryPresenter.class.getSimpleName());
            FileUtils.sendBroadcast(intent);
        }
    }

    public UserInfoUpdateTask(LotteryPresenter owner, ScoreRequest data) {
        this.owner = owner;
        this.data = data;
    }
}
