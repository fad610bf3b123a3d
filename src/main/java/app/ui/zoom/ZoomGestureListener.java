/*
 * Forwards two gestures to its ZoomPanController: a long press calls the controller's long-click
 * listener with the image view when one is set, and a fling only notifies the controller.
 */
package app.ui.zoom;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Java 文件: ZoomGestureListener
 * 作用: 手势监听器，处理滑动、长按等手势事件。
 */
public class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener{

    public final ZoomPanController owner;

    public ZoomGestureListener(ZoomPanController controller) {
        this.owner = controller;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (ZoomPanController.getOnLongClickListener(owner) != null) {
            ZoomPanController.getOnLongClickListener(owner).onLongClick(ZoomPanController.getImageView(owner));
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        ZoomPanController.notifyFling(owner);
        // Returning false reports the fling as unconsumed; the event velocities are not used here.
        return false;
    }
}
