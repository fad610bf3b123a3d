package app.core.main.ui.handlers;

import android.text.TextUtils;

import com.obvadex.android.ui.activity.LotteryActivity;
import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;

import app.dialog.MessageDialog;
import app.init.AppUtil;

/**
 * Posted 500 ms after the draw result arrived and the panel stopped rolling: rolls the panel to
 * the won prize (code), then shows the new score (num) and the result text (tips).
 */
public class LotteryResultRunnable implements Runnable, LotteryPanelView.OnLotteryResultListener {
    public final LotteryActivity activity;
    public final int code;
    public final String num;
    public final String tips;

    public LotteryResultRunnable(LotteryActivity activity, int code, String num, String tips) {
        this.activity = activity;
        this.code = code;
        this.num = num;
        this.tips = tips;
    }

    @Override
    public void run() {
        if (AppUtil.isActivityAlive(activity)) {
            activity.mLotteryPanel.startDraw(code, this);
        }
    }

    @Override
    public void onResult(int resultPosition) {
        if (!AppUtil.isActivityAlive(activity)) {
            return;
        }
        activity.mTvScore.setText(num);
        LotteryActivity.refreshDrawState(activity);
        // Without a result text only the score changes.
        if (!TextUtils.isEmpty(tips)) {
            MessageDialog dialog = new MessageDialog(activity, tips);
            dialog.html = true;
            dialog.positiveText = "知道了";
            dialog.show();
        }
    }
}
