/*
 * Opens the game detail page for the AppInfo tagged on the clicked view under its own id. It does
 * this even though it serves a tool-detail recommendation list.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.ToolDetailRecommendAppListAdapter;

import app.model.AppInfo;
import app.navigation.PageNavigator;

public class ToolDetailRecommendClickListener implements View.OnClickListener {

    public ToolDetailRecommendClickListener(ToolDetailRecommendAppListAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
        AppInfo item = (AppInfo) view.getTag(view.getId());
        PageNavigator.openGameDetail(item.appId, item.appName, 0);
    }
}
