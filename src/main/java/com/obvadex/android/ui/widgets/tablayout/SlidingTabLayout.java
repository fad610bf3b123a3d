/*
 * Draws a horizontal strip of text tabs built from a ViewPager adapter's page titles and keeps the
 * strip in step with the pager. setViewPager fills tabsContainer and registers this view as the
 * pager's page listener. onPageScrolled then records currentTab and currentPositionOffset, scrolls
 * the strip and invalidates it, and dispatchDraw reads those two fields to slide the underline
 * between a tab and the next one. onPageSelected recolours the titles. Nothing follows the pager
 * until setViewPager has run.
 */
package com.obvadex.android.ui.widgets.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.R;

import ui.tablayout.callback.OnTabSelectListener;
import ui.tablayout.listener.SlidingTabClickListener;

/**
 * Scrollable tab strip bound to a ViewPager: one tab per page title, an underline that follows
 * the pager's scroll, and clicks handled by SlidingTabClickListener.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * The scroll view's only child; child i is the tab for page i, so page positions index it
     * directly.
     */
    public final LinearLayout tabsContainer;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager viewPager;
    public OnTabSelectListener onTabSelectListener;
    public boolean snapOnTabClick;
    public int currentTab;
    /**
     * Fraction of the way from currentTab toward the next tab, as reported by onPageScrolled; 0
     * puts the underline exactly under currentTab.
     */
    public float currentPositionOffset;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the view's width when the tabs together are narrower than the
        // view.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.common_c1));
    }

    /**
     * Builds one tab per adapter page title and follows the pager from then on.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first keeps a repeated call with the same pager from registering this listener
        // twice.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        // Tabs are rebuilt from scratch on every call, so the strip always matches the adapter's
        // current page count.
        tabsContainer.removeAllViews();
        // 12dp in pixels; at density 2.0 this is 24px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        // The adapter must already be set on the pager; a count of zero leaves an empty strip.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // Each tab gets its own listener instance holding this layout.
            tab.setOnClickListener(new SlidingTabClickListener(this));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Starts from the pager's current page so the highlight matches before any scroll event
        // arrives.
        currentTab = viewPager.getCurrentItem();
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentPositionOffset = positionOffset;
        // getChildAt returns null for a position with no tab, for example before the tabs are
        // built.
        View tab = tabsContainer.getChildAt(position);
        // Centres the moving underline; with tab left 300, tab width 100, offset 0.5 and view
        // width 400, the scroll x is 300 + 50 - 150 = 200.
        if (tab != null) {
            // Keeps the tab under the underline in view.
            scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        // Redraws even when the scroll position did not change, so the underline still moves.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        // Title colours change only on selection, not while dragging between pages.
        updateTabSelection();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The selected title gets common_c1, the underline's colour, and the others get common_w3. The
     * cast relies on every child being a TextView, which setViewPager ensures.
     */
    public final void updateTabSelection() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), i == currentTab ? R.color.common_c1 : R.color.common_w3));
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The underline is drawn after the children so it sits on top of them.
        super.dispatchDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            float left = tab.getLeft();
            float right = tab.getRight();
            // The last tab has no next tab, so the underline stays under it.
            View next = tabsContainer.getChildAt(currentTab + 1);
            if (next != null) {
                // Interpolates both edges; with the tab at 0..100, the next tab at 100..250 and
                // offset 0.4, the underline spans 40..160.
                left += currentPositionOffset * (next.getLeft() - tab.getLeft());
                right += currentPositionOffset * (next.getRight() - tab.getRight());
            }
            // 2dp tall, drawn along the bottom edge of the view.
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(left, getHeight() - height, right, getHeight(), indicatorPaint);
        }
    }

    public static LinearLayout getTabsContainer(SlidingTabLayout layout) {
        return layout.tabsContainer;
    }

    public static ViewPager getViewPager(SlidingTabLayout layout) {
        return layout.viewPager;
    }

    public static boolean isSnapOnTabClick(SlidingTabLayout layout) {
        return layout.snapOnTabClick;
    }

    public static OnTabSelectListener getOnTabSelectListener(SlidingTabLayout layout) {
        return layout.onTabSelectListener;
    }
}
