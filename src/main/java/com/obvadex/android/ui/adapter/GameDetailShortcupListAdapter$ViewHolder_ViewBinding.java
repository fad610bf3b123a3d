/*
 * Binds the screenshot image, padding view and play icon fields of a screenshot row holder to
 * their views, and clears them in unbind. A missing id or wrong view type makes the constructor
 * throw.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class GameDetailShortcupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GameDetailShortcupListAdapter.ViewHolder target;

  public GameDetailShortcupListAdapter$ViewHolder_ViewBinding(GameDetailShortcupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvShortcup = Utils.findRequiredViewAsType(source, R.id.iv_shortcup, "field 'mIvShortcup'", ImageView.class);
    // The padding view is a plain View, found without a type check.
    target.mViewPadding = Utils.findRequiredView(source, R.id.view_padding, "field 'mViewPadding'");
    target.mIvPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    GameDetailShortcupListAdapter.ViewHolder target = this.target;
    // unbind may succeed only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShortcup = null;
    target.mViewPadding = null;
    target.mIvPlay = null;
  }
}
