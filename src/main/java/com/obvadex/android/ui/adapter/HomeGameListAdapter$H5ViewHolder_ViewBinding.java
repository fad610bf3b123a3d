/*
 * Looks up the views of an H5 game row by id and stores them in the holder's fields, including the
 * intro text and playing count; unbind drops them again. The holder's constructor triggers this,
 * so the fields are ready before the adapter's bind step writes to them. unbind is allowed only
 * once.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class HomeGameListAdapter$H5ViewHolder_ViewBinding implements Unbinder {
    public HomeGameListAdapter.H5ViewHolder target;

    /**
     * Each required lookup throws if the id is absent from the inflated row or if the found view
     * is not of the requested class; the quoted field name goes into that error message.
     */
    public HomeGameListAdapter$H5ViewHolder_ViewBinding(HomeGameListAdapter.H5ViewHolder h5ViewHolder, View view) {
        this.target = h5ViewHolder;
        h5ViewHolder.mLayoutItemRootView = Utils.findRequiredView(view, R.id.layout_item_root_view, "field 'mLayoutItemRootView'");
        h5ViewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        h5ViewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        h5ViewHolder.mTaginfosLayout = Utils.findRequiredViewAsType(view, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
        h5ViewHolder.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        LinearLayout layoutAppName = Utils.findRequiredViewAsType(view, R.id.layout_app_name, "field 'mLayoutAppName'", LinearLayout.class);
        h5ViewHolder.mTvGameClassName = Utils.findRequiredViewAsType(view, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
        h5ViewHolder.mTvAppIntro = Utils.findRequiredViewAsType(view, R.id.tv_app_intro, "field 'mTvAppIntro'", TextView.class);
        h5ViewHolder.mTvPlayingNum = Utils.findRequiredViewAsType(view, R.id.tv_playing_num, "field 'mTvPlayingNum'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeGameListAdapter.H5ViewHolder h5ViewHolder = this.target;
        // Null here means an earlier unbind already cleared this binding.
        if (h5ViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the fields set in the constructor are reset; the holder itself and its root view
        // are left as they are.
        this.target = null;
        h5ViewHolder.mLayoutItemRootView = null;
        h5ViewHolder.mIvAppIcon = null;
        h5ViewHolder.mBtnMagic = null;
        h5ViewHolder.mTaginfosLayout = null;
        h5ViewHolder.mTvAppName = null;
        h5ViewHolder.mTvGameClassName = null;
        h5ViewHolder.mTvAppIntro = null;
        h5ViewHolder.mTvPlayingNum = null;
    }
}
