/*
 * Drives pinch zoom, drag, fling and taps on an ImageView by owning its image matrix. The
 * constructor takes over the view's touch and layout callbacks; each touch goes first to
 * TouchGestureHandler, which is given this controller as its callback, then to a GestureDetector
 * for taps and double taps. Every change to matrix ends in applyMatrix, which clamps the image
 * against the padded view, updates scrollEdge and pushes baseMatrix followed by matrix to the
 * view. A fling runs frame by frame on an OverScroller until it finishes or a new touch stops it.
 */
package app.ui.zoom;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Java 文件: ZoomPanController
 * 作用: PhotoView 的缩放控制器。保存图片矩阵，处理双指缩放、拖动、甩动与点击分发。
 * The image is drawn with baseMatrix (the drawable fitted centred into the view) followed by
 * matrix (the user's zoom and pan). scrollEdge tells TouchGestureHandler which horizontal edge
 * the image touches: 0 left, 1 right, 2 both (image no wider than the view), -1 neither.
 */
public class ZoomPanController implements TouchCallback, View.OnTouchListener, View.OnLayoutChangeListener {

    /**
     * The scale limits are multiples of the fitted size held in matrix, not of drawable pixels;
     * onScale lets a pinch go down to half of minScale, and lifting the finger springs it back.
     */
    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;
    public final ImageView imageView;
    public final TouchGestureHandler gestureHandler;
    public final GestureDetector gestureDetector;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix matrix = new Matrix();
    /**
     * getDrawMatrix overwrites this same object on each call, so its result must be used before
     * the next call.
     */
    public final Matrix drawMatrix = new Matrix();
    /**
     * getDisplayRect returns this shared rect each time; a caller must read its values before
     * anything calls applyMatrix again.
     */
    public final RectF displayRect = new RectF();
    public final float[] values = new float[9];
    public boolean allowParentIntercept = true;
    public boolean blockParentIntercept;
    /**
     * Starts at 2, both edges, until the first applyMatrix sets it from the real image bounds.
     */
    public int scrollEdge = 2;
    public View.OnClickListener onClickListener;
    public View.OnLongClickListener onLongClickListener;
    public ZoomGestureCallback photoTapListener;
    public final OverScroller scroller;
    /**
     * Scroller position of the previous frame, so each frame translates only by the difference.
     */
    public int flingX;
    public int flingY;

    public final Runnable flingRunnable = new Runnable() {
        @Override
        public void run() {
            // Returns false once the fling ends or is force-finished, which stops the reposting.
            if (scroller.computeScrollOffset()) {
                int x = scroller.getCurrX();
                int y = scroller.getCurrY();
                // Scroller values are scroll offsets, the negated image left and top, so the image
                // moves the other way: a step from 100 to 130 translates by minus 30.
                matrix.postTranslate(flingX - x, flingY - y);
                applyMatrix();
                flingX = x;
                flingY = y;
                imageView.postOnAnimation(this);
            }
        }
    };

    public ZoomPanController(ImageView imageView) {
        this.imageView = imageView;
        // setImageMatrix only takes effect with the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        gestureHandler = new TouchGestureHandler(imageView.getContext(), this);
        gestureDetector = new GestureDetector(imageView.getContext(), new ZoomGestureListener(this));
        gestureDetector.setOnDoubleTapListener(new DoubleTapListener(this));
        scroller = new OverScroller(imageView.getContext());
    }

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        // Without a drawable the event is not consumed and the view handles it normally.
        if (imageView.getDrawable() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                ViewParent parent = v.getParent();
                if (parent != null) {
                    // From the first touch the parent may not intercept; blockParentIntercept is
                    // then kept for other code to read.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                // A new touch halts any running fling so the finger takes over at once.
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pinch below the minimum springs back.
                if (getScale() < minScale) {
                    // The centre is read before setScale, which reuses displayRect through
                    // applyMatrix.
                    RectF rect = getDisplayRect();
                    if (rect != null) {
                        setScale(minScale, rect.centerX(), rect.centerY(), true);
                    }
                }
                break;
        }
        boolean wasScaling = gestureHandler.isScaling();
        gestureHandler.onTouchEvent(ev);
        // The pager may not take over a gesture that is or was a pinch.
        blockParentIntercept = wasScaling || gestureHandler.isScaling();
        gestureDetector.onTouchEvent(ev);
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a size change refits and resets the zoom; a move with the same size keeps it.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            updateBaseMatrix();
        }
    }

    /**
     * Fits a new drawable centred into the view and resets the zoom.
     */
    public void updateBaseMatrix() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = getViewWidth();
        int viewHeight = getViewHeight();
        // Drawables without an intrinsic size, or a view not yet laid out, leave the matrices as
        // they are.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        // A 1000 by 500 drawable in a 500 by 800 view scales by the smaller ratio, 0.5, to 500 by
        // 250, placed 275 from the top.
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        // After the reset a scale of 1 means the fitted size.
        matrix.reset();
        applyMatrix();
    }

    public final int getViewWidth() {
        return imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
    }

    public final int getViewHeight() {
        return imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
    }

    public final Matrix getDrawMatrix() {
        // Base first, then the user matrix, so zoom and pan act in view coordinates.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(matrix);
        return drawMatrix;
    }

    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    public float getScale() {
        matrix.getValues(values);
        // X scale alone stands for the zoom, since every scale call here uses the same factor on
        // both axes.
        return values[Matrix.MSCALE_X];
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (!animate) {
            // Replaces the whole user matrix, dropping any pan; applyMatrix then re-centres and
            // clamps.
            matrix.setScale(scale, scale, focalX, focalY);
            applyMatrix();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> {
            // Each frame scales by the ratio of target to current: from 0.8 toward 1.0, a frame
            // value of 0.9 gives a step of 1.125.
            float step = (float) animation.getAnimatedValue() / getScale();
            matrix.postScale(step, step, focalX, focalY);
            applyMatrix();
        });
        animator.start();
    }

    /**
     * Keeps the image within the view (centred on an axis where it is smaller) and draws it.
     */
    public void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            float dx = 0;
            float dy = 0;
            int viewWidth = getViewWidth();
            int viewHeight = getViewHeight();
            // On a short axis the image is centred: view height 800, image height 250 with top 300
            // gives dy = 275 - 300 = -25; a tall image has any gap at the top or bottom pulled
            // back to the edge.
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
                scrollEdge = 2;
            } else if (rect.left >= 0) {
                dx = -rect.left;
                scrollEdge = 0;
            } else if (rect.right <= viewWidth) {
                dx = viewWidth - rect.right;
                scrollEdge = 1;
            } else {
                scrollEdge = -1;
            }
            // Posted after scaling, so the correction is in view pixels.
            matrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
    }

    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        // Zooming in stops at maxScale and zooming out at half of minScale, yet a single step may
        // pass the bound a little: 2.9 times 1.1 gives 3.19.
        if ((scale < maxScale || scaleFactor < 1f) && (scale > minScale / 2 || scaleFactor > 1f)) {
            matrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            applyMatrix();
        }
    }

    /**
     * Starts a fling of the zoomed image; the velocities arrive negated, as scroll offsets.
     */
    public void onFling(float startX, float startY, float velocityX, float velocityY) {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int viewWidth = getViewWidth();
        int viewHeight = getViewHeight();
        // Offsets count how far the image extends past the view's left and top: 1500 wide with
        // left at -200 in a 500 view gives x 200 within the range 0 to 1000.
        int x = Math.round(-rect.left);
        int y = Math.round(-rect.top);
        // On an axis where the image fits, min and max equal the current offset, so that axis does
        // not move.
        int maxX = viewWidth < rect.width() ? Math.round(rect.width() - viewWidth) : x;
        int minX = viewWidth < rect.width() ? 0 : x;
        int maxY = viewHeight < rect.height() ? Math.round(rect.height() - viewHeight) : y;
        int minY = viewHeight < rect.height() ? 0 : y;
        flingX = x;
        flingY = y;
        // No fling starts when the image already sits at the maximum offset on both axes.
        if (x != maxX || y != maxY) {
            scroller.fling(x, y, (int) velocityX, (int) velocityY, minX, maxX, minY, maxY, 0, 0);
            imageView.postOnAnimation(flingRunnable);
        }
    }

    /**
     * Returns the field as it stands; it stays null until a listener is assigned.
     */
    public static View.OnClickListener getOnClickListener(ZoomPanController controller) {
        return controller.onClickListener;
    }

    public static View.OnLongClickListener getOnLongClickListener(ZoomPanController controller) {
        return controller.onLongClickListener;
    }

    public static ImageView getImageView(ZoomPanController controller) {
        return controller.imageView;
    }

    /**
     * Null as well unless a tap listener has been set.
     */
    public static ZoomGestureCallback getPhotoTapListener(ZoomPanController controller) {
        return controller.photoTapListener;
    }

    /**
     * A confirmed single tap stops a fling still moving the image.
     */
    public static void onTapDetected(ZoomPanController controller) {
        controller.scroller.forceFinished(true);
    }

    /**
     * A tap beside the image: nothing in the app listens for it, so the image stays as it is.
     */
    public static void onTapOutside(ZoomPanController controller) {
    }

    /**
     * The detector's fling: the image motion is started by TouchGestureHandler, so nothing more
     * is done here.
     */
    public static void notifyFling(ZoomPanController controller) {
    }
}
