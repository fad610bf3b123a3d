/*
 * Passes the AppInfo stored as the clicked view's tag under its own id to the adapter's
 * onItemClick. The tag is not checked here, so a missing one reaches the adapter as null.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.CommonAppRebateListAdapter;

import app.model.AppInfo;

public class RebateClickListener2 implements View.OnClickListener {
   public final CommonAppRebateListAdapter adapter;
   public RebateClickListener2(CommonAppRebateListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      AppInfo item = (AppInfo) v.getTag(v.getId());
      this.adapter.onItemClick(item);
   }
}
