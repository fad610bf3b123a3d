/*
 * Binds the sort controls of GameRankingListFragment from its inflated layout and releases them in
 * unbind. The constructor looks up each view by id, writes it into the fragment's fields and, for
 * the two tabs, keeps the view here and attaches a listener built from this binding and the
 * fragment. unbind clears those fields, removes both listeners and drops the views.
 */
package com.obvadex.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.home.tabs.GameRankClickListener;
import app.home.tabs.GameRankingClickListener;

public class GameRankingListFragment_ViewBinding implements Unbinder {
    public GameRankingListFragment target;

    public View sellWellView;
    public View hotView;

    public GameRankingListFragment_ViewBinding(GameRankingListFragment target, View source) {
        this.target = target;

        target.mLayoutOptions = Utils.findRequiredView(source, R.id.layout_options, "field 'mLayoutOptions'");

        View v;
        v = Utils.findRequiredView(source, R.id.tv_sell_well, "field 'mTvSellWell' and method 'onClick'");
        target.mTvSellWell = Utils.castView(v, R.id.tv_sell_well, "field 'mTvSellWell'", TextView.class);
        sellWellView = v;
        // Each tab gets its own listener class, and both receive this binding and the target.
        v.setOnClickListener(new GameRankClickListener(this, target));
        v = Utils.findRequiredView(source, R.id.tv_hot, "field 'mTvHot' and method 'onClick'");
        target.mTvHot = Utils.castView(v, R.id.tv_hot, "field 'mTvHot'", TextView.class);
        hotView = v;
        v.setOnClickListener(new GameRankingClickListener(this, target));

        target.mViewIndicatorSellWell = Utils.findRequiredView(source, R.id.view_indicator_sell_well, "field 'mViewIndicatorSellWell'");
        target.mViewIndicatorHot = Utils.findRequiredView(source, R.id.view_indicator_hot, "field 'mViewIndicatorHot'");
    }

    @Override
    public void unbind() {
        GameRankingListFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutOptions = null;
        target.mTvSellWell = null;
        target.mTvHot = null;
        target.mViewIndicatorSellWell = null;
        target.mViewIndicatorHot = null;

        sellWellView.setOnClickListener(null);
        sellWellView = null;
        hotView.setOnClickListener(null);
        hotView = null;
    }
}
