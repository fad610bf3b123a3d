/*
 * Toggles the expanded state of a gift list row. It reads the holder from the clicked view's tag,
 * flips that position's flag in the adapter's expandStates, and lets the adapter apply the new
 * state to the holder.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.AppGiftListAdapter;

public class GiftItemClickListener2 implements View.OnClickListener {
   public final AppGiftListAdapter adapter;
   public GiftItemClickListener2(AppGiftListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View view) {
      AppGiftListAdapter.AppViewHolder holder = (AppGiftListAdapter.AppViewHolder)view.getTag();
      if (holder != null) {
         int position = holder.getPosition();
         // A position with no entry counts as collapsed, so its first tap expands it.
         boolean state = adapter.expandStates.get(position) != null && adapter.expandStates.get(position);
         adapter.expandStates.put(position, !state);
         adapter.updateExpandState(holder, position);
      }
   }
}
