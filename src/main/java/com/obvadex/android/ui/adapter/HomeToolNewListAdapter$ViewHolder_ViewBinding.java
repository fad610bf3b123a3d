/*
 * Connects the icon and name views of a new-apps row to HomeToolNewListAdapter.ViewHolder, and
 * unbind clears them. Each lookup goes through Utils.findRequiredViewAsType, which throws if the
 * id is absent or the view has another type.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class HomeToolNewListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeToolNewListAdapter.ViewHolder target;

    /**
     * Records the holder so that unbind can clear the same two fields.
     */
    public HomeToolNewListAdapter$ViewHolder_ViewBinding(HomeToolNewListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        // The root view is only looked up so that a missing view fails the binding
        Utils.findRequiredViewAsType(source, R.id.layout_rootview, "field 'mLayoutRootview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeToolNewListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any second unbind throw at the check above.
        this.target = null;

        target.mIvIcon = null;
        target.mTvGameName = null;
    }
}
