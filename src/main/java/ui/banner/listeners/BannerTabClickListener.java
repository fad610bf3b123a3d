/*
 * Sends a click on a banner tab to the banner's item-click listener with the tab's fixed position.
 * The click is skipped when the banner has no listener.
 */
package ui.banner.listeners;

import android.view.View;

import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

public class BannerTabClickListener implements View.OnClickListener {
    public final BannerLayout bannerLayout;
    public final int position;

    public BannerTabClickListener(final BannerLayout bannerLayout, final int position) {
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
