/*
 * Ties a banner row's title text and rounded ad image to its holder's fields when the holder binds
 * itself, and clears both on unbind, which may run only once per binding.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

public class HomeGameListAdapter$BannerViewHolder_ViewBinding implements Unbinder {
    public HomeGameListAdapter.BannerViewHolder target;

    /**
     * Each view is looked up by id under the row's root view; a missing id, or a view of another
     * class, makes the lookup throw with the quoted field name in the message.
     */
    public HomeGameListAdapter$BannerViewHolder_ViewBinding(HomeGameListAdapter.BannerViewHolder bannerViewHolder, View view) {
        this.target = bannerViewHolder;
        bannerViewHolder.mTvAdTitle = Utils.findRequiredViewAsType(view, R.id.tv_ad_title, "field 'mTvAdTitle'", TextView.class);
        bannerViewHolder.mIvAdIcon = Utils.findRequiredViewAsType(view, R.id.iv_ad_icon, "field 'mIvAdIcon'", RoundedImageView.class);
    }

    @Override
    public void unbind() {
        HomeGameListAdapter.BannerViewHolder bannerViewHolder = this.target;
        if (bannerViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bannerViewHolder.mTvAdTitle = null;
        bannerViewHolder.mIvAdIcon = null;
    }
}
