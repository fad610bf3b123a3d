/*
 * Looks up the game detail screen's views in a given root view, stores most of them on
 * GameDetailActivity's fields, and attaches click listeners to three of them. The constructor must
 * run before the activity uses any of these fields, and unbind() is the matching teardown: it
 * nulls the same fields and detaches the three listeners. Lookups go through ButterKnife's Utils,
 * which throws if a required id is absent or has the wrong type, so a layout missing any listed id
 * fails at bind time instead of later.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.ExpandTextView;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.TagsLayout;
import com.obvadex.android.ui.widgets.button.BigMagicButton;
import com.obvadex.android.ui.widgets.stickynavlayout.SimpleViewPagerIndicator;
import com.obvadex.android.ui.widgets.stickynavlayout.StickyNavLayout;

import app.ui.handlers.GameDetailClickAction;
import app.ui.handlers.GameDetailClickHandler;
import app.ui.handlers.GameDetailClickListener;

public class GameDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills; unbind() sets it to null, which is how a
     * second unbind() is detected and refused.
     */
    public GameDetailActivity target;
    /**
     * The three clickable views are held here rather than only on the activity, so unbind() can
     * detach their listeners; for the share icon this is the only reference kept.
     */
    public View viewIvPublic;
    public View viewIvShare;
    public View viewTvStartToPlay;

    /**
     * Lookups run in a fixed sequence, and each required one throws IllegalStateException naming
     * the quoted field when source lacks the id or the view has another type, so fields assigned
     * before the failing one stay set while later ones remain unassigned.
     */
    public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
        this.target = target;

        View view;
        // result not kept; the lookup only fails fast when the view is missing
        Utils.findRequiredViewAsType(source, R.id.btn_titlebar_back, "field 'mBtnTitlebarBack'", ImageButton.class);
        // The share icon uses findRequiredView plus castView instead of one typed lookup, so the
        // same untyped reference can both be checked as an ImageView and receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onClick'");
        Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        viewIvShare = view;
        // Each of the three click listeners is built with this binding and the activity, and each
        // clickable view gets its own listener class.
        view.setOnClickListener(new GameDetailClickListener(this, target));
        target.mBigMagicBtn = Utils.findRequiredViewAsType(source, R.id.big_magic_btn, "field 'mBigMagicBtn'", BigMagicButton.class);
        view = Utils.findRequiredView(source, R.id.iv_public, "field 'mIvPublic' and method 'onClick'");
        target.mIvPublic = Utils.castView(view, R.id.iv_public, "field 'mIvPublic'", ImageView.class);
        viewIvPublic = view;
        view.setOnClickListener(new GameDetailClickHandler(this, target));
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
        // Divider views are looked up untyped because their fields are plain Views, so no type
        // check applies.
        target.mViewDividerBottom = Utils.findRequiredView(source, R.id.view_divider_bottom, "field 'mViewDividerBottom'");
        target.mIvGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mIvGameIcon'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_to_play, "field 'mTvStartToPlay' and method 'onClick'");
        target.mTvStartToPlay = Utils.castView(view, R.id.tv_start_to_play, "field 'mTvStartToPlay'", TextView.class);
        viewTvStartToPlay = view;
        view.setOnClickListener(new GameDetailClickAction(this, target));
        target.mTaginfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTaginfosLayout'", TagInfosLayout.class);
        target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        target.mTvGameType = Utils.findRequiredViewAsType(source, R.id.tv_game_type, "field 'mTvGameType'", TextView.class);
        target.mViewVerticalDivider = Utils.findRequiredView(source, R.id.view_vertical_divider, "field 'mViewVerticalDivider'");
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        target.mTvRebateInfo = Utils.findRequiredViewAsType(source, R.id.tv_rebate_info, "field 'mTvRebateInfo'", TextView.class);
        // Like the back button, the header and the sticky top view are only checked for presence
        // and type; no activity field receives them, and unbind() has nothing to clear for them.
        Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
        target.mRecyclerViewOpenServer = Utils.findRequiredViewAsType(source, R.id.recycler_view_open_server, "field 'mRecyclerViewOpenServer'", RecyclerView.class);
        target.mLayoutServers = Utils.findRequiredViewAsType(source, R.id.layout_servers, "field 'mLayoutServers'", LinearLayout.class);
        Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'mIdStickynavlayoutTopview'", RelativeLayout.class);
        target.mIdStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mIdStickynavlayoutIndicator'", SimpleViewPagerIndicator.class);
        target.mIdStickynavlayoutViewgroup = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewgroup, "field 'mIdStickynavlayoutViewgroup'", ViewPager.class);
        target.mStickynavlayout = Utils.findRequiredViewAsType(source, R.id.stickynavlayout, "field 'mStickynavlayout'", StickyNavLayout.class);
        target.mEtvGameIntro = Utils.findRequiredViewAsType(source, R.id.etv_game_intro, "field 'mEtvGameIntro'", ExpandTextView.class);
        target.mIvShowAllGameIntro = Utils.findRequiredViewAsType(source, R.id.iv_show_all_game_intro, "field 'mIvShowAllGameIntro'", ImageView.class);
        target.mIvRetractGameIntro = Utils.findRequiredViewAsType(source, R.id.iv_retract_game_intro, "field 'mIvRetractGameIntro'", ImageView.class);
        target.mLlGameIntro = Utils.findRequiredViewAsType(source, R.id.ll_game_intro, "field 'mLlGameIntro'", LinearLayout.class);
        target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'mRecyclerViewPhoto'", AvoidVerticalScrollRecycleView.class);

    }

    @Override
    public void unbind() {
        // The local copy lets the guard and the clearing use one read of target, so target can be
        // nulled first and the fields still reached through activity.
        GameDetailActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Only the fields the constructor assigned are nulled, in the same order, and this
            // list must be kept in step with the constructor whenever a binding is added or
            // removed.
            activity.mBigMagicBtn = null;
            activity.mIvPublic = null;
            activity.mLayoutBottom = null;
            activity.mViewDividerBottom = null;
            activity.mIvGameIcon = null;
            activity.mTvGameName = null;
            activity.mTvStartToPlay = null;
            activity.mTaginfosLayout = null;
            activity.mTagsLayout = null;
            activity.mTvGameType = null;
            activity.mViewVerticalDivider = null;
            activity.mTvFileSize = null;
            activity.mTvWelfareTips = null;
            activity.mTvRebateInfo = null;
            activity.mRecyclerViewOpenServer = null;
            activity.mLayoutServers = null;
            activity.mIdStickynavlayoutIndicator = null;
            activity.mIdStickynavlayoutViewgroup = null;
            activity.mStickynavlayout = null;
            activity.mEtvGameIntro = null;
            activity.mIvShowAllGameIntro = null;
            activity.mIvRetractGameIntro = null;
            activity.mLlGameIntro = null;
            activity.mRecyclerViewPhoto = null;
            // Listeners are removed before the views are dropped, so the views no longer hold
            // listener objects that reference this binding and the activity.
            this.viewIvShare.setOnClickListener(null);
            this.viewIvShare = null;
            this.viewIvPublic.setOnClickListener(null);
            this.viewIvPublic = null;
            this.viewTvStartToPlay.setOnClickListener(null);
            this.viewTvStartToPlay = null;
        }
    }
}
