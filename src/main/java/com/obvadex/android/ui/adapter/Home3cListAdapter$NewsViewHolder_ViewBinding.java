/*
 * Binds a news row holder's container, icon and four text views from its inflated row view, and
 * releases them on unbind. Each lookup is required, so a row layout lacking any of these ids, or
 * holding the wrong view type, makes construction throw.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class Home3cListAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  public Home3cListAdapter.NewsViewHolder target;

  public Home3cListAdapter$NewsViewHolder_ViewBinding(Home3cListAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // The container is kept as a plain View, so any view type with this id is accepted.
    target.mLayoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBrowseNum = Utils.findRequiredViewAsType(source, R.id.tv_browse_num, "field 'mTvBrowseNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    Home3cListAdapter.NewsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of running
    // twice.
    this.target = null;

    target.mLayoutContainer = null;
    target.mIvIcon = null;
    target.mTvClassName = null;
    target.mTvTitle = null;
    target.mTvBrowseNum = null;
    target.mTvTime = null;
  }
}
