/*
 * Shows NewsArticle titles as search suggestions, one row each. Each row's layout carries its
 * bound article as a tag keyed by the layout's own id. All rows share one click listener built
 * with this adapter, so a click handler can read the article back from the clicked view.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.model.NewsArticle;
import app.ui.adapters.SearchRecommend3cClickListener;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

/**
 * 搜索建议 关键词
 */
public class SearchRecommend3cAdapter extends BaseRecyclerAdapter {
    /**
     * One instance serves all rows and is created with the adapter, so it exists before any bind.
     */
    public View.OnClickListener clickListener = new SearchRecommend3cClickListener(this);
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);

        // The item is read without a null check, so getItem must return a NewsArticle here.
        NewsArticle model = (NewsArticle) getItem(position);
        TextBuilder.setText(TextBuilder.newBuilder(""), model.title, viewHolder.mTvTitle);
        // View.setTag(int, Object) needs a resource id as key, which the layout's id is. Rebinding
        // a recycled row overwrites the tag with the current article.
        viewHolder.mLayoutRecommend3cItem.setTag(viewHolder.mLayoutRecommend3cItem.getId(), model);
        viewHolder.mLayoutRecommend3cItem.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TextBuilder.inflate(parent, R.layout.app_item_search_recommend_3c, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mLayoutRecommend3cItem;
        public TextView mTvTitle;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
