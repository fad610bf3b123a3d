package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.TagsLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class CommonAppRebateListAdapter$BtViewHolder_ViewBinding implements Unbinder {
  public CommonAppRebateListAdapter.BtViewHolder target;

  public CommonAppRebateListAdapter$BtViewHolder_ViewBinding(
      CommonAppRebateListAdapter.BtViewHolder target, View source) {
    this.target = target;

    target.mIvAppIcon = c_2.b(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mBtnMagic = c_2.b(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mTaginfosLayout = c_2.b(source, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
    target.mTvAppName = c_2.b(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    c_2.b(source, R.id.layout_app_name, "field 'mLayoutAppName'", LinearLayout.class);
    target.mTvGameClassName = c_2.b(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
    target.mTvFileSize = c_2.b(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvPlayerNum = c_2.b(source, R.id.tv_player_num, "field 'mTvPlayerNum'", TextView.class);
    target.mTagsLayout = c_2.b(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
    target.mTvSort = c_2.b(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mLayoutItemRootView = c_2.a(source, R.id.layout_item_root_view, "field 'mLayoutItemRootView'");
  }

  @Override
  public void unbind() {
    CommonAppRebateListAdapter.BtViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mBtnMagic = null;
    target.mTaginfosLayout = null;
    target.mTvAppName = null;
    target.mTvGameClassName = null;
    target.mTvFileSize = null;
    target.mTvPlayerNum = null;
    target.mTagsLayout = null;
    target.mTvSort = null;
    target.mLayoutItemRootView = null;
  }
}
