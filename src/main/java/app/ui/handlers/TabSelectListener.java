package app.ui.handlers;

import com.obvadex.android.ui.activity.GameClassifyActivity;

import ui.tablayout.callback.OnTabSelectListener;

/**
 * Segment clicks on GameClassifyActivity that drive the pager.
 */
public class TabSelectListener implements OnTabSelectListener {
    public final GameClassifyActivity activity;

    public TabSelectListener(GameClassifyActivity activity) {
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
