/*
 * Tab click handler for CommonTabLayout. The clicked view's Integer tag is the tab index, and a
 * click on a tab other than the current one makes that tab current. The layout's tab-select
 * listener, if set, is then notified with the index.
 */
package ui.tablayout.listener;

import android.view.View;

import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

public class CommonTabClickListener implements View.OnClickListener {
    public final CommonTabLayout tabLayout;

    public CommonTabClickListener(CommonTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onClick(View view) {
        int tag = (int) view.getTag();
        if (CommonTabLayout.getCurrentTabIndex(tabLayout) != tag) {
            tabLayout.setCurrentTab(tag);
            if (CommonTabLayout.getOnTabSelectListener(tabLayout) != null) {
                CommonTabLayout.getOnTabSelectListener(tabLayout).onTabReselect(tag);
            }
        } else if (CommonTabLayout.getOnTabSelectListener(tabLayout) != null) {
            CommonTabLayout.getOnTabSelectListener(tabLayout).onTabSelect(tag);
        }
    }
}
