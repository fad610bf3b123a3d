/*
 * Turns touch events into pan and fling gestures for a ZoomPanController, with a
 * ScaleGestureDetector for pinch zoom. onTouchEvent gives each event to the scale detector and
 * then to handleTouchEvent, which follows one finger. DOWN starts a VelocityTracker, MOVE pans the
 * controller's matrix once movement passes the touch slop, UP turns the measured velocity into a
 * fling, and POINTER_UP moves tracking to another finger. pointerIndex, recomputed from pointerId
 * after each event, picks which finger getPointerX and getPointerY read.
 */
package app.ui.zoom;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Java 文件: TouchGestureHandler
 * 作用: 核心触摸手势管理类。控制图片滑动、缩放、拖拽等行为，兼容多指操作。
 * */
public class TouchGestureHandler {

    // 缩放手势检测器，用于识别用户的缩放手势
    public final ScaleGestureDetector scaleDetector;
    /**
     * Both thresholds come from ViewConfiguration in pixels: minFlingVelocity is compared with
     * pixels per second on ACTION_UP, and touchSlop with the distance moved before a drag begins.
     */
    public final float minFlingVelocity;
    public final float touchSlop;
    // 最后触摸点的X和Y坐标
    public float lastX;
    /**
     * lastX and lastY change only on DOWN, drag steps, UP and pointer switches, so until a drag
     * begins each MOVE measures its distance from the DOWN point.
     */
    public float lastY;
    // 当前跟踪的指针ID，默认为-1，表示未跟踪
    public int pointerId = -1;
    // 当前跟踪指针的索引
    public int pointerIndex = 0;

    // 是否正在拖动
    public boolean isDragging;

    // 跟踪速度，用于识别快速滑动（如甩动）
    public VelocityTracker velocityTracker;

    // 回调接口，用于处理触摸手势事件
    public TouchCallback callback;

    /**
     * 构造函数 TouchGestureHandler
     * 该构造函数用于初始化一个 TouchGestureHandler 实例。 TouchGestureHandler 负责处理触摸事件，包括滑动和缩放手势。
     *
     * @param context 上下文对象，通常是 Activity 或 Application。
     * @param callback TouchCallback 实例，用于处理触摸事件。
     */
    public TouchGestureHandler(Context context, TouchCallback callback) {
        // 获取设备的配置信息，用于获取触摸相关的参数
        ViewConfiguration config = ViewConfiguration.get(context);

        // 获取最小滑动速度，用于快速滑动手势的判断。
        minFlingVelocity = config.getScaledMinimumFlingVelocity();

        // 获取触摸滑动的最小距离阈值，用于判断是否触发滑动事件。
        touchSlop = config.getScaledTouchSlop();

        // 保存传入的 TouchCallback 实例，用于处理触摸事件。
        this.callback = callback;

        // 创建一个缩放手势监听器，用于处理缩放事件。
        ScaleGestureListener scaleGestureListener = new ScaleGestureListener(this);

        // 创建一个缩放手势检测器，并将其与缩放手势监听器关联。
        scaleDetector = new ScaleGestureDetector(context, scaleGestureListener);
    }

    /**
     * 获取用户是否正在缩放图片
     *
     * @return 返回当前是否正在进行缩放操作
     */
    public boolean isScaling() {
        // 委托给 scaleDetector 来判断是否正在进行缩放
        return scaleDetector.isInProgress();
    }

