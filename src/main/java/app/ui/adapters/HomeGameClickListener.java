/*
 * Opens a home game item's detail page, then logs a click with the game's id and name under an
 * event chosen by the adapter's sourceType.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.HomeGameListAdapter;

import app.init.AppUtil;
import app.model.AppInfo;
import app.navigation.PageNavigator;

/**
 * 首页游戏点击监听器
 * 处理游戏项的点击事件
 */
public class HomeGameClickListener implements View.OnClickListener {
    public final HomeGameListAdapter adapter;

    public HomeGameClickListener(HomeGameListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The AppInfo is tagged under the view's own id and is read before the switch, so
        // navigation and logging both use it.
        AppInfo appInfo = (AppInfo) view.getTag(view.getId());
        PageNavigator.openGameDetail(appInfo.appId, appInfo.appName, 0);
        
        // 根据source类型进行日志记录
        int sourceType = this.adapter.sourceType;
        // Values 1, 2 and 3 map to the BT, official and H5 events; any other sourceType logs
        // nothing.
        switch (sourceType) {
            case 1:
                // BT游戏
                AppUtil.logPageEvent("ACTION_CLICK_BT_HOME_GAME_ITEM", appInfo.appId, appInfo.appName);
                return;
            case 2:
                // 官方游戏
                AppUtil.logPageEvent("ACTION_CLICK_OFFICIAL_GAME_ITEM", appInfo.appId, appInfo.appName);
                return;
            case 3:
                // H5游戏
                AppUtil.logPageEvent("ACTION_CLICK_H5_GAME_ITEM", appInfo.appId, appInfo.appName);
                return;
            default:
                return;
        }
    }
}
