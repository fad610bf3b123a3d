/*
 * Shows a list of NewsArticle titles, one TextView per row, with items supplied by
 * BaseRecyclerAdapter through getItem. Each holder is inflated from one row layout and filled only
 * when its item is not null.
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
import app.model.NewsArticle;

public class Home3cLeadListAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_3c_lead, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (Home3cLeadListAdapter.ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        // The cast requires every item to be a NewsArticle; any other type throws
        // ClassCastException.
        NewsArticle article = (NewsArticle) getItem(position);
        if (article != null) {
            // StringBuilder.append writes a null title as the text "null", so setText never
            // receives null.
            viewHolder.mTvTitle.setText(new StringBuilder("").append(article.title).append("").toString());
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
