/*
 * Tab click handler for SimpleTabLayout that takes the tab index from the clicked view's position
 * in the tabs container. It makes that tab current if it differs from the current one, and
 * notifies the tab-select listener when one is set.
 */
package ui.tablayout.listener;

import android.view.View;

import com.obvadex.android.ui.widgets.tablayout.SimpleTabLayout;

public class SimpleTabClickListener implements View.OnClickListener {
    public final SimpleTabLayout tabLayout;

    public SimpleTabClickListener(SimpleTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View view) {
        int index = SimpleTabLayout.getTabsContainer(tabLayout).indexOfChild(view);
        // -1 means the view is not a child of the container, so such clicks are ignored.
        if (index != -1) {
            if (SimpleTabLayout.getCurrentTabIndex(tabLayout) != index) {
                tabLayout.setCurrentTab(index);
                if (SimpleTabLayout.getOnTabSelectListener(tabLayout) != null) {
                    SimpleTabLayout.getOnTabSelectListener(tabLayout).onTabReselect(index);
                }
            } else if (SimpleTabLayout.getOnTabSelectListener(tabLayout) != null) {
                SimpleTabLayout.getOnTabSelectListener(tabLayout).onTabSelect(index);
            }
        }
    }
}
