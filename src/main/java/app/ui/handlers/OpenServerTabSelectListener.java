/*
 * Points OpenServerActivity's ViewPager at a tab's index only on reselect; a first selection is
 * ignored because onTabSelect has an empty body.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.OpenServerActivity;

import ui.tablayout.callback.OnTabSelectListener;

public class OpenServerTabSelectListener implements OnTabSelectListener {
    public final OpenServerActivity activity;

    public OpenServerTabSelectListener(OpenServerActivity activity) {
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
