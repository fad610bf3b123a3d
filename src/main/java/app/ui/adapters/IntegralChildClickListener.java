/*
 * Forwards a click on a child view of an IntegralMallListAdapter row to that holder's root layout.
 * The row and the child therefore end up in the same click handler.
 */
package app.ui.adapters;

import android.view.View;

import com.obvadex.android.ui.adapter.IntegralMallListAdapter;

public class IntegralChildClickListener implements View.OnClickListener {
    public final IntegralMallListAdapter.ChildViewHolder holder;

    public IntegralChildClickListener(IntegralMallListAdapter adapter, IntegralMallListAdapter.ChildViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.mLayoutRootView.performClick();
    }
}
