/*
 * Lets a header scroll away above an indicator that then sticks at the top, with a content area
 * below it. The layout's own scrollY runs from 0 to the top view's measured height; scrollTo
 * clamps it and fires the sticky callback whenever the top edge reaches or leaves that maximum.
 * Nested scrolls from child lists are split in onNestedPreScroll and onNestedPreFling. Drags that
 * start on the header are intercepted and handled in onTouchEvent, and flings run through the
 * OverScroller and computeScroll. Scroll limits come from getTopHeight, so they mean nothing until
 * the top view has been measured.
 */
package com.obvadex.android.ui.widgets.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;

import app.log.Logger;
import ui.stickynav.listener.StickyNavNestedScrollListener;
import ui.stickynav.listener.StickyNavScrollListener;

/**
 * Vertical layout of three children found by id: the top view (id_stickynavlayout_topview), the
 * indicator (id_stickynavlayout_indicator) and the content (id_stickynavlayout_viewgroup). The
 * content is sized to the layout's height minus the indicator, and the layout scrolls by up to
 * the top view's height, so the top view scrolls away and the indicator sticks at the top.
 * Scrolls come from nested scrolling children and from drags on the top view and indicator.
 */
public class StickyNavLayout extends LinearLayout {
    public static final String TAG = "StickyNavLayout";

    public interface OnStickyListener {
        void onStickyChanged(boolean isSticky);
    }

