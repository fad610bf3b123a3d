/*
 * Lists AppInfo items as new-app rows that show only an icon and a name. onCreateViewHolder
 * inflates app_item_home_tool_new_apps into a ViewHolder bound by ButterKnife. onBindViewHolder
 * runs the base binding and then fills the row from the base adapter's item at that position.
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
import app.model.AppInfo;
import app.ui.adapters.HomeToolNewClickListener;
import app.util.TextBuilder;
import com.bumptech.glide.Glide;

public class HomeToolNewListAdapter extends BaseRecyclerAdapter {

    /**
     * Builds a HomeToolNewClickListener around this adapter; the adapter itself keeps no reference
     * to the listener.
     */
    public HomeToolNewListAdapter() {
        new HomeToolNewClickListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(
                TextBuilder.inflate(viewGroup, R.layout.app_item_home_tool_new_apps, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        super.onBindViewHolder(viewHolder, i);

        AppInfo appInfo = (AppInfo) getItem(i);
        // A null item returns before any view is touched, leaving a recycled row's old name and
        // icon in place.
        if (appInfo == null) {
            return;
        }
        TextBuilder.setText(TextBuilder.newBuilder(""), appInfo.appName, viewHolder.mTvGameName);
        Glide.with(viewHolder.mIvIcon.getContext())
                .load(appInfo.icon)
                .placeholder(R.drawable.app_img_default_icon)
                .into(viewHolder.mIvIcon);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon;
        public TextView mTvGameName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
