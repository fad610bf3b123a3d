/*
 * Lists recently played H5 games as rows of icon and name, each row's root carrying its AppInfo as
 * a keyed tag and sharing one click listener. There is a single row type, so every position gets
 * the same layout and holder.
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

import app.model.AppInfo;
import app.ui.adapters.H5LatelyPlayedClickListener;
import app.base.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

public class HomeH5LatelyPlayedAppsListAdapter extends BaseRecyclerAdapter {

    public View.OnClickListener itemClickListener3 = new H5LatelyPlayedClickListener(this);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_home_h5_lately_played_apps, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder wVar, int i) {
        // The holder is cast before super is called, and getItem's result is cast to AppInfo, so
        // the list must hold only AppInfo entries.
        ViewHolder viewHolder = (ViewHolder) wVar;
        super.onBindViewHolder(viewHolder, i);
        AppInfo item = (AppInfo) getItem(i);
        if (item != null) {
            TextView textView = viewHolder.mTvGameName;
            textView.setText("" + item.appName);
            // Glide gets the icon view's own context here, so the load follows that context's
            // lifecycle, and no disk cache strategy is set, unlike the home list.
            Glide.with(viewHolder.mIvIcon.getContext()).load(item.icon).placeholder(R.drawable.app_img_default_icon).into(viewHolder.mIvIcon);
            viewHolder.mLayoutRootview.setTag(viewHolder.mLayoutRootview.getId(), item);
            viewHolder.mLayoutRootview.setOnClickListener(this.itemClickListener3);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon;
        public RelativeLayout mLayoutRootview;
        public TextView mTvGameName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
