/*
 * Runnable that selects a tab in a SimpleTabLayout: it stores the index, resets the position
 * offset to 0, refreshes the tab selection and requests a redraw.
 */
package ui.tablayout.listener;

import com.obvadex.android.ui.widgets.tablayout.SimpleTabLayout;

public class SimpleTabUpdater implements Runnable {
    public final SimpleTabLayout tabLayout;
    public final int index;

    public SimpleTabUpdater(SimpleTabLayout tabLayout, int index) {
        this.tabLayout = tabLayout;
        this.index = index;
    }

    @Override
    public void run() {
        SimpleTabLayout.setCurrentTabIndex(tabLayout, index);
        SimpleTabLayout.setCurrentPositionOffset(tabLayout, 0f);
        SimpleTabLayout.updateTabSelection(tabLayout);
        tabLayout.invalidate();
    }
}
