/*
 * Fills a BT game row holder's fields with the views of its inflated layout, matched by resource
 * id, and undoes this in unbind. The constructor runs when the holder binds itself to its root
 * view, so every field is set before the adapter first fills the row. unbind nulls the same fields
 * and must not run twice.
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
import com.obvadex.android.ui.widgets.TagsLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;

public class HomeGameListAdapter$BtViewHolder_ViewBinding implements Unbinder {
    public HomeGameListAdapter.BtViewHolder target;

    /**
     * All lookups are required: a missing id or a wrong view class throws at once, with the quoted
     * field name. A layout change that drops or retypes one of these views therefore fails when
     * the row is created, not when it is filled.
     */
    public HomeGameListAdapter$BtViewHolder_ViewBinding(HomeGameListAdapter.BtViewHolder btViewHolder, View view) {
        this.target = btViewHolder;
        btViewHolder.mLayoutItemRootView = Utils.findRequiredView(view, R.id.layout_item_root_view, "field 'mLayoutItemRootView'");
        btViewHolder.mIvAppIcon = Utils.findRequiredViewAsType(view, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        btViewHolder.mBtnMagic = Utils.findRequiredViewAsType(view, R.id.btn_magic, "field 'mBtnMagic'", MagicButton.class);
        btViewHolder.mTaginfosLayout = Utils.findRequiredViewAsType(view, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
        btViewHolder.mTvAppName = Utils.findRequiredViewAsType(view, R.id.tv_app_name, "field 'mTvAppName'", TextView.class);
        LinearLayout layoutAppName = Utils.findRequiredViewAsType(view, R.id.layout_app_name, "field 'mLayoutAppName'", LinearLayout.class);
        btViewHolder.mTvGameClassName = Utils.findRequiredViewAsType(view, R.id.tv_game_class_name, "field 'mTvGameClassName'", TextView.class);
        btViewHolder.mTagsLayout = Utils.findRequiredViewAsType(view, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        btViewHolder.mTvFileSize = Utils.findRequiredViewAsType(view, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        btViewHolder.mTvPlayerNum = Utils.findRequiredViewAsType(view, R.id.tv_player_num, "field 'mTvPlayerNum'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeGameListAdapter.BtViewHolder btViewHolder = this.target;
        // target is cleared on the first unbind, so a second call finds null and throws.
        if (btViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as spent before the holder's view references are
        // dropped.
        this.target = null;
        btViewHolder.mLayoutItemRootView = null;
        btViewHolder.mIvAppIcon = null;
        btViewHolder.mBtnMagic = null;
        btViewHolder.mTaginfosLayout = null;
        btViewHolder.mTvAppName = null;
        btViewHolder.mTvGameClassName = null;
        btViewHolder.mTagsLayout = null;
        btViewHolder.mTvFileSize = null;
        btViewHolder.mTvPlayerNum = null;
    }
}
