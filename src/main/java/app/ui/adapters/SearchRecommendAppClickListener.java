/*
 * Opens a detail page for the AppInfo tagged on the clicked view under its own id. The page
 * depends on the item's typeId.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.SearchRecommendAppAdapter;

import app.model.AppInfo;
import app.navigation.PageNavigator;

public class SearchRecommendAppClickListener implements View.OnClickListener {

    public SearchRecommendAppClickListener(SearchRecommendAppAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
        AppInfo item = (AppInfo) view.getTag(view.getId());
        // typeId 1, 2 or 3 opens game detail. Any other value, for example 4 or 0, opens tool
        // detail.
        if (item.typeId == 1 || item.typeId == 2 || item.typeId == 3) {
            PageNavigator.openGameDetail(item.appId, item.appName, 0);
        } else {
            PageNavigator.openToolDetail(item.appId, item.appName, 0);
        }
    }
}
