/*
 * Turns a tap on banner slot n into navigation to the action of the nth ActivityBanner, then logs
 * it under the BT banner event name.
 */
package app.home.tabs;

import com.obvadex.android.ui.fragment.ClassBTFragment;
import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

import app.init.AppUtil;
import app.model.ActivityBanner;
import app.navigation.PageNavigator;

import java.util.List;

public class ClassBTBannerClickListener implements BannerLayout.OnBannerItemClickListener {
    public final List items;

    /**
     * The fragment argument is not kept; only the banner list is stored.
     */
    public ClassBTBannerClickListener(ClassBTFragment fragment, List items) {
        this.items = items;
    }

    @Override
    public void onBannerItemClick(int position) {
        // A null list or an index outside 0 to size-1 is ignored.
        if (items != null && position >= 0 && position < items.size()) {
            PageNavigator.handleJump(((ActivityBanner) items.get(position)).action);
            AppUtil.logPageEvent("ACTION_CLICK_BT_BANNER", "", "");
        }
    }

}
