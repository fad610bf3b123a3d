/*
 * Keeps the banner indicator in step with the pager by reducing each selected page modulo the item
 * count, so with 4 items page 9 lights indicator 1. An item count of zero makes the modulo throw.
 */
package ui.banner.listeners;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

public class BannerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final BannerLayout bannerLayout;

    public BannerPageChangeListener(final BannerLayout bannerLayout) {
        this.bannerLayout = bannerLayout;
    }

    @Override
    public void onPageSelected(int position) {
        BannerLayout.switchIndicator(this.bannerLayout, position % BannerLayout.getItemCount(this.bannerLayout));
    }
}
