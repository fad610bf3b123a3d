/*
 * Binds the views of a ToolViewHolder row into the holder's fields and clears them on unbind. This
 * is the layout used for type 5 and for any unknown type. Unlike the other three row bindings it
 * has no tag layouts, and it casts the root view to RelativeLayout.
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

public class CommonAppRebateListAdapter$ToolViewHolder_ViewBinding implements Unbinder {
  public CommonAppRebateListAdapter.ToolViewHolder target;

  public CommonAppRebateListAdapter$ToolViewHolder_ViewBinding(
      CommonAppRebateListAdapter.ToolViewHolder target, View source) {
    this.target = target;

    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvAppIntro = Utils.findRequiredViewAsType(source, R.id.tv_app_intro, "field 'mTvAppIntro'", TextView.class);
    // The root must be a RelativeLayout in the tool row layout; any other container type makes
    // this lookup throw when the holder is created.
    target.mLayoutItemRootView = Utils.findRequiredViewAsType(source, R.id.layout_item_root_view, "field 'mLayoutItemRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonAppRebateListAdapter.ToolViewHolder target = this.target;
    // A second unbind on the same binding throws, since the first call already set the target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mBtnMagic = null;
    target.mTvAppName = null;
    target.mTvClassName = null;
    target.mTvFileSize = null;
    target.mTvAppIntro = null;
    target.mLayoutItemRootView = null;
  }
}
