/*
 * Binds the icon, game name, root layout and MagicButton of one official new-game row into the
 * adapter's ViewHolder, and nulls them on unbind. ButterKnife.bind in the ViewHolder constructor
 * finds this class by name and calls its constructor with the row view.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class HomeOfficialNewAppsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeOfficialNewAppsListAdapter.ViewHolder target;

  public HomeOfficialNewAppsListAdapter$ViewHolder_ViewBinding(
      HomeOfficialNewAppsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so any layout change
    // must keep these ids and classes.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mLayoutRootview = Utils.findRequiredViewAsType(source, R.id.layout_rootview, "field 'mLayoutRootview'", RelativeLayout.class);
    target.mMagicButton = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mMagicButton'", MagicButton.class);
  }

  @Override
  public void unbind() {
    HomeOfficialNewAppsListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvGameName = null;
    target.mLayoutRootview = null;
    target.mMagicButton = null;
  }
}
