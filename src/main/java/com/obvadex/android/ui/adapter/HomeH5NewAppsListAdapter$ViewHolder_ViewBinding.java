/*
 * Wires the views of one H5 new-game list row into the adapter's ViewHolder fields, and clears
 * them again on unbind. ButterKnife.bind in the ViewHolder constructor finds this class by name
 * and calls its constructor with the inflated row view.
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

public class HomeH5NewAppsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeH5NewAppsListAdapter.ViewHolder target;

  public HomeH5NewAppsListAdapter$ViewHolder_ViewBinding(
      HomeH5NewAppsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // class, so every holder field is non-null once construction finishes.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mLayoutRootview = Utils.findRequiredViewAsType(source, R.id.layout_rootview, "field 'mLayoutRootview'", RelativeLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mMagicButton = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mMagicButton'", MagicButton.class);
  }

  @Override
  public void unbind() {
    HomeH5NewAppsListAdapter.ViewHolder target = this.target;
    // unbind can run only once, because the first call nulls target and a second call then throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvGameName = null;
    target.mLayoutRootview = null;
    target.mTvClassName = null;
    target.mMagicButton = null;
  }
}
