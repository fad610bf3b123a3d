/*
 * Binds the activity's view fields to views from an inflated layout, and later clears them. The
 * constructor looks up each id as a required view, optionally casting it to a type, and stores it
 * on the activity. unbind nulls the same fields and clears target. Binding must happen before the
 * activity touches any of these fields, and unbind may run only once.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.button.BigMagicButton;
import com.obvadex.android.ui.widgets.stickynavlayout.SimpleViewPagerIndicator;
import com.obvadex.android.ui.widgets.stickynavlayout.StickyNavLayout;

public class ToolDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a second call.
     */
    public ToolDetailActivity target;

    public ToolDetailActivity_ViewBinding(ToolDetailActivity target, View source) {
        this.target = target;

        // A required lookup throws when the id is missing from source, or when the view is not of
        // the requested class, so a layout mismatch fails here rather than later as a null field.
        target.mIvTitleShare = Utils.findRequiredViewAsType(source, R.id.iv_title_share, "field 'mIvTitleShare'", ImageView.class);
        target.mBigMagicBtn = Utils.findRequiredViewAsType(source, R.id.big_magic_btn, "field 'mBigMagicBtn'", BigMagicButton.class);
        target.mTvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'mTvPublic'", TextView.class);
        target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
        target.mViewDividerBottom = Utils.findRequiredView(source, R.id.view_divider_bottom, "field 'mViewDividerBottom'");
        target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        // These two are looked up as required but kept only as locals, so the layout must still
        // contain both ids.
        LinearLayout mLayoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'mLayoutTags'", LinearLayout.class);
        RelativeLayout mIdStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'", RelativeLayout.class);
        target.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", SimpleViewPagerIndicator.class);
        target.mIdStickynavlayoutViewgroup = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewgroup, "field 'mIdStickynavlayoutViewgroup'", ViewPager.class);
        target.mStickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'mStickynavlayout'", StickyNavLayout.class);
    }

    @Override
    public void unbind() {
        ToolDetailActivity target = this.target;
        // Throws on a second unbind instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        // Nulls exactly the fields assigned in the constructor; the two local-only lookups need no
        // clearing.
        target.mIvTitleShare = null;
        target.mBigMagicBtn = null;
        target.mTvPublic = null;
        target.mLayoutBottom = null;
        target.mViewDividerBottom = null;
        target.mIvGameIcon = null;
        target.mTvGameName = null;
        target.mTagInfosLayout = null;
        target.mTvGameType = null;
        target.mTvFileSize = null;
        target.mIdStickynavlayoutIndicator = null;
        target.mIdStickynavlayoutViewgroup = null;
        target.mStickynavlayout = null;
    }
}
