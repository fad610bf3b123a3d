/*
 * Links the five view fields of an open-server row holder to the views in the inflated row, and
 * clears them in unbind. Each lookup throws when a required id is missing or has the wrong type,
 * so the row layout must contain all five ids.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class GameDetailOpenServerAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public GameDetailOpenServerAdapter.ChildViewHolder target;

  public GameDetailOpenServerAdapter$ChildViewHolder_ViewBinding(GameDetailOpenServerAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // The two dividers are plain Views, so they are found without a type check.
    target.mViewDividerTop = Utils.findRequiredView(source, R.id.view_divider_top, "field 'mViewDividerTop'");
    target.mIvPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mIvPoint'", ImageView.class);
    target.mViewDividerBottom = Utils.findRequiredView(source, R.id.view_divider_bottom, "field 'mViewDividerBottom'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetailOpenServerAdapter.ChildViewHolder target = this.target;
    // Calling unbind twice throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewDividerTop = null;
    target.mIvPoint = null;
    target.mViewDividerBottom = null;
    target.mTvTime = null;
    target.mTvName = null;
  }
}
