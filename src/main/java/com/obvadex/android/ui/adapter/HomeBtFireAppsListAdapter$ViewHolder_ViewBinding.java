/*
 * Finds a hot-app row's icon, tips text, name text and root RelativeLayout in the inflated row and
 * assigns them to its holder, then nulls them on unbind. Each view is required and type-checked,
 * so a layout change that drops or retypes one fails when the holder is built.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class HomeBtFireAppsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeBtFireAppsListAdapter.ViewHolder target;

  public HomeBtFireAppsListAdapter$ViewHolder_ViewBinding(HomeBtFireAppsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mLayoutRootview = Utils.findRequiredViewAsType(source, R.id.layout_rootview, "field 'mLayoutRootview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeBtFireAppsListAdapter.ViewHolder target = this.target;
    // Unbind is allowed once; target is cleared first so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvGameName = null;
    target.mLayoutRootview = null;
  }
}
