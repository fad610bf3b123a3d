/*
 * Opens a BT hot-game item's detail page and logs the click with the game's id and name.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.HomeBtFireAppsListAdapter;

import app.init.AppUtil;
import app.model.AppInfo;
import app.navigation.PageNavigator;

/**
 * BT热门游戏点击监听器
 * 处理BT热门游戏项的点击事件
 */
public class BtHotGameClickListener implements View.OnClickListener {

    public BtHotGameClickListener(HomeBtFireAppsListAdapter homeBtFireAppsListAdapter) {
    }

    @Override
    public void onClick(View view) {
        // The AppInfo must be tagged on the view with the view's own id as the key.
        AppInfo appInfo = (AppInfo) view.getTag(view.getId());
        PageNavigator.openGameDetail(appInfo.appId, appInfo.appName, 0);
        AppUtil.logPageEvent("ACTION_CLICK_BT_HOT_GAME_ITEM", appInfo.appId, appInfo.appName);
    }
}
