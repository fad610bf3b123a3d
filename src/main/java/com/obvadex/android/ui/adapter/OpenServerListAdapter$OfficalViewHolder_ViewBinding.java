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

public class OpenServerListAdapter$OfficalViewHolder_ViewBinding implements Unbinder {
  public OpenServerListAdapter.OfficalViewHolder target;

  public OpenServerListAdapter$OfficalViewHolder_ViewBinding(OpenServerListAdapter.OfficalViewHolder target,
      View source) {
    this.target = target;

    target.mIvAppIcon = c_2.b(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mBtnMagic = c_2.b(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    target.mTaginfosLayout = c_2.b(source, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
    target.mTvAppName = c_2.b(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    LinearLayout layoutAppName = c_2.b(source, R.id.layout_app_name, "field 'mLayoutAppName'", LinearLayout.class);
    target.mTvFileSize = c_2.b(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mTvGameClassName = c_2.b(source, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
    target.mTvOpenServerTime = c_2.b(source, R.id.tv_open_server_time, "field 'mTvOpenServerTime'", TextView.class);
    target.mTvServerName = c_2.b(source, R.id.tv_server_name, "field 'mTvServerName'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenServerListAdapter.OfficalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAppIcon = null;
    target.mBtnMagic = null;
    target.mTaginfosLayout = null;
    target.mTvAppName = null;
    target.mTvFileSize = null;
    target.mTvGameClassName = null;
    target.mTvOpenServerTime = null;
    target.mTvServerName = null;
  }
}
