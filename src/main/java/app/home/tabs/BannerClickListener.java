/*
 * Turns a tap on a banner slot into page navigation using the action of the ActivityBanner at that
 * index, then logs the click.
 */
package app.home.tabs;

import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

import app.init.AppUtil;
import app.model.ActivityBanner;
import app.navigation.PageNavigator;

import java.util.List;

public class BannerClickListener implements BannerLayout.OnBannerItemClickListener {
    public final List items;

    @Override
    public void onBannerItemClick(int position) {
        // Ignores a null list or an out-of-range position; for example, position 3 on a two-item
        // list does nothing.
        if (items != null && position >= 0 && position < items.size()) {
            PageNavigator.handleJump(((ActivityBanner) items.get(position)).action);
            AppUtil.logPageEvent("ACTION_CLICK_3C_BANNER", "", "");
        }
    }

    /**
     * The fragment argument is not kept; only the list is stored.
     */
    public BannerClickListener(ThreeCHomeFragment fragment, List items) {
        this.items = items;
    }
}
