package app.ui.lottery;

/**
 * Java 文件: LotteryCallback
 * 作用: 抽奖转盘项目接口，用于设置项目的焦点状态和图片地址。
 */
public interface LotteryCallback {

    /**
     * Implemented by each panel item. LotteryTickTask moves the highlight by calling setFocus
     * false on one item and true on the next.
     */
    void setImgUrl(String imgUrl);

    void setFocus(boolean focus);
}
