/*
 * Connects the icon, welfare tip, game name and root layout fields of a related-game row holder to
 * their views, and clears them in unbind. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class GameDetailRelativeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameDetailRelativeListAdapter.ViewHolder target;

  public GameDetailRelativeListAdapter$ViewHolder_ViewBinding(GameDetailRelativeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    // The root is cast to RelativeLayout; a layout using another container class for ll_rootview
    // would throw here.
    target.mLlRootview = Utils.findRequiredViewAsType(source, R.id.ll_rootview, "field 'mLlRootview'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameDetailRelativeListAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvWelfareTips = null;
    target.mTvGameName = null;
    target.mLlRootview = null;
  }
}
