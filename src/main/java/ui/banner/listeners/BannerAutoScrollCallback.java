/*
 * Runs banner auto-play as a Handler callback: each message with the auto-play code moves the
 * banner's pager one page forward with smooth scrolling, then posts the same code again after the
 * auto-play duration. The loop keeps itself going this way, and it ends when the pager is null
 * because no new message is posted.
 */
package ui.banner.listeners;

import android.os.Handler;
import android.os.Message;

import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

public class BannerAutoScrollCallback implements Handler.Callback {
    public final BannerLayout bannerLayout;

    public BannerAutoScrollCallback(final BannerLayout bannerLayout) {
        this.bannerLayout = bannerLayout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Advances to the next page and schedules the following step
        if (msg.what == BannerLayout.getAutoPlayWhat(this.bannerLayout) && BannerLayout.getViewPager(this.bannerLayout) != null) {
            BannerLayout.getViewPager(this.bannerLayout).setCurrentItem(BannerLayout.getViewPager(this.bannerLayout).getCurrentItem() + 1, true);
            BannerLayout.getAutoPlayHandler(this.bannerLayout).sendEmptyMessageDelayed(BannerLayout.getAutoPlayWhat(this.bannerLayout), BannerLayout.getAutoPlayDuration(this.bannerLayout));
        }
        // Returning false lets the Handler's own handleMessage also run for this message.
        return false;
    }
}
