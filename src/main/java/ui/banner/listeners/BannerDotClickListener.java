/*
 * Passes a click on a banner dot to the banner's item-click listener, with the dot position fixed
 * at construction. Nothing happens when no listener is set.
 */
package ui.banner.listeners;

import android.view.View;

import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

public class BannerDotClickListener implements View.OnClickListener {
    public final BannerLayout bannerLayout;
    public final int position;

    public BannerDotClickListener(final BannerLayout bannerLayout, final int position) {
        this.bannerLayout = bannerLayout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (BannerLayout.getOnBannerItemClickListener(this.bannerLayout) != null) {
            BannerLayout.getOnBannerItemClickListener(this.bannerLayout).onBannerItemClick(this.position);
        }
    }
}
