package app.ui.handlers;

import com.obvadex.android.ui.activity.MsgActivity;

import ui.tablayout.callback.OnTabSelectListener;

/**
 * Tab clicks on MsgActivity's tab strip that drive the pager.
 */
public class MsgTabSelectListener implements OnTabSelectListener {
    public final MsgActivity activity;

    public MsgTabSelectListener(MsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {

    }

    /**
     * The tab layouts report a changed tab here; only this moves the pager.
     */
    @Override
    public void onTabReselect(int position) {
        activity.mViewPager.setCurrentItem(position);
    }
}
