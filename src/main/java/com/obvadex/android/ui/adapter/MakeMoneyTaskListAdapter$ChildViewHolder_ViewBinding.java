package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.obvadex.android.R;

public class MakeMoneyTaskListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public MakeMoneyTaskListAdapter.ChildViewHolder target;

  public MakeMoneyTaskListAdapter$ChildViewHolder_ViewBinding(
      MakeMoneyTaskListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = c_2.b(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvOperate = c_2.b(source, R.id.tv_operate, "field 'mTvOperate'", TextView.class);
    target.mTvTitle = c_2.b(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvDesc = c_2.b(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    c_2.a(source, R.id.view_divider, "field 'mViewDivider'");
    target.mTvIntegrals = c_2.b(source, R.id.tv_integrals, "field 'mTvIntegrals'", TextView.class);
  }

  @Override
  public void unbind() {
    MakeMoneyTaskListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvOperate = null;
    target.mTvTitle = null;
    target.mTvDesc = null;
    target.mTvIntegrals = null;
  }
}
