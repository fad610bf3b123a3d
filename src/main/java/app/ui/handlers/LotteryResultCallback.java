/*
 * Receives the lottery panel's result and, when the draw task carries prize text, shows it in a
 * MessageDialog whose dismissal reloads the user info.
 */
package app.ui.handlers;

import android.text.TextUtils;

import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;

import app.dialog.MessageDialog;

// 抽奖结果回调类
public class LotteryResultCallback implements LotteryPanelView.OnLotteryResultListener {
    public final LotteryDrawTask task;

    public LotteryResultCallback(LotteryDrawTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int resultPosition) {
        // With null or empty prize text no dialog appears, so the user info reload tied to its
        // dismissal does not happen either.
        if (!TextUtils.isEmpty(task.prizeText)) {
            MessageDialog dialog = new MessageDialog(task.activity, task.prizeText);
            dialog.html = true;
            // The listener reaches the activity and its presenter back through this callback and
            // its task.
            dialog.setOnDismissListener(new RefreshOnDismissListener(this));
            dialog.positiveText = "知道了";
            dialog.show();
        }
    }
}
