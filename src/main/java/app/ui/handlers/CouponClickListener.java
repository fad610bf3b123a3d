/*
 * Forwards clicks on the coupon page to the activity's onViewClick; the ButterKnife debouncing
 * base calls doClick and drops rapid repeat clicks.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.CouponActivity;
import com.obvadex.android.ui.activity.CouponActivity_ViewBinding;

/**
 * 优惠券页面点击监听器
 * 处理优惠券页面的点击事件
 */
public class CouponClickListener extends DebouncingOnClickListener {
    public final CouponActivity activity;

    public CouponClickListener(CouponActivity_ViewBinding viewBinding, CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
