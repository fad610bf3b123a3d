package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.activity.GameDetailActivity;

/**
 * GameDetailActivity pager listener; the twin of ToolDetailPageListener.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final GameDetailActivity activity;

    public PageChangeListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Feeds the live offset so the indicator moves with the drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        activity.mIdStickynavlayoutIndicator.scroll(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabIndex = position;
    }
}
