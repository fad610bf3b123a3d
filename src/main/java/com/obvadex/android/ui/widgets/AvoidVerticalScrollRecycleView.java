/*
 * A horizontal RecyclerView that stops sideways drags from being passed up as nested scrolling.
 * onTouchEvent records where a move started and flags a horizontal drag once it passes the paging
 * touch slop. While that flag is set, the nested pre-scroll and pre-fling overrides return false
 * without dispatching. onAttachedToWindow supplies the slop and a horizontal LinearLayoutManager,
 * so any layout manager set before attaching is replaced.
 */
package com.obvadex.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AvoidVerticalScrollRecycleView extends RecyclerView {

    public float downX = 0;
    public float downY = 0;
    public boolean isHorizontalScroll = false;
    public int touchSlop;

    public AvoidVerticalScrollRecycleView(Context context) {
        super(context);
    }

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AvoidVerticalScrollRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        // Compares signed velocities, so velocityX 100 with velocityY -500 also returns false
        // without dispatching. The parent only sees the fling when the flag is clear and velocityX
        // is at most velocityY.
        if (isHorizontalScroll || velocityX > velocityY) {
            return false;
        }
        return super.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        if (isHorizontalScroll || dx > dy) {
            return false;
        }
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // downX and downY are 0 before the first gesture and -1 after up or cancel, so the
                // first move of each gesture records the start point. ACTION_DOWN records nothing.
                if (downY <= 0) {
                    downX = e.getRawX();
                    downY = e.getRawY();
                }
                float dx = Math.abs(e.getRawX() - downX);
                float dy = Math.abs(e.getRawY() - downY);
                // Example: with a slop of 16 px, a move 20 px sideways from the start sets the
                // flag, and moving back to within 16 px clears it again.
                if (dx > touchSlop) {
                    isHorizontalScroll = true;
                } else {
                    isHorizontalScroll = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                downX = -1;
                downY = -1;
                isHorizontalScroll = false;
                break;
            case MotionEvent.ACTION_UP:
                downX = -1;
                downY = -1;
                isHorizontalScroll = false;
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        setLayoutManager(layoutManager);
        setVerticalScrollBarEnabled(false);
    }
}
