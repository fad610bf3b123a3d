package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.LotteryActivity;

import app.community.UserInfoHandler2;

/**
 * 抽奖页面点击监听器
 */
public class LotteryClickListener implements View.OnClickListener {
    public final LotteryActivity activity;

    public LotteryClickListener(LotteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LotteryActivity.getPresenter(activity).refresh();
        
        // The cast requires this activity's handler to be a UserInfoHandler2. Message 16 is then
        // posted to it after the refresh.
        UserInfoHandler2 userInfoHandler = (UserInfoHandler2) LotteryActivity.getUserInfoHandler(activity);
        userInfoHandler.handler.sendEmptyMessage(16);
    }
}
