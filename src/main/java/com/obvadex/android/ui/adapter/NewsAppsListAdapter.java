/*
 * Shows AppInfo entries as tiles with an icon, name and short description. Tapping a tile opens
 * the game detail page. During binding, each tile root stores its AppInfo under a key equal to the
 * root's own id. The shared click listener reads the AppInfo back with that same key, so the
 * listener only works on views tagged that way.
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

import app.util.TextBuilder;
import com.bumptech.glide.Glide;
import app.base.BaseRecyclerAdapter;
import app.model.AppInfo;
import app.navigation.PageNavigator;

public class NewsAppsListAdapter extends BaseRecyclerAdapter {

    /**
     * One lambda serves every tile. It reads the item under the clicked view's own id, matching
     * the key used at binding, and passes appId, appName and 0 to PageNavigator.
     */
    public View.OnClickListener itemClickListener = v -> {
        // Attaching this listener to a view that carries no such tag would give a null item here.
        AppInfo item = (AppInfo) v.getTag(v.getId());
        PageNavigator.openGameDetail(item.appId, item.appName, 0);
    };

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        AppInfo item = (AppInfo) getItem(position);
        if (item != null) {
            viewHolder.mTvGameName.setText(item.appName);
            // The placeholder shows while the icon loads; no error image is set.
            Glide.with(viewHolder.mIvIcon.getContext())
                    .load(item.icon)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(viewHolder.mIvIcon);
            viewHolder.mTvWelfareTips.setText(item.simpleDescription);
            viewHolder.mLayoutRootview.setTag(viewHolder.mLayoutRootview.getId(), item);
            viewHolder.mLayoutRootview.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every tile uses this single layout.
        return new ViewHolder(TextBuilder.inflate(parent, R.layout.app_item_home_bt_fire_apps, parent, false));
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
