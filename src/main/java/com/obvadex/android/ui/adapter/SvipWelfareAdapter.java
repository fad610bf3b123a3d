/*
 * Fills each RecyclerView row with an icon, title and tip taken from the SvipDescription items
 * held by BaseRecyclerAdapter. onCreateViewHolder inflates the row and wraps it in a
 * ChildViewHolder that ButterKnife fills, and onBindViewHolder reads the item for the position
 * into those views.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import com.bumptech.glide.RequestBuilder;
import app.model.SvipDescription;
import app.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import app.util.TextBuilder;
import android.graphics.Bitmap;

public class SvipWelfareAdapter extends BaseRecyclerAdapter {


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View childView = TextBuilder.inflate(parent, R.layout.app_item_svip_welfare, parent, false);

        return new ChildViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);

        SvipDescription item = (SvipDescription) getItem(position);

        // A null item leaves the recycled row showing whatever data it last held.
        if (item != null) {
            // The icon loads as a bitmap, and a failed load shows the default head drawable
            // instead.
            RequestBuilder<Bitmap> request = Glide.with(viewHolder.mIvIcon.getContext()).asBitmap();
            request.load(item.iconUrl);
            request.error(R.drawable.app_ic_head_default).into(viewHolder.mIvIcon);

            viewHolder.mTvTitle.setText(item.title);
            viewHolder.mTvTip.setText(item.tip);
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvIcon;
        public TextView mTvTitle;
        public TextView mTvTip;

        public ChildViewHolder(View view) {
            super(view);
            // Runs the generated binding that fills the three view fields, which are null before
            // this call.
            ButterKnife.bind(this, view);
        }
    }
}
