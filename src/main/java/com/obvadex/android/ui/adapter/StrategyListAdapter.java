/*
 * Shows Article rows with a banner image, title, short description, praise count and a formatted
 * show time. The banner loads through Glide with a placeholder. Times come from one
 * SimpleDateFormat kept by the adapter and reused for every row.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.model.Article;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;
import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;

/**
 * 攻略
 */
public class StrategyListAdapter extends BaseRecyclerAdapter {

    /**
     * Uses the device's default locale and time zone, so the same showTime can print differently
     * on different devices; built once rather than per row.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(childViewHolder, position);

        Article model = (Article) getItem(position);
        // A null item binds nothing.
        if (model != null) {
            // Glide ties the request to the image view's context, and loading into a recycled
            // ImageView replaces that view's earlier request. DiskCacheStrategy.DATA caches the
            // downloaded source data rather than transformed results. The placeholder shows until
            // the image arrives.
            Glide.with(childViewHolder.mIvBanner.getContext())
                    .load(model.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_preferential_activity_default_image)
                    .into(childViewHolder.mIvBanner);
            TextBuilder.setText(TextBuilder.newBuilder(""), model.simpleDesc, childViewHolder.mTvIntro);
            childViewHolder.mTvPraiseNum.setText(TextBuilder.newBuilder("").append(model.praiseNum).toString());
            // showTime is taken as seconds: 90 becomes 90000 ms before formatting. The long
            // literal makes the product long even if showTime is an int, so values above about
            // 2,147,483 seconds do not overflow.
            childViewHolder.mTvTime.setText(dateFormat.format(model.showTime * 1000l));
            childViewHolder.mTvTitle.setText(TextBuilder.newBuilder("").append(model.getTitle()).toString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(TextBuilder.inflate(parent, R.layout.app_item_strategy_list, parent, false));
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvBanner;
        public TextView mTvTitle;
        public TextView mTvIntro;
        public TextView mTvTime;
        public TextView mTvPraiseNum;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
