/*
 * Moves MyFavorActivity's ViewPager to a tab's index only when that tab is reselected; onTabSelect
 * is empty, so a first tap on a tab does nothing here.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.MyFavorActivity;

import ui.tablayout.callback.OnTabSelectListener;

public class MyFavorTabSelectListener implements OnTabSelectListener {
    public final MyFavorActivity activity;

    public MyFavorTabSelectListener(MyFavorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {
        activity.mViewPager.setCurrentItem(position);
    }
}
