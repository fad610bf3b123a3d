/*
 * Keeps the segment tab bar in step with the view pager: when a page is selected, the tab at the
 * same position becomes current. Both scroll callbacks are left empty.
 */
package app.home.tabs;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.fragment.HomeRankFragment;

public class HomeRankPageListener implements ViewPager.OnPageChangeListener {

    public final HomeRankFragment fragment;

    public HomeRankPageListener(HomeRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.mSegmentTabLayout.setCurrentTab(position);
    }

    @Override
    public void onPageScrolled(int position, float v, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }
}
