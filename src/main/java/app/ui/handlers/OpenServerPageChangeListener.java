/*
 * Keeps OpenServerActivity's tab strip following its ViewPager: each page selection sets
 * mLayoutTab to the same index, for example swiping to page 2 highlights tab 2, while the scroll
 * callbacks do nothing.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.activity.OpenServerActivity;

public class OpenServerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final OpenServerActivity activity;

    public OpenServerPageChangeListener(OpenServerActivity activity) {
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
