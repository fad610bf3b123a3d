/*
 * Builds one equal-weight TextView per title, labelled with the title and any positive count, and
 * draws an underline whose position is the pager's fractional page. scroll() stores that fraction,
 * recolours every tab so the nearest one is highlighted, and then redraws; dispatchDraw turns the
 * fraction into an x offset. setItemCount and updateTab expect setTitles to have built a tab at
 * the index they are given.
 */
package com.obvadex.android.ui.widgets.stickynavlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvadex.android.R;

import ui.stickynav.listener.ViewPagerIndicatorClickListener;

/**
 * Row of equal-width title tabs, each with an optional count, and an underline that follows the
 * pager through scroll(). Tab views carry their index as an Integer tag.
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    /**
     * Titles and counts are read by the same index; setTitles reads counts at every title index,
     * so counts needs at least as many entries as titles.
     */
    public String[] titles = new String[0];
    public int[] counts = new int[0];
    /**
     * Pager page plus offset; for example, 1.25 means a quarter of the way from page 1 to page 2.
     */
    public float scrollPosition;
    public OnTabClickListener onTabClickListener;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.common_c1));
    }

    public void setTitles(String[] titles, int[] counts) {
        this.titles = titles;
        this.counts = counts;
        removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
            tab.setTag(i);
            tab.setOnClickListener(new ViewPagerIndicatorClickListener(this));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            updateTab(i);
        }
    }

    public void setItemCount(int index, int count) {
        counts[index] = count;
        updateTab(index);
    }

    /**
     * Moves the underline with the pager; the tab nearest to it is highlighted.
     */
    public void scroll(int position, float offset) {
        scrollPosition = position + offset;
        for (int i = 0; i < getChildCount(); i++) {
            updateTab(i);
        }
        invalidate();
    }

    public final void updateTab(int index) {
        TextView tab = (TextView) getChildAt(index);
        // A count of 3 gives "Title(3)"; a count of zero or below shows the bare title.
        tab.setText(counts[index] > 0 ? titles[index] + "(" + counts[index] + ")" : titles[index]);
        // Math.round picks the highlighted tab: a position of 1.4 highlights tab 1, and 1.5
        // highlights tab 2.
        tab.setTextColor(ContextCompat.getColor(getContext(), index == Math.round(scrollPosition) ? R.color.common_c1 : R.color.common_w3));
    }

    public void setOnIndicatorItemClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Returning here avoids dividing the width by a title count of zero.
        if (titles.length == 0) {
            return;
        }
        float tabWidth = getWidth() / (float) titles.length;
        // With a width of 400 and 4 titles, each slot is 100 px; at position 1.5 the underline
        // starts at 150 + 25 = 175 and spans 50 px, the middle half of the slot.
        float left = scrollPosition * tabWidth + tabWidth / 4;
        float height = 2 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, left + tabWidth / 2, getHeight(), indicatorPaint);
    }

    public static OnTabClickListener getOnTabClickListener(SimpleViewPagerIndicator indicator) {
        return indicator.onTabClickListener;
    }
}
