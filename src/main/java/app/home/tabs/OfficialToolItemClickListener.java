/*
 * Handles taps on the official tab's recommended apps. The item is cast to AppInfo and its game
 * detail page is opened. Null items are skipped.
 */
package app.home.tabs;

import app.base.BaseRecyclerAdapter;
import app.model.AppInfo;
import app.navigation.PageNavigator;

public class OfficialToolItemClickListener implements BaseRecyclerAdapter.ItemClickListener {
    public OfficialToolItemClickListener(OfficialTabFragment tab) {
    }

    @Override
    public void onItemClick(int position, Object item) {
        AppInfo app = (AppInfo) item;
        if (app != null) {
            PageNavigator.openGameDetail(app.appId, app.appName, 0);
        }
    }
}
