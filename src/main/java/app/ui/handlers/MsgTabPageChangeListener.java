/*
 * Keeps MsgActivity's tab strip in step with its ViewPager by mirroring the selected page index
 * into mLayoutTab; the scroll callbacks are empty.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.activity.MsgActivity;

import app.navigation.RedDotManager;

public class MsgTabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MsgActivity activity;

    public MsgTabPageChangeListener(MsgActivity activity) {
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
        // Landing on page 1 marks red dot 21 read in RedDotManager; other pages leave dots alone.
        if (position == 1) {
            RedDotManager.getInstance().markRead(21);
        }
    }
}
