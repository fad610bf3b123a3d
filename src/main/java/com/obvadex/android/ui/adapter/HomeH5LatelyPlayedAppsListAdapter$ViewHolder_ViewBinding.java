/*
 * Looks up a recently played H5 game row's icon, name and root layout by id and stores them in the
 * holder; unbind clears them and may run only once.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;

public class HomeH5LatelyPlayedAppsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeH5LatelyPlayedAppsListAdapter.ViewHolder target;

    /**
     * Each lookup throws if the id is missing or the view is not of the requested class, so the
     * row's root must be a RelativeLayout in the layout.
     */
    public HomeH5LatelyPlayedAppsListAdapter$ViewHolder_ViewBinding(HomeH5LatelyPlayedAppsListAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        viewHolder.mTvGameName = Utils.findRequiredViewAsType(view, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        viewHolder.mLayoutRootview = Utils.findRequiredViewAsType(view, R.id.layout_rootview, "field 'mLayoutRootview'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeH5LatelyPlayedAppsListAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mIvIcon = null;
        viewHolder.mTvGameName = null;
        viewHolder.mLayoutRootview = null;
    }
}
