/*
 * Binds the view fields of OpenServerListAdapter.BtViewHolder to the children of an inflated row
 * and clears them again. The constructor looks up each child by resource id in the source view and
 * writes it into the holder's field. unbind then detaches the holder and nulls the same fields.
 * The holder's own constructor starts this through ButterKnife.bind, so the fields are filled
 * before any onBindViewHolder call reads them.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.TagsLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class OpenServerListAdapter$BtViewHolder_ViewBinding implements Unbinder {
  public OpenServerListAdapter.BtViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from the layout or the
   * view has a different class. A layout that drops one of these ids therefore fails when the row
   * is created, not when it is bound.
   */
  public OpenServerListAdapter$BtViewHolder_ViewBinding(OpenServerListAdapter.BtViewHolder target,
      View source) {
    this.target = target;

    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mTaginfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    LinearLayout layoutAppName = Utils.findRequiredViewAsType(source, R.id.layout_app_name, "field 'mLayoutAppName'", LinearLayout.class);
    target.mTvGameClassName = Utils.findRequiredViewAsType(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
    target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    target.mTvOpenServerTime = Utils.findRequiredViewAsType(source, R.id.tv_open_server_time, "field 'mTvOpenServerTime'", TextView.class);
    target.mTvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'mTvServerName'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenServerListAdapter.BtViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mBtnMagic = null;
    target.mTaginfosLayout = null;
    target.mTvAppName = null;
    target.mTvGameClassName = null;
    target.mTagsLayout = null;
    target.mTvOpenServerTime = null;
    target.mTvServerName = null;
  }
}
