/*
 * Looks up a banner row's title text and rounded icon views in the inflated row and stores them on
 * its holder, then nulls them on unbind. A missing or wrongly typed view fails in the constructor.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

public class Home3cListAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  public Home3cListAdapter.BannerViewHolder target;

  public Home3cListAdapter$BannerViewHolder_ViewBinding(Home3cListAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.mTvAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
    target.mIvAdIcon = Utils.findRequiredViewAsType(source, R.id.iv_ad_icon, "field 'mIvAdIcon'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    Home3cListAdapter.BannerViewHolder target = this.target;
    // A second unbind call throws here, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAdTitle = null;
    target.mIvAdIcon = null;
  }
}
