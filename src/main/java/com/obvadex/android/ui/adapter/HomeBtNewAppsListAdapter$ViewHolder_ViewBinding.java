/*
 * Binds the eight views of one adapter row holder. The constructor looks up each id in the
 * inflated row and stores the view, cast to its type, in the matching holder field. unbind() nulls
 * those fields and then the target reference, so it must follow construction, and a second
 * unbind() throws.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class HomeBtNewAppsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeBtNewAppsListAdapter.ViewHolder target;

    /**
     * Each lookup throws if the id is missing from the row or the view has another type, so the
     * row layout must contain all eight ids.
     */
    public HomeBtNewAppsListAdapter$ViewHolder_ViewBinding(HomeBtNewAppsListAdapter.ViewHolder target, View view) {
        this.target = target;

        target.mIvBg = Utils.findRequiredViewAsType(view, R.id.iv_bg, "", ImageView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        target.mTvNum = Utils.findRequiredViewAsType(view, R.id.tv_num, "field 'mTvNum'", TextView.class);
        target.mLayoutAppinfo = Utils.findRequiredViewAsType(view, R.id.layout_appinfo, "field 'mLayoutAppinfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeBtNewAppsListAdapter.ViewHolder target = this.target;
        // A null target marks a binding that was already cleared, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvBg = null;
        target.mIvIcon = null;
        target.mTvName = null;
        target.mTvDate = null;
        target.mTvTime = null;
        target.mBtnMagic = null;
        target.mTvNum = null;
        target.mLayoutAppinfo = null;

        // Dropping the reference lets the holder be collected and makes the check above fail for
        // any later call.
        this.target = null;
    }
}
