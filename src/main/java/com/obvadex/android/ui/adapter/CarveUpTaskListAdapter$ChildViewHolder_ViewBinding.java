/*
 * Binds ChildViewHolder's six view fields for a task row by id from the row's view, with the
 * divider kept as a plain View, and nulls them on unbind. A required id missing from the layout
 * fails at bind time, and a second unbind throws IllegalStateException.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class CarveUpTaskListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public CarveUpTaskListAdapter.ChildViewHolder target;

  public CarveUpTaskListAdapter$ChildViewHolder_ViewBinding(CarveUpTaskListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The divider is stored as an untyped View because the bind step only changes its visibility.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvTaskProgress = Utils.findRequiredViewAsType(source, R.id.tv_task_progress, "field 'mTvTaskProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    CarveUpTaskListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a second unbind finds null and throws instead of clearing the
    // fields again.
    this.target = null;

    target.mIvIcon = null;
    target.mTvOperate = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mViewDivider = null;
    target.mTvTaskProgress = null;
  }
}
