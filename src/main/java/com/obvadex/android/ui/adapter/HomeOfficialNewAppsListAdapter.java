/*
 * Shows AppInfo entries as official new-game rows with an icon, a name and a MagicButton.
 * onCreateViewHolder inflates the row, and the ViewHolder binds its views. onBindViewHolder fills
 * them from the item at the position. It also attaches a shared click listener to the root layout,
 * which carries the row's AppInfo in a tag.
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
import com.obvadex.android.ui.widgets.button.MagicButton;

import app.base.BaseRecyclerAdapter;
import app.model.AppInfo;
import app.ui.adapters.OfficialNewAppClickListener;
import app.util.TextBuilder;

import com.bumptech.glide.Glide;

/**
 * <pre>
 *     desc   : 平台首页-官方新游Apps 列表适配器
 * </pre>
 */

public class HomeOfficialNewAppsListAdapter extends BaseRecyclerAdapter {

    /**
     * A single listener, built with this adapter, serves every row.
     */
    public View.OnClickListener clickListener = new OfficialNewAppClickListener(this);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HomeOfficialNewAppsListAdapter.ViewHolder holder = (HomeOfficialNewAppsListAdapter.ViewHolder) viewHolder;

        // The base class binds first, so the steps below overwrite anything it sets on these
        // views.
        super.onBindViewHolder(holder, position);
        AppInfo data = (AppInfo) getItem(position);
        // A null item leaves the recycled holder showing its previous content.
        if (data != null) {

            TextBuilder.setText(TextBuilder.newBuilder(""), data.appName, holder.mTvGameName);

            Glide.with(holder.mIvIcon.getContext())
                    .load(data.icon)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvIcon);

            // The tag is keyed by the view's id, so reading it back needs getTag with that same
            // id, because plain getTag would not find it.
            holder.mLayoutRootview.setTag(holder.mLayoutRootview.getId(), data);
            holder.mLayoutRootview.setOnClickListener(clickListener);

            // The button is given the AppInfo before refresh is called on it.
            holder.mMagicButton.setTag(data);
            holder.mMagicButton.refresh();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeOfficialNewAppsListAdapter.ViewHolder(TextBuilder.inflate(parent, R.layout.app_item_home_official_new_apps, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon;
        public TextView mTvGameName;
        public RelativeLayout mLayoutRootview;
        public MagicButton mMagicButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
