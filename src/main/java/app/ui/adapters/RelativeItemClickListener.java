/*
 * Opens the detail page of a related game tapped on a game's detail screen.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.GameDetailRelativeListAdapter;

import app.model.AppInfo;
import app.navigation.PageNavigator;

/**
 * 相关游戏项点击监听器
 */
public class RelativeItemClickListener implements View.OnClickListener {
    public RelativeItemClickListener(GameDetailRelativeListAdapter gameDetailRelativeListAdapter) {
    }

    @Override
    public void onClick(View view) {
        // The AppInfo is read from the tag keyed by the view's own id.
        AppInfo appInfo = (AppInfo) view.getTag(view.getId());
        PageNavigator.openGameDetail(appInfo.appId, appInfo.appName, 0);
    }
}
