package com.obvadex.android.ui.widgets.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvadex.android.R;

/**
 * SwipeRefreshLayout around a StickyNavLayout: the pull starts only while the layout and the shown
 * tab's list are scrolled to their top, because SwipeRefreshLayout asks whether its child can
 * still scroll up.
 */
public class CanControlScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    public CanControlScrollSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CanControlScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The StickyNavLayout scrolls itself, which its canScrollVertically does not see, and its list
     * is the child that it was given for the shown tab.
     */
    @Override
    public boolean canChildScrollUp() {
        StickyNavLayout sticky = findViewById(R.id.stickynavlayout);
        View list = sticky.scrollingChild(null);
        return sticky.getScrollY() > 0 || list != null && list.canScrollVertically(-1) || super.canChildScrollUp();
    }
}
