/*
 * Binds the view fields of PlayingGameAdapter.AppViewHolder to an inflated row and clears them on
 * unbind. The constructor finds each child by resource id within source and stores it on the
 * holder. unbind detaches the holder and then nulls those six fields.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class PlayingGameAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public PlayingGameAdapter.AppViewHolder target;

  /**
   * Each required lookup throws if its id is missing from the row layout or its view has another
   * class, so the playing-game layout must contain all of these ids.
   */
  public PlayingGameAdapter$AppViewHolder_ViewBinding(
      PlayingGameAdapter.AppViewHolder target, View source) {
    this.target = target;

    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTaginfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  public void unbind() {
    PlayingGameAdapter.AppViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mBtnMagic = null;
    target.mTvAppName = null;
    target.mTaginfosLayout = null;
    target.mTvClassName = null;
    target.mTvFileSize = null;
  }
}
