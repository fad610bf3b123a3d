/*
 * Lays out one equal-weight TextView per title inside a rounded outline that serves as this
 * layout's background. The current segment gets a filled rounded background and white text; the
 * others get no background and the theme colour. setTabData and setCurrentTab both end in
 * updateTabSelection, which restyles every segment.
 */
package com.obvadex.android.ui.widgets.tablayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvadex.android.R;

import ui.tablayout.callback.OnTabSelectListener;
import ui.tablayout.listener.SegmentTabClickListener;

/**
 * Segmented (pill) tab control: an outlined bar whose current segment is filled. Each segment
 * carries its position as an Integer tag for SegmentTabClickListener.
 */
public class SegmentTabLayout extends LinearLayout {
    public int currentTab;
    public OnTabSelectListener onTabSelectListener;
    public final int color;
    public final float radius;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        color = ContextCompat.getColor(context, R.color.common_c1);
        float density = getResources().getDisplayMetrics().density;
        // The 16 dp radius is shared by the outline and the selected fill, so the fill's corners
        // follow the frame.
        radius = 16 * density;
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(radius);
        frame.setStroke((int) density, color);
        setBackground(frame);
        // Padding of one stroke width keeps the segments inside the outline, so the selected fill
        // does not cover the stroke; both round down to whole pixels.
        setPadding((int) density, (int) density, (int) density, (int) density);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setMinHeight((int) (30 * density));
            tab.setTag(i);
            tab.setOnClickListener(new SegmentTabClickListener(this));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // When there are fewer titles than before, selection resets to the first segment.
        if (currentTab >= titles.length) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    /**
     * There is no range check; an index with no segment leaves every segment drawn unselected.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
    }

    public final void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            if (i == currentTab) {
                // A new drawable is built on every call; its radius rounds all four corners of the
                // selected segment.
                GradientDrawable fill = new GradientDrawable();
                fill.setCornerRadius(radius);
                fill.setColor(color);
                tab.setBackground(fill);
                tab.setTextColor(ContextCompat.getColor(getContext(), R.color.common_white));
            } else {
                tab.setBackground(null);
                tab.setTextColor(color);
            }
        }
    }

    public static int getCurrentTabIndex(SegmentTabLayout layout) {
        return layout.currentTab;
    }

    public static OnTabSelectListener getOnTabSelectListener(SegmentTabLayout layout) {
        return layout.onTabSelectListener;
    }
}
