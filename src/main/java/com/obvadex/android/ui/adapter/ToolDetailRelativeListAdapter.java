/*
 * Lists related apps from AppInfo items as rows with a square icon and a name. The icon size is
 * computed once from the screen width when the adapter is created, then applied to every row's
 * icon at bind time. Each row's root layout carries its AppInfo as a tag and shares one click
 * listener.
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
import app.ui.adapters.ToolDetailRelativeClickListener;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;
import com.bumptech.glide.Glide;
import app.init.AppUtil;

public class ToolDetailRelativeListAdapter extends BaseRecyclerAdapter {

    public View.OnClickListener clickListener = new ToolDetailRelativeClickListener(this);
    // Four icons per row, with five 10dp gaps across the screen width
    public int iconSize = (AppUtil.getScreenSize()[0] - (AppUtil.dpToPx(10.0F) * 5)) / 4;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View childView = TextBuilder.inflate(parent, R.layout.app_item_relative_tool, parent, false);
        return new ViewHolder(childView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);

        // The cast needs the icon's parent to be a RelativeLayout. For example, a 1080 px screen
        // where 10dp is 30 px gives iconSize (1080 - 150) / 4 = 232. The size is set before the
        // null check, so rows with no item still get it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.mIvIcon.getLayoutParams();
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        viewHolder.mIvIcon.setLayoutParams(layoutParams);

        AppInfo item = (AppInfo) getItem(position);

        if (item != null) {
            TextBuilder.setText(TextBuilder.newBuilder(""), item.appName, viewHolder.mTvGameName);

            Glide.with(viewHolder.mIvIcon.getContext())
                    .load(item.icon)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(viewHolder.mIvIcon);

            // The tag, keyed by the root layout's id, holds the AppInfo for the shared click
            // listener.
            viewHolder.mLlRootview.setTag(viewHolder.mLlRootview.getId(), item);
            viewHolder.mLlRootview.setOnClickListener(clickListener);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvIcon;
        public TextView mTvGameName;
        public RelativeLayout mLlRootview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
