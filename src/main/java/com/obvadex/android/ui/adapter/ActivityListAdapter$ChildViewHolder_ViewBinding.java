/*
 * Binds ChildViewHolder's view fields by id from the row's view, then nulls them on unbind. A
 * required id missing from the layout fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class ActivityListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public ActivityListAdapter.ChildViewHolder target;

  public ActivityListAdapter$ChildViewHolder_ViewBinding(ActivityListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.mViewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'mViewTopLine'");
    // iv_decorate is looked up, so the layout must contain it, but the result is not stored on the
    // holder.
    Utils.findRequiredViewAsType(source, R.id.iv_decorate, "field 'mIvDecorate'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityListAdapter.ChildViewHolder target = this.target;
    // target is cleared before the fields, so unbind works once and a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewTopLine = null;
    target.mTvTitle = null;
    target.mIvBanner = null;
  }
}
