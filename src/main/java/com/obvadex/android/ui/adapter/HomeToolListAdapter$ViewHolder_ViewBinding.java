/*
 * Connects a home tool row's views to the public fields of HomeToolListAdapter.ViewHolder and
 * later clears them. The constructor looks up each view by id in the inflated row through
 * Utils.findRequiredViewAsType, which throws when a view is missing or has another type, so a
 * layout mismatch fails at bind time rather than leaving a null field. unbind nulls every field it
 * set and may run only once per binding.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class HomeToolListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public HomeToolListAdapter.ViewHolder target;

    /**
     * Keeps the holder in target so that unbind can reach the same fields later.
     */
    public HomeToolListAdapter$ViewHolder_ViewBinding(HomeToolListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        target.mTvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'mIvType'", ImageView.class);
        target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTvAppIntro = Utils.findRequiredViewAsType(source, R.id.tv_app_intro, "field 'mTvAppIntro'", TextView.class);
        // The root view is only looked up so that a missing view fails the binding
        Utils.findRequiredViewAsType(source, R.id.layout_item_root_view, "field 'mLayoutItemRootView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomeToolListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind fails the null check above
        // instead of clearing again.
        this.target = null;

        target.mIvAppIcon = null;
        target.mBtnMagic = null;
        target.mTvAppName = null;
        target.mIvType = null;
        target.mTvClassName = null;
        target.mTvFileSize = null;
        target.mTvAppIntro = null;
    }
}
