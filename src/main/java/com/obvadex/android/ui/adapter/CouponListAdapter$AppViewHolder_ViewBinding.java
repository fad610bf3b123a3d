/*
 * Connects each view field of a coupon row holder to the view with the matching id in the inflated
 * row, and later clears those links. ButterKnife.bind, called in the holder's constructor, finds
 * this class by the holder's binary name plus the _ViewBinding suffix. It runs the constructor
 * once per created row. unbind can succeed only once per binding.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class CouponListAdapter$AppViewHolder_ViewBinding implements Unbinder {
   public CouponListAdapter.AppViewHolder mTarget;

   public CouponListAdapter$AppViewHolder_ViewBinding(CouponListAdapter.AppViewHolder target, View source) {
      this.mTarget = target;
      // Each lookup throws if source has no view with that id or the view is not of the requested
      // class, and the quoted field name labels that error. A layout edit that drops or retypes
      // one of these ids therefore fails when the row holder is created, not later during binding.
      target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
      target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'mTvValue'", TextView.class);
      target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
      target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
      target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
      target.mTvRange = Utils.findRequiredViewAsType(source, R.id.tv_range, "field 'mTvRange'", TextView.class);
      target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
      target.mBtnGive = Utils.findRequiredViewAsType(source, R.id.btn_give, "field 'mBtnGive'", Button.class);
      target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      CouponListAdapter.AppViewHolder target = this.mTarget;
      // After a first unbind, mTarget is null, so a second call throws instead of silently doing
      // nothing.
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         // mTarget is cleared before the fields, so the holder is detached from this binding even
         // though its fields are nulled afterwards.
         this.mTarget = null;
         target.mTvCoin = null;
         target.mTvValue = null;
         target.mTvLimit = null;
         target.mIvIcon = null;
         target.mTvTitle = null;
         target.mTvContent = null;
         target.mTvRange = null;
         target.mTvTime = null;
         target.mBtnGive = null;
         target.mLayoutContainer = null;
      }
   }
}
