/*
 * Lists CoinRank entries as invite ranking rows. onCreateViewHolder inflates
 * app_item_invite_rankings into a ChildViewHolder bound by ButterKnife. onBindViewHolder sets the
 * rank badge from the position alone, then fills the name, coin and total from the item.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.model.CoinRank;
import app.util.TextBuilder;

public class InviteRankingsListAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ChildViewHolder(
                TextBuilder.inflate(viewGroup, R.layout.app_item_invite_rankings, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        ChildViewHolder holder = (ChildViewHolder) baseViewHolder;
        super.onBindViewHolder(holder, i);

        CoinRank item = (CoinRank) getItem(i);
        // The rank text is cleared first so that a holder reused at a top-three position does not
        // keep a number from an earlier row.
        holder.mTvRanking.setText("");
        // Positions 0, 1 and 2 get badge drawables and no text; any later position gets a
        // transparent background and its 1-based rank, so position 3 shows 4.
        switch (i) {
            case 0:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_first);
                break;
            case 1:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_second);
                break;
            case 2:
                holder.mTvRanking.setBackgroundResource(R.drawable.app_ic_third);
                break;
            default:
                holder.mTvRanking.setBackgroundResource(R.color.common_transparent);
                holder.mTvRanking.setText(TextBuilder.newBuilder("").append(i + 1).toString());
                break;
        }
        // The rank is set before this check, so even a null item still shows its position.
        if (item == null) {
            return;
        }
        holder.mTvRechargeSum.setText(TextBuilder.newBuilder("").append(item.coin).toString());
        TextBuilder.setText(TextBuilder.newBuilder(""), item.showName, holder.mTvUsername);
        holder.mTvInviteCount.setText(TextBuilder.newBuilder("").append(item.total).toString());
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvRanking;
        public TextView mTvUsername;
        public TextView mTvRechargeSum;
        public TextView mTvInviteCount;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
