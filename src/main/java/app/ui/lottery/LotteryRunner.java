/*
 * While the panel reports running, loops by sleeping for the panel's current interval and then
 * posting a LotteryTickTask to the panel view, so each highlight step runs on the view's thread.
 */
package app.ui.lottery;

import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;

/**
 * Java 文件: LotteryRunner
 * 作用: 定时器线程类，负责定时刷新抽奖转盘项目的焦点状态。
 */
public class LotteryRunner implements Runnable {

    public final LotteryPanelView panelView;


    public LotteryRunner(LotteryPanelView panelView) {
        this.panelView = panelView;
    }

    @Override
    public void run() {
        // 循环执行，直到 LotteryPanelView.isRunning(panelView) 返回 false
        while (LotteryPanelView.isRunning(panelView)) {
            try {
                // 休眠指定时间
                Thread.sleep(LotteryPanelView.getInterval(panelView));
            } catch (InterruptedException e) {
                // 捕获中断异常并打印堆栈跟踪信息
                e.printStackTrace();
            }
            // A tick posted here can arrive after running has turned false; LotteryTickTask then
            // returns without changes.
            panelView.post(new LotteryTickTask(LotteryRunner.this));
        }
    }

}
