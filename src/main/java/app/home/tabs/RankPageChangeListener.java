/*
 * A tab listener for the rank screen. When a tab is reselected, the fragment's view pager moves to
 * the page at that tab's index.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.HomeRankFragment;

import ui.tablayout.callback.OnTabSelectListener;

public class RankPageChangeListener implements OnTabSelectListener {
    public RankPageChangeListener(HomeRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelect(int i) {

    }

    @Override
    public void onTabReselect(int i) {
        // The tab index is used as the pager position directly, so tab order must match page
        // order.
        fragment.mViewPager.setCurrentItem(i);
    }

    public final HomeRankFragment fragment;
}
