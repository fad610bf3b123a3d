package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.util.TextBuilder;
import d.b.a.c_2;
import d.b.a.k;
import d.b.a.c.b.r;
import app.base.BaseRecyclerAdapter;
import app.core.client.data.model.NewsArticle;

public class NewsListAdapter extends BaseRecyclerAdapter {

    public NewsListAdapter() {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        NewsArticle article = (NewsArticle) getItem(position);
        if (article != null) {
            ((k) ((k) c_2.d(viewHolder.mIvBanner.getContext())
                    .a(article.image)
                    .a(r.b))
                    .b(R.drawable.app_img_preferential_activity_default_image))
                    .a(viewHolder.mIvBanner);
            viewHolder.mTvTitle.setText(article.title);
            viewHolder.mTvViewNum.setText(String.valueOf(article.view));
            viewHolder.mTvTime.setText(article.time);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(TextBuilder.a(parent, R.layout.app_item_news_list, parent, false));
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
