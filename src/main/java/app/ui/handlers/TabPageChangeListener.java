/*
 * Mirrors the pager's settled page onto GameClassifyActivity's segment bar; only onPageSelected
 * acts, so scroll progress and scroll state changes leave the segment untouched.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.activity.GameClassifyActivity;

/**
 * Keeps GameClassifyActivity's segment control in step with the pager.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final GameClassifyActivity activity;

    public TabPageChangeListener(GameClassifyActivity activity) {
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
        // The page index is used as the tab index directly, so pager pages and segments must stay
        // in the same order and count.
        activity.mSegmentTabLayout.setCurrentTab(position);
    }
}
