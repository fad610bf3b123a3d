/*
 * Binds the views of one official-recommend row into the adapter's ViewHolder and nulls them on
 * unbind. These are the banner, app icon, name, intro, download count, MagicButton, root and
 * divider. The constructor runs when ButterKnife.bind in the ViewHolder constructor finds this
 * class by name. The banner container is checked but never stored in a field.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.AutoFitLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

public class HomeOfficialRecommendAppsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public HomeOfficialRecommendAppsListAdapter.ViewHolder target;

  public HomeOfficialRecommendAppsListAdapter$ViewHolder_ViewBinding(
      HomeOfficialRecommendAppsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The banner must be a RoundedImageView in the layout, or this lookup throws and the row
    // cannot be created.
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", RoundedImageView.class);
    // looked up only so that a missing banner layout fails the binding
    AutoFitLayout layoutBanner = Utils.findRequiredViewAsType(source, R.id.layout_banner, "field 'mLayoutBanner'", AutoFitLayout.class);
    target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
    target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
    target.mTvAppIntro = Utils.findRequiredViewAsType(source, R.id.tv_app_intro, "field 'mTvAppIntro'", TextView.class);
    target.mTvDownloadNum = Utils.findRequiredViewAsType(source, R.id.tv_download_num, "field 'mTvDownloadNum'", TextView.class);
    target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
    // The root and divider are taken as plain Views with no type check, so their layout class can
    // change without touching this code.
    target.mLayoutRootview = Utils.findRequiredView(source, R.id.layout_rootview, "field 'mLayoutRootview'");
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
  }

  @Override
  public void unbind() {
    HomeOfficialRecommendAppsListAdapter.ViewHolder target = this.target;
    // unbind runs at most once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
    target.mIvAppIcon = null;
    target.mTvAppName = null;
    target.mTvAppIntro = null;
    target.mTvDownloadNum = null;
    target.mBtnMagic = null;
    target.mLayoutRootview = null;
    target.mViewDivider = null;
  }
}
