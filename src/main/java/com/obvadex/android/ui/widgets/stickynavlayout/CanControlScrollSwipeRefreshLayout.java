package com.obvadex.android.ui.widgets.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout around a StickyNavLayout: the pull starts only while the layout is scrolled
 * to its top, because SwipeRefreshLayout asks the child whether it can still scroll up.
 */
public class CanControlScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    public CanControlScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CanControlScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
