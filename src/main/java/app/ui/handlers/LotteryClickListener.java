package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.LotteryActivity;

import app.community.LotteryPresenter;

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
        LotteryActivity.statusViewHelperOf(activity).showLoadingView();
        
        // The cast requires this activity's presenter to be a LotteryPresenter. Message 16 is then
        // queued on its worker after the loading view shows, as in LotteryActivity.onCreate.
        LotteryPresenter userInfoHandler = activity.presenter;
        userInfoHandler.requestUserInfo();
    }
}
