/*
 * Keeps UserRankingActivity's tab strip in step with its ViewPager by selecting the matching tab
 * whenever a page is selected; scroll progress and scroll state changes are ignored.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.activity.UserRankingActivity;

public class UserRankingPageChangeListener implements ViewPager.OnPageChangeListener {
    public final UserRankingActivity activity;

    public UserRankingPageChangeListener(UserRankingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page position maps straight to tab index, e.g. selecting page 2 selects tab 2.
        activity.mLayoutTab.setCurrentTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
