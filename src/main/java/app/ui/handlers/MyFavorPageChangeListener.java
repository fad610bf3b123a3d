/*
 * Mirrors each ViewPager page selection into MyFavorActivity's tab strip so the highlighted tab
 * follows swipes; the scroll-state and scroll-offset callbacks are empty, so only a settled
 * selection updates the tab.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.activity.MyFavorActivity;

public class MyFavorPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyFavorActivity activity;

    public MyFavorPageChangeListener(MyFavorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.mLayoutTab.setCurrentTab(position);
    }
}
