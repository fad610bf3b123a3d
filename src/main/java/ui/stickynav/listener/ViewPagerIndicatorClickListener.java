/*
 * Click handler for indicator tabs that reads the tab index from the clicked view's Integer tag
 * and passes it to the indicator's tab-click listener when one is set.
 */
package ui.stickynav.listener;

import android.view.View;

import com.obvadex.android.ui.widgets.stickynavlayout.SimpleViewPagerIndicator;

public class ViewPagerIndicatorClickListener implements View.OnClickListener {
    public final SimpleViewPagerIndicator indicator;

    public ViewPagerIndicatorClickListener(SimpleViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View view) {
        if (SimpleViewPagerIndicator.getOnTabClickListener(indicator) != null) {
            SimpleViewPagerIndicator.getOnTabClickListener(indicator).onTabClick((int) view.getTag());
        }
    }
}
