package app.community;

import app.game.task.DetailListResponse;
import app.home.tabs.H5TabFragment;

/**
 * Hands page-1 extras to the view: banners (90101), and the lists of 90107, 90106 and 90105 (the
 * last only when logged in). The view must be an H5TabFragment, or the cast throws.
 */
public class NavItemsNotifier implements Runnable {
    public final NavItemsLoader owner;
    public final DetailListResponse result;

    @Override
    public void run() {
        ((H5TabFragment) owner.view).showData(
                result.mainItems,
                result.subItemsC,
                result.subItemsB,
                result.subItemsA
        );
    }

    public NavItemsNotifier(NavItemsLoader owner, DetailListResponse result) {
        this.owner = owner;
        this.result = result;
    }
}
