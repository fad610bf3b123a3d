/*
 * Callback for the gift collection view that keeps a reference to the gift list adapter and
 * overrides no methods of the callback type.
 */
package app.ui.adapters;

import com.obvadex.android.ui.adapter.AppGiftListAdapter;
import com.obvadex.android.ui.widgets.container.GiftListCollectionView;

public class GiftListCollectionListener implements GiftListCollectionView.ActionCallback {
   public final AppGiftListAdapter adapter;
   public GiftListCollectionListener(AppGiftListAdapter adapter) {
      this.adapter = adapter;
   }
}
