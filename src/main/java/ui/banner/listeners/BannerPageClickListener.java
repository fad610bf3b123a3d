/*
 * Reports a click on a banner page to the banner's item-click listener, using the page position
 * given at construction. It does nothing when no listener is registered.
 */
package ui.banner.listeners;

import android.view.View;

import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

public class BannerPageClickListener implements View.OnClickListener {
    public final BannerLayout bannerLayout;
    public final int position;

    public BannerPageClickListener(final BannerLayout bannerLayout, final int position) {
        this.bannerLayout = bannerLayout;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up at click time, so a listener set after this object was built
        // still gets the click.
        if (BannerLayout.getOnBannerItemClickListener(this.bannerLayout) != null) {
            BannerLayout.getOnBannerItemClickListener(this.bannerLayout).onBannerItemClick(this.position);
        }
    }
}
