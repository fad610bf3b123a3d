/*
 * Lists hot apps in a RecyclerView with one row type, showing each AppInfo's icon, name and
 * welfare tag. onCreateViewHolder builds the same holder for every type, ButterKnife attaches its
 * views, and onBindViewHolder fills it and puts the AppInfo on the root layout as a tag for the
 * one shared click listener.
 */
package com.obvadex.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.model.AppInfo;
import app.ui.adapters.BtHotGameClickListener;

import com.bumptech.glide.Glide;

public class HomeBtFireAppsListAdapter extends BaseRecyclerAdapter {

    public View.OnClickListener hotGameClickListener = new BtHotGameClickListener(this);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds for every row because onCreateViewHolder ignores the view type.
        ViewHolder holder = (ViewHolder) viewHolder;
        super.onBindViewHolder(holder, i);
        // The adapter is raw, so items come back untyped and must be cast; a null item leaves a
        // recycled row showing its previous app.
        AppInfo appInfo= (AppInfo) getItem(i);
        if(appInfo != null){
            holder.mTvGameName.setText("" + appInfo.appName);
            // Glide uses the icon view's context, tying the load to that screen's lifecycle.
            Glide.with(holder.mIvIcon.getContext())
                    .load(appInfo.icon)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvIcon);
            holder.mTvWelfareTips.setText("" + appInfo.welfareTag);
            holder.mLayoutRootview.setTag(holder.mLayoutRootview.getId(), appInfo);
            holder.mLayoutRootview.setOnClickListener(hotGameClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_home_bt_fire_apps, viewGroup, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon;
        public TextView mTvWelfareTips;
        public TextView mTvGameName;
        public RelativeLayout mLayoutRootview;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
