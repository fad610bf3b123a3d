/*
 * Shows NewsArticle items as rows with a banner image, title, view count and time. Each holder's
 * views are bound by Butter Knife when the holder is created. onBindViewHolder copies the article
 * at the position into them, and a null article leaves the recycled views unchanged.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.util.TextBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.base.BaseRecyclerAdapter;
import app.model.NewsArticle;

public class NewsListAdapter extends BaseRecyclerAdapter {

    public NewsListAdapter() {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        NewsArticle article = (NewsArticle) getItem(position);
        if (article != null) {
            // DATA caching stores the original banner bytes on disk. The activity default image
            // shows until the banner loads.
            Glide.with(viewHolder.mIvBanner.getContext())
                    .load(article.image)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_preferential_activity_default_image)
                    .into(viewHolder.mIvBanner);
            viewHolder.mTvTitle.setText(article.title);
            // The count is turned into text first, because an int passed straight to setText would
            // be read as a string resource id.
            viewHolder.mTvViewNum.setText(String.valueOf(article.view));
            // The time is shown exactly as the article holds it, with no formatting here.
            viewHolder.mTvTime.setText(article.time);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(TextBuilder.inflate(parent, R.layout.app_item_news_list, parent, false));
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvBanner;

        public TextView mTvTitle;

        public TextView mTvViewNum;

        public TextView mTvTime;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
