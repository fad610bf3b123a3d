/*
 * Connects a NewsListAdapter.ChildViewHolder to its banner, title, view-count and time views and
 * later disconnects them. The constructor fills each field by required lookup, which throws when
 * an id is missing. unbind nulls the fields once and rejects a second call.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class NewsListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public NewsListAdapter.ChildViewHolder target;

  public NewsListAdapter$ChildViewHolder_ViewBinding(NewsListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvViewNum = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'mTvViewNum'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line target is null, so calling unbind again reaches the exception above.
    this.target = null;

    target.mIvBanner = null;
    target.mTvTitle = null;
    target.mTvViewNum = null;
    target.mTvTime = null;
  }
}
