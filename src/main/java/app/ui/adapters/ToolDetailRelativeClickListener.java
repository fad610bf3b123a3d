/*
 * Opens the tool detail page for the AppInfo tagged on the clicked view under its own id, passing
 * that app's id and name.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.ToolDetailRelativeListAdapter;

import app.model.AppInfo;
import app.navigation.PageNavigator;

public class ToolDetailRelativeClickListener implements View.OnClickListener {

    public ToolDetailRelativeClickListener(ToolDetailRelativeListAdapter adapter) {
    }

    @Override
    public void onClick(View view) {
        AppInfo item = (AppInfo) view.getTag(view.getId());
        PageNavigator.openToolDetail(item.appId, item.appName, 0);
    }
}
