/*
 * Opens the game detail page for the AppInfo stored as the clicked view's tag under its own id,
 * passing 0 as the third argument. A missing tag does nothing.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.ClassBtNewListAdapter;

import app.model.AppInfo;
import app.navigation.PageNavigator;

public class ClassBtItemClickListener implements View.OnClickListener {
   public ClassBtItemClickListener(ClassBtNewListAdapter adapter) {}

   @Override
   public void onClick(View v) {
      AppInfo item = (AppInfo) v.getTag(v.getId());
      if (item != null) {
         PageNavigator.openGameDetail(item.appId, item.appName, 0);
      }
   }
}
