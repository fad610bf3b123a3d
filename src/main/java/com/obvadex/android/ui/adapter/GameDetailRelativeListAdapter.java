/*
 * Fills a list of related games, each row showing a square icon loaded with Glide, the game name
 * and an optional welfare tip. The icon side is computed once per adapter from the screen size,
 * leaving room for five gaps of 10 dp and splitting the rest four ways. Each bound root layout
 * carries its AppInfo as a tag keyed by its own id and shares one click listener created with this
 * adapter.
 */
package com.obvadex.android.ui.adapter;

import android.text.TextUtils;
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
import app.init.AppUtil;
import app.model.AppInfo;
import app.ui.adapters.RelativeItemClickListener;
import com.bumptech.glide.Glide;

public class GameDetailRelativeListAdapter extends BaseRecyclerAdapter {

    /**
     * One listener instance serves all rows and tells them apart by the keyed tag set on the root
     * layout.
     */
    public View.OnClickListener clickListener = new RelativeItemClickListener(this);
    /**
     * Example: if the first screen-size value is 1080 and dpToPx(10) is 30, the side is (1080 -
     * 150) / 4 = 232 px by integer division; it is computed when the adapter is constructed and
     * not updated afterwards.
     */
    public int                  itemSize      = (AppUtil.getScreenSize()[0] - AppUtil.dpToPx(10) * 5) / 4;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_relative_game, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        // The cast requires the icon's parent to be a RelativeLayout; the size is set before the
        // null check, so even a null item's row gets it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.mIvIcon.getLayoutParams();
        layoutParams.width = layoutParams.height = itemSize;
        viewHolder.mIvIcon.setLayoutParams(layoutParams);
        AppInfo appInfo = (AppInfo) getItem(position);
        if (appInfo != null) {
            viewHolder.mTvGameName.setText(new StringBuilder("").append(appInfo.appName).toString());
            // Glide shows the placeholder until the icon loads, and a new load into the same view
            // replaces the request left by a recycled row.
            Glide.with(viewHolder.mIvIcon.getContext()).load(appInfo.icon).placeholder(R.drawable.app_img_default_icon).into(viewHolder.mIvIcon);
            viewHolder.mTvWelfareTips.setText(new StringBuilder("").append(appInfo.simpleWelfare).toString());
            // The tip text is set even when empty, then hidden with INVISIBLE so the row keeps the
            // same height whether or not a tip exists.
            viewHolder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.simpleWelfare) ? View.INVISIBLE : View.VISIBLE);
            // The tag is keyed by the view's own id, so the listener must read it back with that
            // same id.
            viewHolder.mLlRootview.setTag(viewHolder.mLlRootview.getId(), appInfo);
            viewHolder.mLlRootview.setOnClickListener(clickListener);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView      mIvIcon;
        public TextView       mTvWelfareTips;
        public TextView       mTvGameName;
        public RelativeLayout mLlRootview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
