/*
 * Wires the classify fragment's views from the inflated layout: the constructor looks up each id
 * and assigns the strip, indicator and scroll view fields, and unbind sets them back to null.
 * Every lookup uses Butter Knife's required-view helpers, which throw when an id is missing or has
 * the wrong type, so the layout must contain all five ids, including the two that are only held in
 * locals.
 */
package com.obvadex.android.ui.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;

public class GameClassifyListFragment_ViewBinding implements Unbinder {
    public GameClassifyListFragment fragment;

    public GameClassifyListFragment_ViewBinding(GameClassifyListFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mRecyclerViewClassify = Utils.findRequiredViewAsType(source, R.id.recycler_view_classifys, "field 'mRecyclerViewClassify'", AvoidVerticalScrollRecycleView.class);
        fragment.mViewIndicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'mViewIndicator'");
        RelativeLayout rlIndicator = Utils.findRequiredViewAsType(source, R.id.rl_indicator, "field 'mRlIndicator'", RelativeLayout.class);
        fragment.mHorizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'mHorizontalScrollview'", HorizontalScrollView.class);
        LinearLayout llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GameClassifyListFragment target = this.fragment;
        // unbind may run only once; the fragment field is set to null on the first call, and a
        // second call finds it null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        target.mRecyclerViewClassify = null;
        target.mViewIndicator = null;
        target.mHorizontalScrollview = null;
    }
}
