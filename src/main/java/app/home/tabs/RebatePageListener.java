/*
 * Keeps the rebate screen's tab layout in step with its view pager: selecting a page makes the tab
 * at the same index current. Both scroll callbacks are deliberately left empty.
 */
package app.home.tabs;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.fragment.HomeRebateFragment;

public class RebatePageListener implements ViewPager.OnPageChangeListener {

    public final HomeRebateFragment fragment;

    public RebatePageListener(HomeRebateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.mLayoutTab.setCurrentTab(position);
    }

    @Override
    public void onPageScrolled(int position, float v, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }
}
