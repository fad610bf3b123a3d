/*
 * Binds the icon, title, description and divider of one welfare-entrance row into the adapter's
 * ViewHolder, and nulls them on unbind. ButterKnife.bind in the ViewHolder constructor locates
 * this class and runs it.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class HomeMineWelfareEntranceAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeMineWelfareEntranceAdapter.ViewHolder target;

  public HomeMineWelfareEntranceAdapter$ViewHolder_ViewBinding(
      HomeMineWelfareEntranceAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The divider is bound as a plain View with no type check, since the adapter only changes its
    // visibility.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  public void unbind() {
    HomeMineWelfareEntranceAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mViewDivider = null;
  }
}
