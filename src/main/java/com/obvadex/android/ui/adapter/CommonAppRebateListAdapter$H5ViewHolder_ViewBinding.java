package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class CommonAppRebateListAdapter$H5ViewHolder_ViewBinding implements Unbinder {
  public CommonAppRebateListAdapter.H5ViewHolder target;

  public CommonAppRebateListAdapter$H5ViewHolder_ViewBinding(
      CommonAppRebateListAdapter.H5ViewHolder target, View source) {
    this.target = target;

    target.mIvAppIcon = c_2.b(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mBtnMagic = c_2.b(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mTaginfosLayout = c_2.b(source, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
    target.mTvAppName = c_2.b(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    c_2.b(source, R.id.layout_app_name, "field 'mLayoutAppName'", LinearLayout.class);
    target.mTvGameClassName = c_2.b(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
    target.mTvAppIntro = c_2.b(source, R.id.tv_app_intro, "field 'mTvAppIntro'", TextView.class);
    target.mTvPlayingNum = c_2.b(source, R.id.tv_playing_num, "field 'mTvPlayingNum'", TextView.class);
    target.mTvSort = c_2.b(source, R.id.tv_sort, "field 'mTvSort'", TextView.class);
    target.mLayoutItemRootView = c_2.a(source, R.id.layout_item_root_view, "field 'mLayoutItemRootView'");
  }

  @Override
  public void unbind() {
    CommonAppRebateListAdapter.H5ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mBtnMagic = null;
    target.mTaginfosLayout = null;
    target.mTvAppName = null;
    target.mTvGameClassName = null;
    target.mTvAppIntro = null;
    target.mTvPlayingNum = null;
    target.mTvSort = null;
    target.mLayoutItemRootView = null;
  }
}
