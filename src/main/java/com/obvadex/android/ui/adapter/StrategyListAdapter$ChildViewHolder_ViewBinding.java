/*
 * Assigns and clears the banner image, title, intro, time and praise-count views of a
 * StrategyListAdapter.ChildViewHolder.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class StrategyListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public StrategyListAdapter.ChildViewHolder target;

  /**
   * Run through ButterKnife.bind from the holder's constructor, which finds this class by its
   * Outer$Inner_ViewBinding name. Every lookup is required and throws, naming the field, if the
   * row layout lacks the id.
   */
  public StrategyListAdapter$ChildViewHolder_ViewBinding(StrategyListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
  }

  @Override
  public void unbind() {
    StrategyListAdapter.ChildViewHolder target = this.target;
    // One unbind per binding: target is set to null before the fields are cleared, so a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
    target.mTvTitle = null;
    target.mTvIntro = null;
    target.mTvTime = null;
    target.mTvPraiseNum = null;
  }
}
