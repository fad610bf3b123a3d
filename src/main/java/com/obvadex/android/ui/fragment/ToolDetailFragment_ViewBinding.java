/*
 * Looks up each view of the tool detail layout in a source view and assigns it to the matching
 * public field of a ToolDetailFragment; unbind clears those fields. No click listeners are
 * attached here, so unbind only drops references. The binding must be created before the
 * fragment's onViewCreated, which uses the fields directly. unbind may be called once: a second
 * call throws IllegalStateException.
 */
package com.obvadex.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.ExpandTextView;
import com.obvadex.android.ui.widgets.stickynavlayout.CanListenScrollNestedScrollView;

public class ToolDetailFragment_ViewBinding implements Unbinder {

	public ToolDetailFragment target;

	public ToolDetailFragment_ViewBinding(ToolDetailFragment target, View source ) {
		this.target = target;

		// Each findRequiredViewAsType call throws if the id is missing or the view is not of the
		// given class, so a layout mismatch fails here during binding rather than later.
		target.mRecyclerViewPhoto = Utils.findRequiredViewAsType(source, R.id.recycler_view_photo, "field 'mRecyclerViewPhoto'", AvoidVerticalScrollRecycleView.class);
		target.mTvAndroidVersion = Utils.findRequiredViewAsType(source, R.id.tv_android_version, "field 'mTvAndroidVersion'", TextView.class);
		target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
		target.mTvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mTvAuthor'", TextView.class);
		target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
		target.mTvSimpleIntro = Utils.findRequiredViewAsType(source, R.id.tv_simple_intro, "field 'mTvSimpleIntro'", TextView.class);
		target.mEtvGameIntro = Utils.findRequiredViewAsType(source, R.id.etv_game_intro, "field 'mEtvGameIntro'", ExpandTextView.class);
		target.mIvShowAllGameIntro = Utils.findRequiredViewAsType(source, R.id.iv_show_all_game_intro, "field 'mIvShowAllGameIntro'", ImageView.class);
		target.mIvRetractGameIntro = Utils.findRequiredViewAsType(source, R.id.iv_retract_game_intro, "field 'mIvRetractGameIntro'", ImageView.class);
		// 仅检查布局中这些视图是否存在
		LinearLayout gameIntroLayout = Utils.findRequiredViewAsType(source, R.id.ll_game_intro, "field 'mLlGameIntro'", LinearLayout.class);
		LinearLayout shortcupLayout = Utils.findRequiredViewAsType(source, R.id.layout_shortcup, "field 'mLayoutShortcup'", LinearLayout.class);
		// The two layouts looked up above are not stored in the fragment, so unbind has nothing to
		// clear for them.
		target.mRecyclerRelativeGames = Utils.findRequiredViewAsType(source, R.id.recycler_relative_games, "field 'mRecyclerRelativeGames'", RecyclerView.class);
		target.mLlRelativeGames = Utils.findRequiredViewAsType(source, R.id.ll_relative_games, "field 'mLlRelativeGames'", LinearLayout.class);
		target.mRecyclerViewGood = Utils.findRequiredViewAsType(source, R.id.recycler_view_good, "field 'mRecyclerViewGood'", RecyclerView.class);
		target.mLlGoodApp = Utils.findRequiredViewAsType(source, R.id.ll_good_app, "field 'mLlGoodApp'", LinearLayout.class);
		target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", CanListenScrollNestedScrollView.class);
	}

	@Override
	public void unbind() {
		ToolDetailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After these assignments the fragment holds no view references, so populateViews and the
		// adapter setup in onViewCreated must not run until a new binding assigns the fields
		// again.
		target.mRecyclerViewPhoto = null;
		target.mTvAndroidVersion = null;
		target.mTvLanguage = null;
		target.mTvAuthor = null;
		target.mTvClassName = null;
		target.mTvSimpleIntro = null;
		target.mEtvGameIntro = null;
		target.mIvShowAllGameIntro = null;
		target.mIvRetractGameIntro = null;
		target.mRecyclerRelativeGames = null;
		target.mLlRelativeGames = null;
		target.mRecyclerViewGood = null;
		target.mLlGoodApp = null;
		target.mNestedScrollview = null;
	}
}
