/*
 * Wires the detail fragment's views from the inflated layout and attaches click listeners to the
 * QQ row and the rebate request button. The constructor assigns each view field through Butter
 * Knife's required-view helpers, which throw when an id is missing or has the wrong type, and
 * keeps both clickable views so that unbind can detach their listeners. unbind clears the fragment
 * reference first, sets every view field to null and then removes both listeners; a second unbind
 * throws because the reference is already null. The fragment's bindGameDetail treats a null
 * mLayoutQq as unbound, which ties that field's lifetime to this binding.
 */
package com.obvadex.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.tabs.GameDetailBindingClickListener;
import app.home.tabs.GameDetailClickListener;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.ExpandTextView;
import com.obvadex.android.ui.widgets.stickynavlayout.CanListenScrollNestedScrollView;

public class GameDetailFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it becomes null after unbind.
     */
    public GameDetailFragment target;
    /**
     * Held only so that unbind can remove the QQ row's click listener.
     */
    public View layoutQqView;
    public View requestRebateView;

    public GameDetailFragment_ViewBinding(GameDetailFragment target, View source) {
        this.target = target;
        target.mViewDividerQqTop = Utils.findRequiredView(source, R.id.view_divider_qq_top, "field 'mViewDividerQqTop'");
        target.mViewDividerQqBottom = Utils.findRequiredView(source, R.id.view_divider_qq_bottom, "field 'mViewDividerQqBottom'");
        // The description string only feeds the error message thrown when the lookup fails, so
        // here that message carries no field name.
        target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "", TextView.class);
        // One lookup serves both the field and the click listener; castView then checks the type
        // separately, with its own description.
        View view = Utils.findRequiredView(source, R.id.layout_qq, "field 'mLayoutQq' and method 'onClick'");
        target.mLayoutQq = Utils.castView(view, R.id.layout_qq, "field 'mLayoutQq'", LinearLayout.class);
        layoutQqView = view;
        // The listener is given both this binding and the fragment.
        view.setOnClickListener(new GameDetailClickListener(this,target));
        target.mEtvGameWelfare = Utils.findRequiredViewAsType(source, R.id.etv_game_welfare, "field 'mEtvGameWelfare'", ExpandTextView.class);
        target.mIvShowAllGameWelfare = Utils.findRequiredViewAsType(source, R.id.iv_show_all_game_welfare, "field 'mIvShowAllGameWelfare'", ImageView.class);
        target.mIvRetractGameWelfare = Utils.findRequiredViewAsType(source, R.id.iv_retract_game_welfare, "field 'mIvRetractGameWelfare'", ImageView.class);
        target.mLlWelfare = Utils.findRequiredViewAsType(source, R.id.ll_welfare, "field 'mLlWelfare'", LinearLayout.class);
        target.mTvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'mTvRebate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_request_rebate, "field 'mTvRequestRebate' and method 'onClick'");
        // The cast result is kept only in a local, so the fragment gets no field for this button,
        // but the view must still be a TextView or binding fails.
        TextView textView = Utils.castView(view, R.id.tv_request_rebate, "field 'mTvRequestRebate'", TextView.class);
        requestRebateView = view;
        view.setOnClickListener(new GameDetailBindingClickListener(this,target));

        target.mEtvRebate = Utils.findRequiredViewAsType(source, R.id.etv_rebate, "field 'mEtvRebate'", ExpandTextView.class);
        target.mIvShowAllRebate = Utils.findRequiredViewAsType(source, R.id.iv_show_all_rebate, "field 'mIvShowAllRebate'", ImageView.class);
        target.mIvRetractRebate = Utils.findRequiredViewAsType(source, R.id.iv_retract_rebate, "field 'mIvRetractRebate'", ImageView.class);
        target.mLlRebate = Utils.findRequiredViewAsType(source, R.id.ll_rebate, "field 'mLlRebate'", LinearLayout.class);
        target.mRecyclerViewActivitys = Utils.findRequiredViewAsType(source, R.id.recycler_view_activitys, "field 'mRecyclerViewActivitys'", RecyclerView.class);
        target.mLayoutActivitys = Utils.findRequiredViewAsType(source, R.id.layout_activitys, "field 'mLayoutActivitys'", LinearLayout.class);
        target.mRecyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recycler_view_vip, "field 'mRecyclerViewVip'", RecyclerView.class);
        target.mLlVip = Utils.findRequiredViewAsType(source, R.id.ll_vip, "field 'mLlVip'", LinearLayout.class);
        target.mRecyclerViewGift = Utils.findRequiredViewAsType(source, R.id.recycler_view_gift, "field 'mRecyclerViewGift'", RecyclerView.class);
        target.mLlGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'mLlGift'", LinearLayout.class);
        target.mRecyclerRelativeGames = Utils.findRequiredViewAsType(source, R.id.recycler_relative_games, "field 'mRecyclerRelativeGames'", RecyclerView.class);
        target.mLlRelativeGames = Utils.findRequiredViewAsType(source, R.id.ll_relative_games, "field 'mLlRelativeGames'", LinearLayout.class);
        target.mNestedScrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'mNestedScrollview'", CanListenScrollNestedScrollView.class);

    }

    @Override
    public void unbind() {
        GameDetailFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing the reference first marks the binding as cleared, so any later unbind throws.
        this.target = null;
        target.mViewDividerQqTop = null;
        target.mViewDividerQqBottom = null;
        target.mTvQq = null;
        target.mLayoutQq = null;
        target.mEtvGameWelfare = null;
        target.mIvShowAllGameWelfare = null;
        target.mIvRetractGameWelfare = null;
        target.mLlWelfare = null;
        target.mTvRebate = null;
        target.mEtvRebate = null;
        target.mIvShowAllRebate = null;
        target.mIvRetractRebate = null;
        target.mLlRebate = null;
        target.mRecyclerViewActivitys = null;
        target.mLayoutActivitys = null;
        target.mRecyclerViewVip = null;
        target.mLlVip = null;
        target.mRecyclerViewGift = null;
        target.mLlGift = null;
        target.mRecyclerRelativeGames = null;
        target.mLlRelativeGames = null;

        target.mNestedScrollview = null;

        // The listeners are removed through the views kept here, which still exist even though the
        // fragment's fields are already null.
        layoutQqView.setOnClickListener(null);
        layoutQqView=null;
        requestRebateView.setOnClickListener(null);
        requestRebateView = null;

    }
}
