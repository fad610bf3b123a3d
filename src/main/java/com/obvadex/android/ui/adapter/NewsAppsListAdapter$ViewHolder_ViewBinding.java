/*
 * Connects a NewsAppsListAdapter.ViewHolder to the four views of its row and later disconnects
 * them. The constructor fills each field by resource id, and unbind nulls them once, throwing if
 * called again.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class NewsAppsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NewsAppsListAdapter.ViewHolder target;

  public NewsAppsListAdapter$ViewHolder_ViewBinding(NewsAppsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    // This field is bound to the tv_tips id, whose name differs from the field name.
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    // The root must be a RelativeLayout, or the typed lookup fails during binding.
    target.mLayoutRootview = Utils.findRequiredViewAsType(source, R.id.layout_rootview, "field 'mLayoutRootview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsAppsListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvGameName = null;
    target.mLayoutRootview = null;
  }
}
