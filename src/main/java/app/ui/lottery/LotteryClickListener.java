package app.ui.lottery;

import android.view.View;

import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;

import app.util.ToastUtil;

/**
 * Java 文件: LotteryClickListener
 * 作用: LotteryClickListener 的主要功能是处理用户触发的开始旋转事件。这个类实现了 android.view.View.OnClickListener 接口，它的核心逻辑如下：
 * 点击事件处理:当用户点击视图时，onClick 方法被调用。
 * 状态检查:检查当前是否正在进行旋转。如果正在进行旋转，则显示一个提示消息，提醒用户等待。
 * 开始旋转:如果当前没有进行旋转，并且存在有效的回调对象，则调用回调对象的 onStart() 方法来开始旋转操作。
 */
public class LotteryClickListener implements View.OnClickListener {

    public final LotteryPanelView panelView;


    public LotteryClickListener(LotteryPanelView panelView) {
        this.panelView = panelView;
    }

    /**
     * 点击事件处理方法
     * 当用户点击视图时，此方法会被调用。它首先检查当前是否正在进行旋转操作，
     * 如果正在进行，则显示一个提示消息。如果没有进行旋转并且存在有效的回调对象，
     * 则调用回调对象的开始旋转方法。
     *
     * @param view 用户点击的视图
     */
    @Override
    public void onClick(View view) {
        // 检查是否已经在进行旋转操作
        if (LotteryPanelView.isRunning(panelView)) {
            // 如果正在旋转，则显示提示消息
            ToastUtil.showToast("正在抽奖中，请稍候...");
        } else {
            // 如果没有进行旋转并且存在有效的回调对象，则调用回调对象的开始旋转方法
            if (LotteryPanelView.getStartListener(panelView) != null) {
                // A click while running only shows a toast, so onStart is never triggered again in
                // the middle of a spin. Without a start listener the click does nothing.
                LotteryPanelView.getStartListener(panelView).onLotteryClick();
            }
        }
    }
}
