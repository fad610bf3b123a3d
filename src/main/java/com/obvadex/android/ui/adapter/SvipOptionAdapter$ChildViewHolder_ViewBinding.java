/*
 * Links a SvipOptionAdapter.ChildViewHolder to its recommend badge, title, discount, price, old
 * price and clickable content layout, the last cast to RelativeLayout, and clears them on unbind.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class SvipOptionAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public SvipOptionAdapter.ChildViewHolder target;

  /**
   * ButterKnife.bind locates this class by the Outer$Inner_ViewBinding name and calls this
   * constructor. A missing id, or a view of the wrong type for a typed field, makes the lookup
   * throw.
   */
  public SvipOptionAdapter$ChildViewHolder_ViewBinding(SvipOptionAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mIvRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'mIvRecommend'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'mTvPercent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'mTvOldPrice'", TextView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mLayoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SvipOptionAdapter.ChildViewHolder target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRecommend = null;
    target.mTvTitle = null;
    target.mTvPercent = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mLayoutContent = null;
  }
}
