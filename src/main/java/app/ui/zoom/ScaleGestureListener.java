package app.ui.zoom;

import android.view.ScaleGestureDetector;

/**
 * Java 文件: ScaleGestureListener
 * 作用: 缩放手势监听器。处理双指缩放动作，并通知回调接口。
 */
public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

    public final TouchGestureHandler owner;

    public ScaleGestureListener(TouchGestureHandler touchGestureHandler) {
        this.owner = touchGestureHandler;
    }

    /**
     * Returning true lets the detector deliver onScale calls for this gesture.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // 返回 true 表示允许开始缩放操作
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // 缩放结束时不做任何操作
    }

    /**
     * The factor is relative to the previous event; 1.05 means 5% larger than the last step.
     * Returning false for NaN or infinity makes the detector keep the previous span as its
     * reference. The callback must be a ZoomPanController.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // 获取当前缩放因子（相对于上一次事件的缩放比例）
        float scale = detector.getScaleFactor();

        // 判断缩放因子是否是 NaN（非数字）或无穷大
        if (Float.isNaN(scale) || Float.isInfinite(scale)) {
            // 如果是非法值，则忽略本次缩放
            return false;
        }

        // 获取 TouchCallback 接口的实例（由 ZoomPanController 实现）
        TouchCallback callback = this.owner.callback;

        // 获取当前缩放中心点的 x 和 y 坐标
        float focusX = detector.getFocusX();
        float focusY = detector.getFocusY();

        // 调用回调方法，执行缩放操作，并传入缩放因子及缩放中心点坐标
        ((ZoomPanController) callback).onScale(scale, focusX, focusY);

        // 返回 true 表示缩放成功处理
        return true;
    }
}
