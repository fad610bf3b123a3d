/*
 * Opens the game detail page for the AppInfo tagged on the clicked view under its own id. A view
 * with no such tag is ignored.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.NewAppListAdapter;

import app.model.AppInfo;
import app.navigation.PageNavigator;

public class NewAppClickListener implements View.OnClickListener {

    public NewAppClickListener(NewAppListAdapter owner) {
    }

    @Override
    public void onClick(View view) {
        AppInfo item = (AppInfo) view.getTag(view.getId());
        if (item != null) {
            PageNavigator.openGameDetail(item.appId, item.appName, 0);
        }
    }
}
