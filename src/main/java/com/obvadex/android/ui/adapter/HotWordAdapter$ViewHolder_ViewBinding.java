/*
 * Connects a hot word row's text view and divider to HotWordAdapter.ViewHolder and clears them in
 * unbind.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class HotWordAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HotWordAdapter.ViewHolder target;

    public HotWordAdapter$ViewHolder_ViewBinding(HotWordAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        // The divider is looked up as a plain View, since the adapter only changes its visibility.
        target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    }

    @Override
    public void unbind() {
        HotWordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw.
        this.target = null;

        target.mTv = null;
        target.mViewDivider = null;
    }
}
