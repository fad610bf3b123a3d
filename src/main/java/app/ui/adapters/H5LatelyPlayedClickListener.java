/*
 * Opens a recently played web game from its list item. The AppInfo tagged on the view under the
 * view's own id supplies an h5Url, which is wrapped in an ActivityAction and routed through
 * PageNavigator, and then the click is logged with the app's id and name.
 */
package app.ui.adapters;

import android.text.TextUtils;
import android.view.View;

import com.obvadex.android.ui.adapter.HomeH5LatelyPlayedAppsListAdapter;

import app.init.AppUtil;
import app.model.ActivityAction;
import app.model.AppInfo;
import app.navigation.PageNavigator;

public class H5LatelyPlayedClickListener implements View.OnClickListener {

    public H5LatelyPlayedClickListener(HomeH5LatelyPlayedAppsListAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
        AppInfo appInfo = (AppInfo) view.getTag(view.getId());
        if (appInfo != null) {
            // A missing tag or an empty h5Url ends the click here, so such items get neither
            // navigation nor the analytics event.
            if (!TextUtils.isEmpty(appInfo.h5Url)) {
                ActivityAction action = new ActivityAction();
                action.actionId = 3;
                action.url = appInfo.h5Url;
                PageNavigator.handleJump(action);
                AppUtil.logPageEvent("ACTION_CLICK_H5_PLAYING_GAME_ITEM", appInfo.appId, appInfo.appName);
            }
        }
    }
}
