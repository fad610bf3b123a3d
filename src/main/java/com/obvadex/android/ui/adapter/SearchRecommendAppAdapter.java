/*
 * Shows AppInfo suggestions, one row per app, with the app name and an optional tips line. Binding
 * hides the tips container when simpleWelfare is null or empty. It also stores the AppInfo on the
 * name view, whose clicks go to a single shared listener built with this adapter.
 */
package com.obvadex.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.model.AppInfo;
import app.ui.adapters.SearchRecommendAppClickListener;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

/**
 * 搜索建议 关键词
 */
public class SearchRecommendAppAdapter extends BaseRecyclerAdapter {
    /**
     * Shared by all rows, but attached only to the name text view, so only taps on the name reach
     * it.
     */
    public View.OnClickListener clickListener = new SearchRecommendAppClickListener(this);
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);

        // No null check: a null item fails at model.appName.
        AppInfo model = (AppInfo) getItem(position);
        TextBuilder.setText(TextBuilder.newBuilder(""), model.appName, viewHolder.mTvGameName);
        // When simpleWelfare is null or empty the container is GONE; its text is still set on the
        // next line either way.
        viewHolder.mLayoutTips.setVisibility(TextUtils.isEmpty(model.simpleWelfare) ? View.GONE : View.VISIBLE);
        TextBuilder.setText(TextBuilder.newBuilder(""), model.simpleWelfare, viewHolder.mTvTips);
        // The tag key is the name view's resource id, as View.setTag(int, Object) requires; the
        // same key reads the AppInfo back from the clicked view.
        viewHolder.mTvGameName.setTag(viewHolder.mTvGameName.getId(), model);
        viewHolder.mTvGameName.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TextBuilder.inflate(parent, R.layout.app_item_search_recommend_app, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvGameName;
        public TextView mTvTips;
        public View mLayoutTips;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
