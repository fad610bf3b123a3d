/*
 * Fills SvipActivity's view fields from its layout with ButterKnife and clears them again on
 * unbind. The constructor looks up each ID in the source view, casts it to the field's type and
 * stores it on the target; unbind drops the target reference and nulls the same fields.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaButton;

public class SvipActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as released.
   */
  public SvipActivity target;

  public SvipActivity_ViewBinding(SvipActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing ID or wrong view type fails here with the field name
    // in the message, before the activity can use the field.
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", AlphaButton.class);
    target.mLayoutHeader = Utils.findRequiredView(source, R.id.layout_header, "field 'mLayoutHeader'");
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvSvipLogo = Utils.findRequiredViewAsType(source, R.id.iv_svip_logo, "field 'mIvSvipLogo'", ImageView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mRecyclerOptions = Utils.findRequiredViewAsType(source, R.id.recycler_options, "field 'mRecyclerOptions'", RecyclerView.class);
    target.mLayoutWechat = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'mLayoutWechat'", LinearLayout.class);
    target.mLayoutAlipay = Utils.findRequiredViewAsType(source, R.id.layout_alipay, "field 'mLayoutAlipay'", LinearLayout.class);
    target.mRecyclerTips = Utils.findRequiredViewAsType(source, R.id.recycler_tips, "field 'mRecyclerTips'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SvipActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the old views; fields the
    // activity sets itself, such as the adapters and stateLayout, are left alone.
    target.mBtnPay = null;
    target.mLayoutHeader = null;
    target.mIvHead = null;
    target.mTvNickname = null;
    target.mIvSvipLogo = null;
    target.mTvDate = null;
    target.mRecyclerOptions = null;
    target.mLayoutWechat = null;
    target.mLayoutAlipay = null;
    target.mRecyclerTips = null;
    target.mScrollview = null;
  }
}
