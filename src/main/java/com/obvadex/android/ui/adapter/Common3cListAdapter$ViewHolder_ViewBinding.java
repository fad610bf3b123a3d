/*
 * Wires a Common3cListAdapter.ViewHolder to its row views. The constructor looks up each required
 * view by id and stores it in the holder's matching field. Unbind later clears those fields and
 * the holder reference. The constructor must run before unbind, and unbind may run only once per
 * binding.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class Common3cListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public Common3cListAdapter.ViewHolder common3cViewHolder;

    public Common3cListAdapter$ViewHolder_ViewBinding(Common3cListAdapter.ViewHolder common3cViewHolder, View view) {
        this.common3cViewHolder = common3cViewHolder;
        // The found view is not stored, but the lookup still fails if layout_container is missing
        // from the row.
        Utils.findRequiredView(view, R.id.layout_container, "field 'mLayoutContainer'");
        common3cViewHolder.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        common3cViewHolder.mTvClassName = Utils.findRequiredViewAsType(view, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        common3cViewHolder.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        common3cViewHolder.mTvBrowseNum = Utils.findRequiredViewAsType(view, R.id.tv_browse_num, "field 'mTvBrowseNum'", TextView.class);
        common3cViewHolder.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the holder into a local first so the field can be cleared; a second call finds
        // null here and throws.
        Common3cListAdapter.ViewHolder common3cViewHolder = this.common3cViewHolder;
        if (common3cViewHolder != null) {
            this.common3cViewHolder = null;
            common3cViewHolder.mIvIcon = null;
            common3cViewHolder.mTvClassName = null;
            common3cViewHolder.mTvTitle = null;
            common3cViewHolder.mTvBrowseNum = null;
            common3cViewHolder.mTvTime = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
