/*
 * Shows a list of CoinReward entries, one row each with the reward's name and number.
 * onCreateViewHolder inflates a row whose ChildViewHolder gets its views from the matching
 * ViewBinding class through ButterKnife.bind. onBindViewHolder then lets the base adapter bind
 * first and fills both texts from the item at that position. getKey gives the base adapter a text
 * key for each item.
 */
package com.obvadex.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.model.CoinReward;

public class CarveUpUserCardsAdapter extends BaseRecyclerAdapter {
    @Override
    public String getKey(Object itemData) {
        CoinReward reward = (CoinReward) itemData;
        // The key is the reward's egxId turned into text, so rewards with the same egxId get the
        // same key.
        return "" + reward.egxId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        CoinReward item = (CoinReward) getItem(position);
        // A null item returns before any text is set, so a recycled row keeps the texts it was
        // last bound with.
        if (item == null) {
            return;
        }

        // Joining with a string literal makes both values Strings, so setText never treats a
        // number as a resource id.
        viewHolder.mTvName.setText(item.getName() + "");
        viewHolder.mTvNum.setText(item.getNum() + "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only for layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_carve_up_user_cards, parent, false);
        return new ChildViewHolder(view);
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvName;
        public TextView mTvNum;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
