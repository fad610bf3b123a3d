/*
 * Handles single and double taps for a ZoomPanController. A confirmed single tap first calls the
 * controller's click listener. If the tap lands inside the displayed image rectangle and a
 * photo-tap listener is set, it then closes the preview activity with a fade; taps outside the
 * rectangle are reported through onTapOutside. A double tap steps the scale from below mid to mid,
 * from mid up to max, and from max or above back to min, centred on the tap point.
 */
package app.ui.zoom;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.obvadex.android.ui.activity.ImagePreviewActivity;

import app.ui.adapters.PhotoPagerAdapter;

/**
 * Java 文件: DoubleTapListener
 * 作用: 双击缩放手势监听器，处理单击和双击事件。
 * */
public class DoubleTapListener implements GestureDetector.OnDoubleTapListener {

    public final ZoomPanController owner;

    public DoubleTapListener(ZoomPanController controller) {
        this.owner = controller;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (ZoomPanController.getOnClickListener(owner) != null) {
            ZoomPanController.getOnClickListener(owner).onClick(ZoomPanController.getImageView(owner));
        }
        // A null display rect skips both the inside and outside handling, and the tap returns
        // false.
        RectF displayRect = this.owner.getDisplayRect();
        final float x = e.getX(), y = e.getY();
        ZoomPanController.onTapDetected(owner);
        // Check to see if the user tapped on the photo
        if (null != displayRect) {
            if (displayRect.contains(x, y)) {
                if (ZoomPanController.getPhotoTapListener(owner) != null) {
                    ZoomGestureCallback listener = ZoomPanController.getPhotoTapListener(owner);
                    // The photo-tap listener must be a PhotoPagerAdapter whose context is an
                    // ImagePreviewActivity; the listener is used only to reach that activity.
                    PhotoPagerAdapter adapter = (PhotoPagerAdapter) listener;
                    // 点击图片区域时关闭预览页面
                    ((ImagePreviewActivity) adapter.context).finish();
                    ((ImagePreviewActivity) adapter.context)
                            .overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
                return true;
            }
            ZoomPanController.onTapOutside(owner);
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        try {
            float scale = this.owner.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Example with min 1, mid 2 and max 3: scale 1.5 goes to 2, scale 2.4 goes to 3, and
            // scale 3 goes back to 1.
            if (scale < this.owner.midScale) {
                this.owner.setScale(this.owner.midScale, x, y, true);
            } else if (scale >= this.owner.midScale && scale < this.owner.maxScale) {
                this.owner.setScale(this.owner.maxScale, x, y, true);
            } else {
                this.owner.setScale(this.owner.minScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
