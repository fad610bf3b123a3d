/*
 * Wires the name and count text views of a CarveUpUserCardsAdapter row holder to the row's
 * inflated view, and detaches them again on unbind.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class CarveUpUserCardsAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public CarveUpUserCardsAdapter.ChildViewHolder holder;

    public CarveUpUserCardsAdapter$ChildViewHolder_ViewBinding(CarveUpUserCardsAdapter.ChildViewHolder childViewHolder, View view) {
        this.holder = childViewHolder;
        // Each lookup throws if the layout has no view with this id; the quoted field description
        // is used in that error message.
        childViewHolder.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        childViewHolder.mTvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'mTvNum'", TextView.class);
    }

    @Override
    public void unbind() {
        CarveUpUserCardsAdapter.ChildViewHolder childViewHolder = this.holder;
        if (childViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is cleared first, so a second unbind call fails at the check above.
        this.holder = null;
        childViewHolder.mTvName = null;
        childViewHolder.mTvNum = null;
    }
}