    /**
     * 处理触摸事件的核心方法 handleTouchEvent
     * 该方法实现我们自己的事件处理逻辑，包括拖动和抛掷（快速滑动），并且兼容多指触摸。
     *
     * @param ev MotionEvent 对象，用于接收触摸事件。
     * @return boolean 返回是否处理了触摸事件。
     */
    public final boolean handleTouchEvent(MotionEvent ev) {
        // 获取事件的操作类型
        final int action = ev.getAction();

        // 取操作类型的低8位，去掉其中的指针索引部分，以便区分多点触控中的各类动作。
        final int actionCode = action & MotionEvent.ACTION_MASK;


        // 根据不同的触摸事件处理
        switch (actionCode) {
            // 按下事件
            case MotionEvent.ACTION_DOWN:
                // 记录第一个触摸点的指针ID。对于多指触控，取第0个指针的ID。
                // 这时我们不区分多个指针同时按下的情况，只关注第一个按下的指针。
                pointerId = ev.getPointerId(0);

                // 初始化速度跟踪器，用于捕捉快速滑动（甩动）
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                }

                // 记录当前触摸点的坐标
                lastX = getPointerX(ev);
                lastY = getPointerY(ev);
                isDragging = false;
                break;

            // 移动事件
            case MotionEvent.ACTION_MOVE: {
                // 获取当前触摸点的坐标
                float x = getPointerX(ev);
                float y = getPointerY(ev);

                // 计算X和Y方向的偏移量
                final float dx = x - lastX;
                final float dy = y - lastY;

                // 如果当前不在拖动状态，判断是否需要开始拖动
                if (!isDragging) {
                    // Example with a touch slop of 8: dx 6 and dy 6 is about 8.49 from the last
                    // point, so dragging starts and this same move pans by the whole 6, 6.
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                // 如果正在拖动，更新图片位置并请求或解除父布局的拦截
                if (isDragging) {
                    TouchCallback cb = callback;
                    // The callback must be a ZoomPanController, since its matrix, view and
                    // intercept flags are read through this cast.
                    ZoomPanController zoomCallback = (ZoomPanController) cb;

                    // 如果当前不在缩放状态，则进行平移操作
                    if (!zoomCallback.gestureHandler.isScaling()) {
                        // While a pinch is in progress the pan is skipped, but lastX, lastY and
                        // the tracker still update below, so panning later resumes from the
                        // current point without a jump.
                        zoomCallback.matrix.postTranslate(dx, dy);
                        zoomCallback.applyMatrix();

                        // 请求或解除父布局的拦截
                        ViewParent parent = zoomCallback.imageView.getParent();
                        // With interception allowed and not blocked, the parent is let back in
                        // only when scrollEdge is 2, or 0 with dx at least 1, or 1 with dx at most
                        // -1. For example, scrollEdge 0 with dx 3 releases it, while dx -3
                        // requests nothing. Otherwise the parent is told not to intercept.
                        if (zoomCallback.allowParentIntercept && !zoomCallback.gestureHandler.isScaling() && !zoomCallback.blockParentIntercept) {
                            // 根据边缘状态和滑动方向决定是否交还父布局拦截
                            int pagerMode = zoomCallback.scrollEdge;
                            if (pagerMode == 2 || (pagerMode == 0 && dx >= 1f) ||
                                    (zoomCallback.scrollEdge == 1 && dx <= -1f)) {
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(false);
                                }
                            }
                        } else {
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        }
                    }

                    // 更新最后的触摸点坐标
                    lastX = x;
                    lastY = y;

                    // 添加到速度跟踪器中
                    if (velocityTracker != null) {
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            // 取消事件
            case MotionEvent.ACTION_CANCEL:
                // CANCEL drops tracking and the tracker without a fling; isDragging stays as it is
                // until the next DOWN clears it.
                pointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            // 抬起事件
            case MotionEvent.ACTION_UP:
                pointerId = -1;
                if (isDragging && velocityTracker != null) {
                    lastX = getPointerX(ev);
                    lastY = getPointerY(ev);

                    // 跟踪手指速度，用于实现“抛掷”效果
                    velocityTracker.addMovement(ev);
                    // Velocity is computed in pixels per second and passed negated. With a minimum
                    // of 50, vX -400 and vY 30 give max(400, 30) = 400, so onFling gets 400 and
                    // -30.
                    velocityTracker.computeCurrentVelocity(1000);

                    float vX = velocityTracker.getXVelocity();
                    float vY = velocityTracker.getYVelocity();

                    // 如果速度超过最小值，则触发快速滑动
                    if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                        ((ZoomPanController) callback).onFling(lastX, lastY, -vX, -vY);
                    }
                }
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            // 多指触控中抬起某一个手指
            case MotionEvent.ACTION_POINTER_UP: {
                // The lifted finger's index sits in the action's pointer-index bits. If it is the
                // tracked finger, tracking moves to index 1 when index 0 lifts and to index 0
                // otherwise, and lastX and lastY jump to that finger so the next move does not pan
                // across the gap.
                final int index = (ev.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >>
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(index);
                // 如果当前抬起的手指是正在跟踪的手指，则更新pointerId和坐标
                if (pointerId == this.pointerId) {
                    final int newPointerIndex = index == 0 ? 1 : 0;
                    this.pointerId = ev.getPointerId(newPointerIndex);
                    lastX = ev.getX(newPointerIndex);
                    lastY = ev.getY(newPointerIndex);
                }
                break;
            }
        }

        // 更新 pointerIndex 为当前正在跟踪的指针索引
        pointerIndex = ev.findPointerIndex(this.pointerId != -1 ? this.pointerId : 0);
        // pointerIndex follows the tracked id, or id 0 when none is tracked; findPointerIndex
        // gives -1 when that id is absent, and an invalid index makes the getters read the event's
        // first pointer.
        return true;
    }

    /**
     * 获取触摸事件中指定指针的X坐标
     *
     * @param ev MotionEvent 对象，包含触摸事件的详细信息
     * @return 返回指定指针的 x 坐标，如果获取失败，则返回事件的默认 x 坐标
     */
    public final float getPointerX(MotionEvent ev) {
        try {
            return ev.getX(pointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    /**
     * 获取触摸事件中指定指针的Y坐标
     *
     * @param ev MotionEvent 对象，包含触摸事件的详细信息
     * @return 返回指定指针的 y 坐标，如果获取失败，则返回事件的默认 y 坐标
     */
    public final float getPointerY(MotionEvent ev) {
        try {
            return ev.getY(pointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }

    /**
     * 处理触摸事件的方法
     * 先交给缩放手势检测器，再执行自定义的拖动与抛掷处理。
     *
     * @param ev MotionEvent 对象，包含触摸事件的详细信息
     * @return 返回是否处理了该事件
     */
    public boolean onTouchEvent(MotionEvent ev) {
        // The scale detector sees each event before the pan logic, so isScaling() already reflects
        // this event when MOVE decides whether to pan. An IllegalArgumentException from either
        // step is dropped, and the event still counts as handled.
        try {
            // 首先让缩放手势检测器处理该事件
            scaleDetector.onTouchEvent(ev);

            handleTouchEvent(ev);
        } catch (IllegalArgumentException e) {
        }
        return true;
    }
}
