/*
 * Connects a ReSignDayListAdapter.ChildViewHolder to the views of one inflated row and later
 * clears those references. The constructor looks up each view in source by resource id, casting
 * where a typed field needs it. unbind then undoes the assignments.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class ReSignDayListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public ReSignDayListAdapter.ChildViewHolder target;

  /**
   * ButterKnife.bind, called in the holder's constructor, finds this class by the name
   * Outer$Inner_ViewBinding and calls this constructor, so renaming the holder or this class
   * breaks binding. A required view missing from the layout makes the lookup throw, with the field
   * named in the message.
   */
  public ReSignDayListAdapter$ChildViewHolder_ViewBinding(ReSignDayListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    Utils.findRequiredView(source, R.id.layout_rootview, "field 'mLayoutRootView'");
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'mTvDay'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mIvDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'mIvDot'", ImageView.class);
    target.mViewLineLeft = Utils.findRequiredView(source, R.id.view_line_left, "field 'mViewLineLeft'");
    target.mViewLineRight = Utils.findRequiredView(source, R.id.view_line_right, "field 'mViewLineRight'");
  }

  @Override
  public void unbind() {
    ReSignDayListAdapter.ChildViewHolder target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvState = null;
    target.mTvDay = null;
    target.mIvDot = null;
    target.mViewLineLeft = null;
    target.mViewLineRight = null;
  }
}
