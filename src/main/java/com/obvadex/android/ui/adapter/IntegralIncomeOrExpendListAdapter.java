/*
 * Lists Reward entries as income or expense rows showing a time, a score and a type.
 * onCreateViewHolder inflates app_item_integral_income_or_expend into an AppViewHolder bound by
 * ButterKnife. onBindViewHolder runs the base binding and then copies the three Reward fields into
 * the row.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.model.Reward;
import app.util.TextBuilder;

public class IntegralIncomeOrExpendListAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(
                TextBuilder.inflate(viewGroup, R.layout.app_item_integral_income_or_expend, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        AppViewHolder viewHolder = (AppViewHolder) baseViewHolder;
        super.onBindViewHolder(viewHolder, i);

        Reward data = (Reward) getItem(i);
        // A null Reward ends binding early, so the row keeps the texts from its previous bind.
        if (data == null) {
            return;
        }

        // Each field gets its own fresh builder from TextBuilder.newBuilder.
        TextBuilder.setText(TextBuilder.newBuilder(""), data.time, viewHolder.mTvTime);
        TextBuilder.setText(TextBuilder.newBuilder(""), data.score, viewHolder.mTvScore);
        TextBuilder.setText(TextBuilder.newBuilder(""), data.type, viewHolder.mTvType);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTime;
        public TextView mTvScore;
        public TextView mTvType;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
