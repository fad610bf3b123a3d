/*
 * Calls its single listener after each scroll-position change, passing the view itself so the
 * listener can read the new offset; with no listener set, it scrolls exactly like a
 * NestedScrollView.
 */
package com.obvadex.android.ui.widgets.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports every scroll change to its listener.
 */
public class CanListenScrollNestedScrollView extends NestedScrollView {

    public interface OnScrollListener {
        void onScroll(CanListenScrollNestedScrollView view);
    }

    public OnScrollListener onScrollListener;

    public CanListenScrollNestedScrollView(Context context) {
        super(context);
    }

    public CanListenScrollNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The listener runs after the base handling, when getScrollY already returns the new
        // offset t.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(this);
        }
    }
}
