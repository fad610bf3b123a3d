/*
 * Moves the coupon ViewPager to a tab's page only when that tab is reselected; a first selection
 * triggers nothing here.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.CouponActivity;

import ui.tablayout.callback.OnTabSelectListener;

/**
 * 优惠券Tab切换监听器
 * 处理优惠券页面标签切换事件
 */
public class CouponTabSwitcher implements OnTabSelectListener {
    public final CouponActivity activity;

    public CouponTabSwitcher(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
    }

    /**
     * The tab position is used directly as the page index.
     */
    @Override
    public void onTabReselect(int position) {
        // 再次选择Tab时切换ViewPager
        activity.mViewPager.setCurrentItem(position);
    }
}
