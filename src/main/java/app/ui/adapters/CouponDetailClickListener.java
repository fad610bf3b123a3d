/*
 * Shows a transfer dialog for the coupon tagged on a clicked coupon item, and passes the owning
 * adapter's callback into the dialog.
 */
package app.ui.adapters;

import android.view.View;

import app.dialog.TransferCouponDialog;
import app.model.CouponInfo;

import com.obvadex.android.ui.adapter.CouponListAdapter;

/**
 * 优惠券详情点击监听器
 * 处理优惠券详情点击事件
 */
public class CouponDetailClickListener implements View.OnClickListener {
    public final CouponListAdapter adapter;

    public CouponDetailClickListener(CouponListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Reads the plain getTag(), so the coupon must be set with setTag(Object); a null tag
        // makes the click do nothing.
        CouponInfo couponInfo = (CouponInfo) view.getTag();
        if (couponInfo != null) {
            TransferCouponDialog transferCouponDialog = 
                new TransferCouponDialog(view.getContext(), adapter.mCallback, couponInfo.coupon);
            transferCouponDialog.show();
        }
    }
}
