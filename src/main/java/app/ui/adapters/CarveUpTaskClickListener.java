/*
 * Forwards a tap on a task's inner view to the view two levels up, so that the row's own click
 * handling runs. Nothing happens when the item is missing, its taskState is 1, or either parent is
 * absent.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.CarveUpTaskListAdapter;

import app.model.RuleTaskItem;

public class CarveUpTaskClickListener implements View.OnClickListener {
   public final CarveUpTaskListAdapter adapter;
   public CarveUpTaskClickListener(CarveUpTaskListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      // The tag must be an Integer position; unboxing a missing tag would throw.
      int position = (Integer) v.getTag();
      RuleTaskItem item = (RuleTaskItem) this.adapter.getItem(position);
      if (item != null && item.taskState != 1 && v.getParent() != null && v.getParent().getParent() != null) {
         ((View) v.getParent().getParent()).performClick();
      }
   }
}
