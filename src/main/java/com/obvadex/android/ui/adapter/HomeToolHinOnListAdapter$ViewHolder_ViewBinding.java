/*
 * Binds the views of one popular-tool row into the adapter's ViewHolder and nulls them on unbind.
 * These are the banner, intro, app icon, name, class name, file size, MagicButton and root layout.
 * ButterKnife.bind in the ViewHolder constructor finds this class by name and calls its
 * constructor with the row view. The banner container is checked but kept only in a local
 * variable.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.AutoFitLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

public class HomeToolHinOnListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeToolHinOnListAdapter.ViewHolder target;

  public HomeToolHinOnListAdapter$ViewHolder_ViewBinding(
      HomeToolHinOnListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view's class does not
    // match, so every field is non-null afterwards.
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", RoundedImageView.class);
    target.mTvAppIntro = Utils.findRequiredViewAsType(source, R.id.tv_app_intro, "field 'mTvAppIntro'", TextView.class);
    // looked up only so that a missing banner layout fails the binding
    AutoFitLayout layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'mLayoutBanner'", AutoFitLayout.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    // Here the root must be a LinearLayout to match the holder's field type, whereas the other
    // rows use RelativeLayout or a plain View.
    target.mLayoutRootview = Utils.findRequiredViewAsType(source, R.id.layout_rootview, "field 'mLayoutRootview'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeToolHinOnListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
    target.mTvAppIntro = null;
    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mTvClassName = null;
    target.mTvFileSize = null;
    target.mBtnMagic = null;
    target.mLayoutRootview = null;
  }
}
