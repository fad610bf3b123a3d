/*
 * Lists TaskItem entries as integral mall rows with an image, title, cost and exchange view.
 * onCreateViewHolder inflates app_item_integral_mall into a ChildViewHolder bound by ButterKnife.
 * onBindViewHolder fills the row from the base adapter's item. It then attaches an
 * IntegralChildClickListener, built from this adapter and the holder, to the exchange view.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.model.TaskItem;
import app.ui.adapters.IntegralChildClickListener;
import app.util.TextBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class IntegralMallListAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ChildViewHolder(
                TextBuilder.inflate(viewGroup, R.layout.app_item_integral_mall, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder basiViewHolder, int i) {
        ChildViewHolder holder = (ChildViewHolder) basiViewHolder;
        super.onBindViewHolder(holder, i);
        TaskItem data = (TaskItem) getItem(i);
        if (data == null) {
            return;
        }
        // The cost is concatenated with the suffix, so a cost of 100 shows as "100积分".
        holder.mTvIntegralNums.setText(data.cost + "积分");
        TextBuilder.setText(TextBuilder.newBuilder(""), data.title, holder.mTvTitle);
        // DiskCacheStrategy.DATA keeps the fetched source data on disk, and the placeholder shows
        // until the image arrives.
        Glide.with(holder.mIvIcon.getContext())
                .load(data.getImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(holder.mIvIcon);
        // The position is retagged on every bind because holders are reused across positions.
        holder.mTvExchange.setTag(i);
        holder.mTvExchange.setOnClickListener(new IntegralChildClickListener(this, holder));
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public View mLayoutRootView;
        public ImageView mIvIcon;
        public TextView mTvTitle;
        public TextView mTvIntegralNums;
        public TextView mTvExchange;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
