/*
 * Shows recommended apps from AppInfo items in a RecyclerView, one row per item with a name, an
 * icon and short welfare text. Each bind tags the row's root layout with its AppInfo and gives it
 * the one shared click listener, so the tag identifies which app a click belongs to.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.model.AppInfo;
import app.ui.adapters.ToolDetailRecommendClickListener;
import app.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import app.util.TextBuilder;

public class ToolDetailRecommendAppListAdapter extends BaseRecyclerAdapter {

    /**
     * One listener instance, built with this adapter, serves every row, and rows differ only by
     * the tag set in onBindViewHolder.
     */
    public View.OnClickListener clickListener = new ToolDetailRecommendClickListener(this);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View childView = TextBuilder.inflate(parent, R.layout.app_item_tool_detail_recommend_apps, parent, false);
        return new ViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);

        AppInfo item = (AppInfo) getItem(position);

        if (item != null) {

            TextBuilder.setText(TextBuilder.newBuilder(""), item.appName, viewHolder.mTvGameName);

            // The default icon shows while the image loads, and no error drawable is set.
            Glide.with(viewHolder.mIvIcon.getContext())
                    .load(item.icon)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(viewHolder.mIvIcon);
            TextBuilder.setText(TextBuilder.newBuilder(""), item.simpleWelfare, viewHolder.mTvWelfareTips);

            // The tag is keyed by the layout's own id, so code reading it must use that same id to
            // get the AppInfo back.
            viewHolder.mLayoutRootview.setTag(viewHolder.mLayoutRootview.getId(), item);
            viewHolder.mLayoutRootview.setOnClickListener(clickListener);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvIcon;
        public TextView mTvWelfareTips;
        public TextView mTvGameName;
        public RelativeLayout mLayoutRootview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
