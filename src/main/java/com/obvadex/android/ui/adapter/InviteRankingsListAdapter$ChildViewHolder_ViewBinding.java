/*
 * Connects the ranking, user name, recharge sum and invite count views of an invite rankings row
 * to InviteRankingsListAdapter.ChildViewHolder, and unbind clears them. Each view is found with
 * Utils.findRequiredViewAsType, which throws if the id is missing or the view is not a TextView,
 * so every field is non-null once construction returns.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class InviteRankingsListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public InviteRankingsListAdapter.ChildViewHolder target;

    public InviteRankingsListAdapter$ChildViewHolder_ViewBinding(InviteRankingsListAdapter.ChildViewHolder target, View source) {
        this.target = target;

        target.mTvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'mTvRanking'", TextView.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
        target.mTvRechargeSum = Utils.findRequiredViewAsType(source, R.id.tv_recharge_sum, "field 'mTvRechargeSum'", TextView.class);
        target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'mTvInviteCount'", TextView.class);
    }

    @Override
    public void unbind() {
        InviteRankingsListAdapter.ChildViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before the fields are cleared makes a second unbind throw.
        this.target = null;

        target.mTvRanking = null;
        target.mTvUsername = null;
        target.mTvRechargeSum = null;
        target.mTvInviteCount = null;
    }
}
