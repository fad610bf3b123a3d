/*
 * Handles banner clicks on the official tab. The tapped position is mapped to its ActivityBanner,
 * that banner's action goes to the page navigator, and an official banner click event is logged.
 */
package app.home.tabs;

import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

import app.init.AppUtil;
import app.model.ActivityBanner;
import app.navigation.PageNavigator;

import java.util.List;

public class OfficialBannerClickListener implements BannerLayout.OnBannerItemClickListener {
    public final List items;

    public OfficialBannerClickListener(OfficialTabFragment tab, List items) {
        this.items = items;
    }

    @Override
    public void onBannerItemClick(int position) {
        // A null list or an out-of-range position is ignored, so an outdated index cannot throw.
        if (items != null && position >= 0 && position < items.size()) {
            PageNavigator.handleJump(((ActivityBanner) items.get(position)).action);
            AppUtil.logPageEvent("ACTION_CLICK_OFFICIAL_BANNER", "", "");
        }
    }
}
