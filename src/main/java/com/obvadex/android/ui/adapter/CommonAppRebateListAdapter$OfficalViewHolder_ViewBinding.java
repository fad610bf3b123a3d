/*
 * Finds the views of an OfficalViewHolder row by resource id, stores them in the holder, and
 * clears them in unbind so the holder no longer references the row's views. ButterKnife.bind,
 * called from the holder's constructor, creates this binding, so every field is set before the
 * adapter first binds a type 2 row.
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
import com.obvadex.android.ui.widgets.button.MagicButton;

public class CommonAppRebateListAdapter$OfficalViewHolder_ViewBinding implements Unbinder {
  public CommonAppRebateListAdapter.OfficalViewHolder target;

  public CommonAppRebateListAdapter$OfficalViewHolder_ViewBinding(
      CommonAppRebateListAdapter.OfficalViewHolder target, View source) {
    this.target = target;

    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mTaginfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.layout_app_name, "field 'mLayoutAppName'", LinearLayout.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvGameClassName = Utils.findRequiredViewAsType(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
    target.mTvAppIntro = Utils.findRequiredViewAsType(source, R.id.tv_app_intro, "field 'mTvAppIntro'", TextView.class);
    target.mTvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mLayoutItemRootView = Utils.findRequiredView(source, R.id.layout_item_root_view, "field 'mLayoutItemRootView'");
    // The player count is looked up last but is still required. The adapter fills it from the
    // formatted total user count whenever it binds a type 2 row.
    target.mTvPlayerNum = Utils.findRequiredViewAsType(source, R.id.tv_player_num, "field 'mTvPlayerNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonAppRebateListAdapter.OfficalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order the constructor set them, and none is skipped, so
    // nothing in the holder still points at a row view after unbind.
    target.mIvAppIcon = null;
    target.mBtnMagic = null;
    target.mTaginfosLayout = null;
    target.mTvAppName = null;
    target.mTvFileSize = null;
    target.mTvGameClassName = null;
    target.mTvAppIntro = null;
    target.mTvSort = null;
    target.mLayoutItemRootView = null;
    target.mTvPlayerNum = null;
  }
}
