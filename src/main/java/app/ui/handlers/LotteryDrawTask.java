/*
 * Starts a draw on CarveUpOneHundredMillionActivity's lottery panel at a fixed prize slot, and
 * attaches a LotteryResultCallback that later shows this task's prize text.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.CarveUpOneHundredMillionActivity;

public class LotteryDrawTask implements Runnable {
    public final CarveUpOneHundredMillionActivity activity;
    /**
     * Slot passed to startDraw as the draw's target.
     */
    public final int prizeIndex;
    /**
     * Text for the result dialog; null or empty means no dialog is shown.
     */
    public final String prizeText;

    public LotteryDrawTask(CarveUpOneHundredMillionActivity activity, int prizeIndex, String prizeText) {
        this.activity = activity;
        this.prizeIndex = prizeIndex;
        this.prizeText = prizeText;
    }

    @Override
    public void run() {
        activity.mLotteryPanel.startDraw(prizeIndex, new LotteryResultCallback(this));
    }
}
