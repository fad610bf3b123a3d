/*
 * Tab-bar callback for the rebate screen. Only reselecting a tab moves the view pager to that
 * index; a first selection does nothing here.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.HomeRebateFragment;

import ui.tablayout.callback.OnTabSelectListener;

public class RebateTabListener implements OnTabSelectListener {

    public final HomeRebateFragment fragment;

    public RebateTabListener(HomeRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int i) {

    }

    @Override
    public void onTabReselect(int i) {
        fragment.mViewPager.setCurrentItem(i);
    }
}
