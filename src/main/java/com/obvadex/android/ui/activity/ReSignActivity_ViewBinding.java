/*
 * Looks up ReSignActivity's views by id in a source view and stores them in the activity's public
 * fields. unbind sets those fields back to null. No click listeners are attached here.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.LinkTextView;

public class ReSignActivity_ViewBinding implements Unbinder {
    public ReSignActivity target;

    public ReSignActivity_ViewBinding(ReSignActivity target, View source) {
        this.target = target;

        target.mTvResignNum = Utils.findRequiredViewAsType(source, R.id.tv_resign_num, "field 'mTvResignNum'", TextView.class);
        target.mTvMissedSignNum = Utils.findRequiredViewAsType(source, R.id.tv_missed_sign_num, "field 'mTvMissedSignNum'", TextView.class);
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mRecyclerView1'", AvoidVerticalScrollRecycleView.class);
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'mRecyclerView2'", AvoidVerticalScrollRecycleView.class);
        target.mTvOneKeyResign = Utils.findRequiredViewAsType(source, R.id.tv_one_key_resign, "field 'mTvOneKeyResign'", TextView.class);
        target.mLayoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");
        // The result is dropped; the call only requires the rule layout to exist in the source
        // view.
        Utils.findRequiredView(source, R.id.layout_resign_rule, "field 'mLayoutResignRule'");
        target.mTvResignRule = Utils.findRequiredViewAsType(source, R.id.tv_resign_rule, "field 'mTvResignRule'", LinkTextView.class);
    }

    @Override
    public void unbind() {
        ReSignActivity target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the fields assigned in the constructor are cleared. statusViewHelper and the
        // adapters keep their values.
        target.mTvResignNum = null;
        target.mTvMissedSignNum = null;
        target.mRecyclerView1 = null;
        target.mRecyclerView2 = null;
        target.mTvOneKeyResign = null;
        target.mLayoutContainer = null;
        target.mTvResignRule = null;

    }
}
