/*
 * Keeps the coupon page's tab strip in step with its ViewPager by selecting the tab whose index
 * matches the newly selected page; scroll callbacks are ignored.
 */
package app.ui.handlers;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.activity.CouponActivity;

/**
 * 优惠券页面切换监听器
 * 处理优惠券页面的滑动切换事件
 */
public class CouponPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CouponActivity activity;

    public CouponPageChangeListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Page and tab indices must match one to one; for example, page 2 selects tab 2.
     */
    @Override
    public void onPageSelected(int position) {
        // 页面选中时切换Tab
        activity.mLayoutTab.setCurrentTab(position);
    }
}
