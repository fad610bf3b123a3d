/*
 * Binds AppViewHolder's eight view fields by id from the row's view, including the gift collection
 * widget, and nulls them on unbind. A required id missing from the layout fails when binding, and
 * a second unbind throws IllegalStateException.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.container.GiftListCollectionView;

public class AppGiftListAdapter$AppViewHolder_ViewBinding implements Unbinder {
  public AppGiftListAdapter.AppViewHolder target;

  public AppGiftListAdapter$AppViewHolder_ViewBinding(AppGiftListAdapter.AppViewHolder target,
      View source) {
    this.target = target;

    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mLayoutGiftNum = Utils.findRequiredViewAsType(source, R.id.layout_gift_num, "field 'mLayoutGiftNum'", LinearLayout.class);
    target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
    target.mIvExpandArrow = Utils.findRequiredViewAsType(source, R.id.iv_expand_arrow, "field 'mIvExpandArrow'", ImageView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", Button.class);
    // The gift collection is cast to GiftListCollectionView, so the view at collection_gift_list
    // must be that type or binding fails.
    target.mCollectionGiftList = Utils.findRequiredViewAsType(source, R.id.collection_gift_list, "field 'mCollectionGiftList'", GiftListCollectionView.class);
    // view_divider is checked for presence only; no holder field receives it, so unbind has
    // nothing to clear for it.
    Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  public void unbind() {
    AppGiftListAdapter.AppViewHolder target = this.target;
    // target is nulled first, so a second unbind finds null and throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvClassName = null;
    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mLayoutGiftNum = null;
    target.mTvGiftNum = null;
    target.mIvExpandArrow = null;
    target.mBtnMagic = null;
    target.mCollectionGiftList = null;
  }
}
