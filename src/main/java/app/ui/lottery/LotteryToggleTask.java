/*
 * Each run flips the panel's blink view between VISIBLE and GONE, so repeated posts from
 * LotteryBlinkTask make it flash. A view that is INVISIBLE counts as not visible and becomes
 * VISIBLE.
 */
package app.ui.lottery;

import android.view.View;

import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;

/**
 * Java 文件: LotteryToggleTask
 * 作用: 控制闪光图层整体显示与隐藏的逻辑（与 BlinkTask 搭配使用）
 */
public class LotteryToggleTask implements Runnable {
    /**
     * Only the blink task's panelView is read from it.
     */
    public final LotteryBlinkTask host;

    public LotteryToggleTask(LotteryBlinkTask blinkTask) {
        this.host = blinkTask;
    }

    /**
     * 切换可见性的任务
     * 该方法用于在面板视图中切换某个组件的可见性。如果组件当前可见，则将其设置为隐藏；
     * 如果组件当前隐藏，则将其设置为可见。这是一个在 UI 线程中执行的任务，通过 `post` 方法发布。
     *
     */
    @Override
    public void run() {
        // 检查面板视图中的某个组件当前的可见性
        if (LotteryPanelView.getBlinkView(host.panelView).getVisibility() == View.VISIBLE) {
            // 如果组件当前可见，则将其设置为隐藏
            LotteryPanelView.getBlinkView(host.panelView).setVisibility(View.GONE);
        } else {
            // 如果组件当前隐藏，则将其设置为可见
            LotteryPanelView.getBlinkView(host.panelView).setVisibility(View.VISIBLE);
        }
    }
    
}
