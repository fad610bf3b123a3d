package app.ui.lottery;

import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;

/**
 * Java 文件: LotteryBlinkTask
 * 作用: 闪光动画任务。控制转盘的闪光灯效果每隔一定毫秒切换一次。
 */
public class LotteryBlinkTask implements Runnable {

    public final LotteryPanelView panelView;

    public LotteryBlinkTask(LotteryPanelView panelView) {
        this.panelView = panelView;
    }

    @Override
    public void run() {

        // 开始一个循环，根据 LotteryPanelView.isBlinking(panelView) 的返回值决定是否继续循环
        while (LotteryPanelView.isBlinking(panelView)) {
            // Runs on a background thread and posts the toggle, because view changes must happen
            // on the UI thread. A 250 ms step gives a 500 ms on-off cycle. An interrupt does not
            // end the loop; only isBlinking returning false does.
            try {

                // 尝试让当前线程暂停 250 毫秒
                Thread.sleep(250);
            } catch (InterruptedException e) {

                // 捕获 InterruptedException 并打印堆栈跟踪信息
                e.printStackTrace();
            }

            // 每循环一次，都通过 post 方法将 LotteryToggleTask 投递到视图的消息队列中执行
            panelView.post(new LotteryToggleTask(LotteryBlinkTask.this));
        }
    }
}
