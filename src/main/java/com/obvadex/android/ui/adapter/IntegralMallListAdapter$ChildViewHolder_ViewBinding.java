/*
 * Connects an integral mall row's views to IntegralMallListAdapter.ChildViewHolder and clears them
 * in unbind. The constructor looks up the root view as a plain View and the icon, title, cost and
 * exchange views with their types. Every lookup goes through a Utils helper that throws when an id
 * is missing, and the typed lookups also throw on a type mismatch.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class IntegralMallListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public IntegralMallListAdapter.ChildViewHolder target;

    public IntegralMallListAdapter$ChildViewHolder_ViewBinding(IntegralMallListAdapter.ChildViewHolder target, View source) {
        this.target = target;

        // The root view is stored in mLayoutRootView, so unbind clears it along with the other
        // fields.
        target.mLayoutRootView = Utils.findRequiredView(source, R.id.layout_root_view, "field 'mLayoutRootView'");
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvIntegralNums = Utils.findRequiredViewAsType(source, R.id.tv_integral_nums, "field 'mTvIntegralNums'", TextView.class);
        target.mTvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralMallListAdapter.ChildViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutRootView = null;
        target.mIvIcon = null;
        target.mTvTitle = null;
        target.mTvIntegralNums = null;
        target.mTvExchange = null;
    }
}
