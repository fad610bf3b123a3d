/*
 * Tab click handler for SegmentTabLayout that casts the clicked view's tag to the tab index. If
 * the index differs from the current tab, it calls setCurrentTab; in both cases the layout's
 * tab-select listener, when present, receives the index.
 */
package ui.tablayout.listener;

import android.view.View;

import com.obvadex.android.ui.widgets.tablayout.SegmentTabLayout;

public class SegmentTabClickListener implements View.OnClickListener {
    public final SegmentTabLayout tabLayout;

    public SegmentTabClickListener(SegmentTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View view) {
        int tag = (int) view.getTag();
        if (SegmentTabLayout.getCurrentTabIndex(tabLayout) != tag) {
            tabLayout.setCurrentTab(tag);
            if (SegmentTabLayout.getOnTabSelectListener(tabLayout) != null) {
                SegmentTabLayout.getOnTabSelectListener(tabLayout).onTabReselect(tag);
            }
        } else if (SegmentTabLayout.getOnTabSelectListener(tabLayout) != null) {
            SegmentTabLayout.getOnTabSelectListener(tabLayout).onTabSelect(tag);
        }
    }
}
