/*
 * Builds one equal-weight tab per TabItem. Each tab is a frame holding a centred title and a
 * badge, hidden at first, in its top-end corner. Parallel lists of items, titles and badges are
 * indexed by tab position. currentTab drives both the title colour and icon that
 * updateTabSelection sets and the underline that dispatchDraw draws. setTabData replaces
 * everything at once, while showMsg and hideMsg ignore positions past the last badge.
 */
package com.obvadex.android.ui.widgets.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obvadex.android.R;

import java.util.ArrayList;

import ui.tablayout.callback.OnTabSelectListener;
import ui.tablayout.callback.TabItem;
import ui.tablayout.listener.CommonTabClickListener;

/**
 * Tab bar of title (and optional icon) tabs with an underline under the current tab and a count
 * badge per tab. Each tab view carries its position as an Integer tag for CommonTabClickListener.
 */
public class CommonTabLayout extends FrameLayout {
    public final LinearLayout tabsContainer;
    /**
     * After setTabData these three lists hold one entry per tab in the same order, so a position
     * valid in one is valid in all.
     */
    public final ArrayList<TabItem> tabItems = new ArrayList<>();
    public final ArrayList<TextView> titleViews = new ArrayList<>();
    public final ArrayList<TextView> msgViews = new ArrayList<>();
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int currentTab;
    public OnTabSelectListener onTabSelectListener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.common_c1));
    }

    /**
     * Rebuilds the tabs from the items; the current tab is kept when it still exists.
     */
    public void setTabData(ArrayList<TabItem> tabItems) {
        this.tabItems.clear();
        // The items are copied into this layout's own list, so adding to or removing from the
        // caller's list later leaves the built tabs as they are.
        this.tabItems.addAll(tabItems);
        tabsContainer.removeAllViews();
        titleViews.clear();
        msgViews.clear();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < this.tabItems.size(); i++) {
            FrameLayout tab = new FrameLayout(getContext());
            tab.setMinimumHeight((int) (44 * density));
            TextView title = new TextView(getContext());
            title.setText(this.tabItems.get(i).title);
            title.setGravity(Gravity.CENTER);
            // Unqualified, LayoutParams here is FrameLayout's, whose third argument is gravity,
            // and that centres the title inside the tab frame.
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            TextView msg = new TextView(getContext());
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(8 * density);
            msg.setBackground(badge);
            msg.setTextColor(Color.WHITE);
            msg.setTextSize(10);
            msg.setGravity(Gravity.CENTER);
            msg.setMinWidth((int) (16 * density));
            msg.setVisibility(View.GONE);
            // The badge is 16 dp tall and at least 16 dp wide with an 8 dp corner radius, so a
            // one-digit count shows as a circle and longer text as a pill.
            tab.addView(msg, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.TOP | Gravity.END));
            tab.setTag(i);
            tab.setOnClickListener(new CommonTabClickListener(this));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            titleViews.add(title);
            msgViews.add(msg);
        }
        // If the new list is shorter, for example current tab 3 with only 2 items, selection falls
        // back to the first tab.
        if (currentTab >= this.tabItems.size()) {
            currentTab = 0;
        }
        updateTabSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.onTabSelectListener = listener;
    }

    /**
     * There is no range check; at a position with no tab, every title is drawn unselected, and
     * since getChildAt returns null, no underline is drawn.
     */
    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabSelection();
        invalidate();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Shows the count badge on a tab; counts above 99 show as 99+.
     */
    public void showMsg(int index, int count) {
        if (index >= msgViews.size()) {
            return;
        }
        // A count of 150 shows as "99+" and 42 as "42"; a count of zero is still shown.
        msgViews.get(index).setText(count > 99 ? "99+" : String.valueOf(count));
        msgViews.get(index).setVisibility(View.VISIBLE);
    }

    public void hideMsg(int index) {
        if (index >= msgViews.size()) {
            return;
        }
        msgViews.get(index).setVisibility(View.GONE);
    }

    public final void updateTabSelection() {
        for (int i = 0; i < titleViews.size(); i++) {
            boolean selected = i == currentTab;
            TabItem item = tabItems.get(i);
            titleViews.get(i).setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.common_c1 : R.color.common_w3));
            int icon = selected ? item.selectedIcon : item.unselectedIcon;
            // The icon is a drawable resource placed above the title text; a value of 0 shows no
            // icon.
            titleViews.get(i).setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // The underline spans the middle half of the current tab.
            float quarter = tab.getWidth() / 4f;
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft() + quarter, getHeight() - height, tab.getRight() - quarter, getHeight(), indicatorPaint);
        }
    }

    public static int getCurrentTabIndex(CommonTabLayout layout) {
        return layout.currentTab;
    }

    public static OnTabSelectListener getOnTabSelectListener(CommonTabLayout layout) {
        return layout.onTabSelectListener;
    }
}
