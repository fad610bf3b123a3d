/*
 * Shows a list of AppInfo entries as rows with an icon, a name, a class name and a MagicButton.
 * onCreateViewHolder inflates the row layout, and the ViewHolder constructor binds its views.
 * onBindViewHolder then fills those views from the item at the position. Row clicks go to one
 * shared listener, and the row's AppInfo is kept as a tag on the root view.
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
import app.ui.adapters.H5NewAppClickListener;
import app.util.TextBuilder;

import com.bumptech.glide.Glide;

/**
 * <pre>
 *     desc   : 平台首页-H5新游Apps 列表适配器
 * </pre>
 */

public class HomeH5NewAppsListAdapter extends BaseRecyclerAdapter {

    /**
     * One listener instance, built with this adapter, is attached to every row, so the data for
     * each row is carried on its root view's tag.
     */
    public View.OnClickListener clickListener = new H5NewAppClickListener(this);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        AppInfo data = (AppInfo) getItem(position);
        // A null item skips every update, so a recycled holder keeps showing the row it was last
        // bound to.
        if (data != null) {
            TextBuilder.setText(TextBuilder.newBuilder(""), data.appName, holder.mTvGameName);

            Glide.with(holder.mIvIcon.getContext())
                    .load(data.icon)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvIcon);

            // The tag is keyed by the view's own id, so a reader must call getTag with that same
            // id, because plain getTag reads a different slot.
            holder.mLayoutRootview.setTag(holder.mLayoutRootview.getId(), data);
            holder.mLayoutRootview.setOnClickListener(clickListener);

            TextBuilder.setText(TextBuilder.newBuilder(""), data.className, holder.mTvClassName);

            // setTag comes before refresh, so the button already holds this row's AppInfo when it
            // refreshes.
            holder.mMagicButton.setTag(data);
            holder.mMagicButton.refresh();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TextBuilder.inflate(parent, R.layout.app_item_home_h5_new_apps, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon;
        public TextView mTvGameName;
        public RelativeLayout mLayoutRootview;
        public TextView mTvClassName;
        public MagicButton mMagicButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