    public View topView;
    public View indicatorView;
    public View contentView;
    public View specifyNestedScrollingChildView;
    /**
     * The specified child is used only while this flag is also set; see scrollingChild.
     */
    public boolean hasSpecifyNestedScrollingChildView;
    public boolean disableScroll;
    /**
     * True only while the top view has a nonzero height and is fully scrolled away; only scrollTo
     * changes it.
     */
    public boolean sticky;
    public OnStickyListener onStickyListener;
    public final OverScroller scroller;
    public final int touchSlop;
    public final int maximumVelocity;
    public VelocityTracker velocityTracker;
    public float lastY;
    /**
     * dragging marks a move past the touch slop; downInHeader records whether the gesture began
     * above the content view.
     */
    public boolean dragging;
    public boolean downInHeader;
    /**
     * Velocity and start time of a fling that a list started while the top view was partly
     * scrolled away; StickyNavScrollListener hands it on when the list reaches its top.
     */
    public float velocityY;
    public long scrollTime;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        topView = findViewById(R.id.id_stickynavlayout_topview);
        indicatorView = findViewById(R.id.id_stickynavlayout_indicator);
        contentView = findViewById(R.id.id_stickynavlayout_viewgroup);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (topView == null || indicatorView == null || contentView == null) {
            return;
        }
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        // The top view takes its full height; the content fills what the indicator leaves.
        topView.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // With a 1000 px layout and a 100 px indicator, the content gets exactly 900 px, so once
        // the top view is gone the indicator and content fill the layout.
        int contentHeight = Math.max(0, getMeasuredHeight() - indicatorView.getMeasuredHeight());
        contentView.measure(width, MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.EXACTLY));
    }

    public final int getTopHeight() {
        return topView == null ? 0 : topView.getMeasuredHeight();
    }

    public boolean isSticky() {
        return sticky;
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll path reaches this method, so the clamp keeps scrollY within 0 and the
        // header height; with a 300 px top view, scrollTo(0, 450) lands at 300.
        y = Math.max(0, Math.min(y, getTopHeight()));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        // A top view of zero height never counts as sticky, even though y then equals it.
        boolean nowSticky = getTopHeight() > 0 && y == getTopHeight();
        if (nowSticky != sticky) {
            sticky = nowSticky;
            if (onStickyListener != null) {
                onStickyListener.onStickyChanged(sticky);
            }
        }
    }

    public void fling(int velocityY) {
        // The fling range is 0 to the header height, so it stops once the header is fully shown or
        // fully hidden; computeScroll applies each step.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, getTopHeight());
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Going through scrollTo keeps the clamp and the sticky callback in force for every
            // frame of the fling.
            scrollTo(0, scroller.getCurrY());
            invalidate();
        }
    }

    /**
     * The child whose top decides when the top view may come back: the specified child when one
     * is set, otherwise the child that is scrolling.
     */
    public final View scrollingChild(View target) {
        return hasSpecifyNestedScrollingChildView && specifyNestedScrollingChildView != null ? specifyNestedScrollingChildView : target;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return !disableScroll && (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        if (target instanceof CanListenScrollNestedScrollView) {
            ((CanListenScrollNestedScrollView) target).setOnScrollListener(new StickyNavNestedScrollListener(this));
        }
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        // Up: the top view goes first. Down: the list goes first, then the top view.
        boolean hideTop = dy > 0 && getScrollY() < getTopHeight();
        // For example, with a 300 px header, scrollY 20, the list at its top and dy -40, the
        // clamped scroll moves only 20 px, so consumed is -20 and the list gets the remaining -20.
        boolean showTop = dy < 0 && getScrollY() > 0 && !scrollingChild(target).canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        View child = scrollingChild(target);
        // An upward fling while the header still shows is taken whole by the layout; returning
        // true keeps the child from flinging too.
        if (velocityY > 0 && getScrollY() < getTopHeight()) {
            fling((int) velocityY);
            return true;
        }
        if (velocityY < 0 && getScrollY() > 0) {
            if (!child.canScrollVertically(-1)) {
                fling((int) velocityY);
                return true;
            }
            // While the list can still scroll up, it flings first; for a RecyclerView, the
            // velocity and start time are stored and a scroll listener is attached.
            if (child instanceof RecyclerView) {
                this.velocityY = velocityY;
                this.scrollTime = System.currentTimeMillis();
                ((RecyclerView) child).addOnScrollListener(new StickyNavScrollListener(this));
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                // Adding the scroll offset converts the touch to content coordinates, so a point
                // above the content view's top lies on the top view or indicator.
                downInHeader = contentView != null && ev.getY() + getScrollY() < contentView.getTop();
                break;
            case MotionEvent.ACTION_MOVE:
                // Vertical drags that start on the top view or indicator move the layout itself.
                if (!disableScroll && downInHeader && Math.abs(ev.getY() - lastY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                    // Returning true takes over the gesture; later moves arrive at onTouchEvent,
                    // which scrolls at once because dragging is already set.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (disableScroll) {
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                // Claiming the down event keeps the rest of the gesture coming here, and stopping
                // a running fling hands control to the finger.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (!dragging && Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // A finger moving down (positive dy) should bring the header back, which means
                    // a smaller scrollY; hence the negation.
                    scrollBy(0, (int) -dy);
                    lastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The velocity is in px per second, capped at the system maximum, and flipped
                    // like the drag so that an upward swipe flings toward hiding the header.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    fling((int) -velocityTracker.getYVelocity());
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Recycling and clearing the tracker makes the next gesture obtain a new one.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    public void setSpecifyNestedScrollingChildView(View view) {
        this.specifyNestedScrollingChildView = view;
    }

    public void setHasSpecifyNestedScrollingChildView(boolean has) {
        this.hasSpecifyNestedScrollingChildView = has;
    }

    public void setDisableScoll(boolean disable) {
        this.disableScroll = disable;
    }

    public void setOnStickyNavLayoutListener(OnStickyListener listener) {
        this.onStickyListener = listener;
    }

    public static void log(StickyNavLayout layout, String tag, String msg) {
        Logger.d(tag, msg);
    }

    /**
     * These static accessors read and write the fling velocity and time stored in
     * onNestedPreFling.
     */
    public static float getVelocityY(StickyNavLayout layout) {
        return layout.velocityY;
    }

    public static long getScrollTime(StickyNavLayout layout) {
        return layout.scrollTime;
    }

    public static void setScrollTime(StickyNavLayout layout, long scrollTime) {
        layout.scrollTime = scrollTime;
    }
}
