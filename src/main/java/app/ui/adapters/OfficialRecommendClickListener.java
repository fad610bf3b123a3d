/*
 * Opens the game detail page for the AppInfo tagged on the clicked view under its own id. It then
 * logs the click as ACTION_CLICK_OFFICIAL_REC_GAME_ITEM with the app's id and name.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.HomeOfficialRecommendAppsListAdapter;

import app.init.AppUtil;
import app.model.AppInfo;
import app.navigation.PageNavigator;

public class OfficialRecommendClickListener implements View.OnClickListener {

    public OfficialRecommendClickListener(HomeOfficialRecommendAppsListAdapter owner) {
    }

    @Override
    public void onClick(View view) {
        AppInfo item = (AppInfo) view.getTag(view.getId());
        PageNavigator.openGameDetail(item.appId, item.appName, 0);
        AppUtil.logPageEvent("ACTION_CLICK_OFFICIAL_REC_GAME_ITEM", item.appId, item.appName);
    }
}
