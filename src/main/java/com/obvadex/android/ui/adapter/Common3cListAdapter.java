/*
 * Binds NewsArticle items to list rows. onCreateViewHolder inflates a row, and the ViewHolder
 * constructor has ButterKnife fill its view fields. onBindViewHolder then copies the article at a
 * position into those views. Images load through Glide with the application context and full disk
 * caching, and the icon view shows a placeholder until the picture arrives.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseApplication;

import app.model.NewsArticle;
import app.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.TextBuilder;

/**
 * Adapter that shows NewsArticle items in rows inflated from app_item_home_3c.
 */
public class Common3cListAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TextBuilder.inflate(parent, R.layout.app_item_home_3c, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The base class is called before this row's views are filled.
        super.onBindViewHolder(viewHolder, position);
        NewsArticle item = (NewsArticle) getItem(position);
        // If getItem returns null the views are left untouched, so a recycled row keeps the
        // previous item's content.
        if (item != null) {
            Glide.with(BaseApplication.context).load(item.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.app_img_default_icon)
                    .into(viewHolder.mIvIcon);

            TextBuilder.setText(TextBuilder.newBuilder(""), item.time, viewHolder.mTvTime);
            viewHolder.mTvBrowseNum.setText(TextBuilder.newBuilder("").append(item.view).toString());
            TextBuilder.setText(TextBuilder.newBuilder(""), item.title, viewHolder.mTvTitle);

            // This is a second load into the same icon view; Glide replaces the earlier request on
            // that target, so app_img_default_image is the placeholder that ends up shown.
            Glide.with(BaseApplication.context).load(item.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.app_img_default_image)
                    .into(viewHolder.mIvIcon);

            viewHolder.mTvClassName.setText(item.getClassName());
            TextBuilder.setText(TextBuilder.newBuilder(""), item.time, viewHolder.mTvTime);
            viewHolder.mTvBrowseNum.setText(TextBuilder.newBuilder("").append(item.view).toString());
            TextBuilder.setText(TextBuilder.newBuilder(""), item.title, viewHolder.mTvTitle);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon;
        public TextView mTvClassName;
        public TextView mTvTitle;
        public TextView mTvBrowseNum;
        public TextView mTvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the generated binding for this class and runs it, which fills the five view
            // fields; the returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
