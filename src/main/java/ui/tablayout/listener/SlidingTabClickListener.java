/*
 * Tab click handler for SlidingTabLayout. It finds the clicked tab's index in the tabs container,
 * ignores views outside it, and compares the index with the ViewPager's current item. On a change
 * it moves the pager there, and in either case it notifies the tab-select listener when one is
 * set.
 */
package ui.tablayout.listener;

import android.view.View;

import com.obvadex.android.ui.widgets.tablayout.SlidingTabLayout;

public class SlidingTabClickListener implements View.OnClickListener {
    public final SlidingTabLayout tabLayout;

    public SlidingTabClickListener(SlidingTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View view) {
        int index = SlidingTabLayout.getTabsContainer(tabLayout).indexOfChild(view);
        if (index != -1) {
            if (SlidingTabLayout.getViewPager(tabLayout).getCurrentItem() != index) {
                // With snapping on, the pager jumps without animation; otherwise setCurrentItem
                // uses its default smooth scroll.
                if (SlidingTabLayout.isSnapOnTabClick(tabLayout)) {
                    SlidingTabLayout.getViewPager(tabLayout).setCurrentItem(index, false);
                } else {
                    SlidingTabLayout.getViewPager(tabLayout).setCurrentItem(index);
                }
                if (SlidingTabLayout.getOnTabSelectListener(tabLayout) != null) {
                    SlidingTabLayout.getOnTabSelectListener(tabLayout).onTabReselect(index);
                }
            } else {
                if (SlidingTabLayout.getOnTabSelectListener(tabLayout) != null) {
                    SlidingTabLayout.getOnTabSelectListener(tabLayout).onTabSelect(index);
                }
            }
        }
    }
}
