/*
 * Connects the time, score and type text views of an income or expense row to
 * IntegralIncomeOrExpendListAdapter.AppViewHolder, and unbind nulls them again. Every lookup uses
 * Utils.findRequiredViewAsType, which throws when an id is missing from the layout or points at a
 * view that is not a TextView.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class IntegralIncomeOrExpendListAdapter$AppViewHolder_ViewBinding implements Unbinder {
    public IntegralIncomeOrExpendListAdapter.AppViewHolder target;

    public IntegralIncomeOrExpendListAdapter$AppViewHolder_ViewBinding(IntegralIncomeOrExpendListAdapter.AppViewHolder target, View source) {
        this.target = target;

        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralIncomeOrExpendListAdapter.AppViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes a second unbind throw.
        this.target = null;

        target.mTvTime = null;
        target.mTvScore = null;
        target.mTvType = null;
    }
}
