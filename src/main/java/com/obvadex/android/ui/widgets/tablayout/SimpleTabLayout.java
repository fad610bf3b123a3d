/*
 * Lays out equal-weight text tabs, colours the one at currentTab, and draws a tab-wide underline
 * at that tab's left edge, shifted by currentPositionOffset tab widths. setCurrentTab queues the
 * change as a SimpleTabUpdater on the view's message queue instead of applying it at once. The
 * static helpers expose the container, index, offset and recolouring to outside code.
 */
package com.obvadex.android.ui.widgets.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvadex.android.R;

import ui.tablayout.callback.OnTabSelectListener;
import ui.tablayout.listener.SimpleTabClickListener;
import ui.tablayout.listener.SimpleTabUpdater;

/**
 * Plain text tab strip with an underline drawn at the current tab plus its position offset.
 * Clicks go through SimpleTabClickListener; selection is applied by SimpleTabUpdater.
 */
public class SimpleTabLayout extends FrameLayout {
    public final LinearLayout tabsContainer;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int currentTab;
    /**
     * A fraction of a tab width; 0.5 puts the underline halfway between the current tab and the
     * next.
     */
    public float currentPositionOffset;
    public OnTabSelectListener onTabSelectListener;

    public SimpleTabLayout(Context context) {
        this(context, null);
    }

    public SimpleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.common_c1));
    }

    public void setTabData(String[] titles) {
        tabsContainer.removeAllViews();
        for (String title : titles) {
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
            // Unlike the other tab strips here, these tabs carry no position tag.
            tab.setOnClickListener(new SimpleTabClickListener(this));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // currentTab is kept as it is; if no new tab has that index, none is highlighted and no
        // underline is drawn.
        updateTabSelection(this);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    public void setCurrentTab(int index) {
        // The update is queued with post, so reading currentTab right after this call still
        // returns the old index.
        post(new SimpleTabUpdater(this, index));
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // For a 100 px tab at left 200 with an offset of 0.3, the underline runs from 230 to
            // 330.
            float left = tab.getLeft() + currentPositionOffset * tab.getWidth();
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(left, getHeight() - height, left + tab.getWidth(), getHeight(), indicatorPaint);
        }
    }

    public static LinearLayout getTabsContainer(SimpleTabLayout layout) {
        return layout.tabsContainer;
    }

    public static int getCurrentTabIndex(SimpleTabLayout layout) {
        return layout.currentTab;
    }

    /**
     * This only stores the index; the colours change when updateTabSelection runs, and the
     * underline changes when the view redraws.
     */
    public static void setCurrentTabIndex(SimpleTabLayout layout, int index) {
        layout.currentTab = index;
    }

    public static void setCurrentPositionOffset(SimpleTabLayout layout, float offset) {
        layout.currentPositionOffset = offset;
    }

    public static void updateTabSelection(SimpleTabLayout layout) {
        for (int i = 0; i < layout.tabsContainer.getChildCount(); i++) {
            ((TextView) layout.tabsContainer.getChildAt(i)).setTextColor(ContextCompat.getColor(layout.getContext(), i == layout.currentTab ? R.color.common_c1 : R.color.common_w3));
        }
    }

    public static OnTabSelectListener getOnTabSelectListener(SimpleTabLayout layout) {
        return layout.onTabSelectListener;
    }
}
