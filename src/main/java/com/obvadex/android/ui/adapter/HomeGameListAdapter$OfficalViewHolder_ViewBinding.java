/*
 * Binds the official game row's views to its holder: root view, icon, action button, tag row,
 * name, size, category, player count and intro, all looked up by id in the inflated row. The
 * holder's constructor calls into this class, so the adapter's bind step can write to every field
 * without checks. unbind clears the same set, once.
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

public class HomeGameListAdapter$OfficalViewHolder_ViewBinding implements Unbinder {
    public HomeGameListAdapter.OfficalViewHolder target;

    /**
     * Lookup order does not change the result: each call searches the whole row by id and throws
     * on a missing or mistyped view, quoting the field name.
     */
    public HomeGameListAdapter$OfficalViewHolder_ViewBinding(HomeGameListAdapter.OfficalViewHolder officalViewHolder, View view) {
        this.target = officalViewHolder;
        // The root view is fetched without a type because the adapter only uses it as a plain
        // View, for a keyed tag and a click listener.
        officalViewHolder.mLayoutItemRootView = Utils.findRequiredView(view, R.id.layout_item_root_view, "field 'mLayoutItemRootView'");
        officalViewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        officalViewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        officalViewHolder.mTaginfosLayout = Utils.findRequiredViewAsType(view, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
        officalViewHolder.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        LinearLayout layoutAppName = Utils.findRequiredViewAsType(view, R.id.layout_app_name, "field 'mLayoutAppName'", LinearLayout.class);
        officalViewHolder.mTvFileSize = Utils.findRequiredViewAsType(view, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        officalViewHolder.mTvGameClassName = Utils.findRequiredViewAsType(view, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
        officalViewHolder.mTvPlayerNum = Utils.findRequiredViewAsType(view, R.id.tv_player_num, "field 'mTvPlayerNum'", TextView.class);
        officalViewHolder.mTvAppIntro = Utils.findRequiredViewAsType(view, R.id.tv_app_intro, "field 'mTvAppIntro'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeGameListAdapter.OfficalViewHolder officalViewHolder = this.target;
        // A second unbind reaches this point with target already null and fails.
        if (officalViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        officalViewHolder.mLayoutItemRootView = null;
        officalViewHolder.mIvAppIcon = null;
        officalViewHolder.mBtnMagic = null;
        officalViewHolder.mTaginfosLayout = null;
        officalViewHolder.mTvAppName = null;
        officalViewHolder.mTvFileSize = null;
        officalViewHolder.mTvGameClassName = null;
        officalViewHolder.mTvPlayerNum = null;
        officalViewHolder.mTvAppIntro = null;
    }
}
