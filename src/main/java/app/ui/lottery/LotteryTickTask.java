/*
 * Performs one spin step on the view's thread by moving focus from the current item to the next,
 * wrapping to 0 past the last. Once a stop has been requested, the spin ends when the speed value
 * is 150 and focus lands on the target index, and the result listener receives that index first.
 */
package app.ui.lottery;

import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;

/**
 * Java 文件: LotteryTickTask
 * 作用: 抽奖定时任务，控制转盘的高亮滚动与停止逻辑。
 */
public class LotteryTickTask implements Runnable {

    public final LotteryRunner runner;

    // 构造函数：接收外部传入的 runner 实例
    public LotteryTickTask(LotteryRunner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        // 检查是否要继续执行，若不满足条件则直接返回，不执行后续逻辑
        if (!LotteryPanelView.isRunning(runner.panelView)) {
            // Ticks posted after the spin ended arrive here with running false and change nothing.
            return;
        }
        // 记录当前焦点索引
        int current = LotteryPanelView.getCurrentIndex(runner.panelView);

        // 将焦点索引加1，指向下一个item
        LotteryPanelView.incrementIndex(runner.panelView);

        // 如果当前索引 >= item 总数（即超出范围），则重置为0，实现循环播放
        if (LotteryPanelView.getCurrentIndex(runner.panelView) >= LotteryPanelView.getItems(runner.panelView).length) {
            // Example with 8 items: focus at 7 becomes 8, which is reset to 0, so item 7 loses
            // focus and item 0 gains it; the old index was saved before the increment so it can
            // still be unfocused.
            LotteryPanelView.setCurrentIndex(runner.panelView, 0);
        }
        // 取消当前 item 的焦点状态
        LotteryPanelView.getItems(runner.panelView)[current].setFocus(false);

        // 设置新 item 为带焦点状态
        LotteryPanelView.getItems(runner.panelView)[LotteryPanelView.getCurrentIndex(runner.panelView)].setFocus(true);

        // 判断是否允许停止动画
        if (LotteryPanelView.isStopRequested(runner.panelView)) {

            // 如果速度值为 150 且焦点位置与目标位置一致，则停止动画
            if (LotteryPanelView.getSpeed(runner.panelView) == 150
                    && LotteryPanelView.getTargetIndex(runner.panelView) == LotteryPanelView.getCurrentIndex(runner.panelView)) {
                // Both conditions are checked on every tick after a stop is requested, so the spin
                // continues until speed and position match together. Running is set false only
                // after the optional listener is notified.
                if (LotteryPanelView.getResultListener(runner.panelView) != null) {
                    LotteryPanelView.getResultListener(runner.panelView).onResult(LotteryPanelView.getTargetIndex(runner.panelView));
                }
                // 设置状态为 false，表示动画结束
                LotteryPanelView.setRunning(runner.panelView, false);
            }
        }
    }
}
