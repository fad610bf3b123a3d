/*
 * When the lottery prize dialog closes, sets the activity's loading text and reloads the user info
 * through its presenter.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.obvadex.android.ui.activity.CarveUpOneHundredMillionActivity;

/**
 * 对话框关闭时刷新用户信息
 */
public class RefreshOnDismissListener implements DialogInterface.OnDismissListener {
    public final LotteryResultCallback owner;

    public RefreshOnDismissListener(LotteryResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Assigned first so the text is already in place when reloadUserInfo runs.
        owner.task.activity.loadingText = "正在刷新数据";
        owner.task.activity.presenter.reloadUserInfo();
    }
}
