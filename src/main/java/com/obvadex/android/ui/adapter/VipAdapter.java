/*
 * Lists PayLevel entries as two-column rows of level and pay amount. The first row is styled apart
 * from the rest: it gets the common_w3 background and an empty amount, while every later row gets
 * a white background and the item's payMoney as text.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.model.PayLevel;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

public class VipAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View childView = TextBuilder.inflate(parent, R.layout.app_item_vip, parent, false);

        return new ChildViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);

        PayLevel item = (PayLevel) getItem(position);

        if (item != null) {

            TextBuilder.setText(TextBuilder.newBuilder(""), item.level, viewHolder.mTvLevel);
            // Both branches set both backgrounds and the amount text, so a recycled row never
            // keeps the first row's styling.
            if (position == 0) {
                viewHolder.mTvLevel.setBackgroundResource(R.color.common_w3);
                viewHolder.mTvPayMoney.setBackgroundResource(R.color.common_w3);
                viewHolder.mTvPayMoney.setText("");
            }else {
                viewHolder.mTvLevel.setBackgroundResource(R.color.common_white);
                viewHolder.mTvPayMoney.setBackgroundResource(R.color.common_white);
                // Appending "" turns payMoney into its string form whatever its type, so 30 shows
                // as "30".
                viewHolder.mTvPayMoney.setText(item.payMoney + "");
            }
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvLevel;
        public TextView mTvPayMoney;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
