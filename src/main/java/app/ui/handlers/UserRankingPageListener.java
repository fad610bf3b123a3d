/*
 * Moves UserRankingActivity's ViewPager to a tab's page only when that tab is tapped again; a
 * first selection of a tab changes nothing here.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.UserRankingActivity;

import ui.tablayout.callback.OnTabSelectListener;

public class UserRankingPageListener implements OnTabSelectListener {
    public final UserRankingActivity activity;

    public UserRankingPageListener(UserRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {
        // The tab index is used directly as the page index.
        activity.mViewPager.setCurrentItem(position);
    }
}
