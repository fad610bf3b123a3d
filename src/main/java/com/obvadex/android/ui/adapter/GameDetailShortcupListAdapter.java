/*
 * Fills a list of game screenshots, where each image keeps the row's fixed height and gets a width
 * from an aspect ratio. Items with a non-empty hash take their ratio from small and big size
 * values and show a play icon; others use their width and height. The image is loaded through
 * Glide with source data cached on disk, and a padding view appears only after the last item.
 */
package com.obvadex.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.model.ImageInfo;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class GameDetailShortcupListAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_gamedetail_shortcup, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (GameDetailShortcupListAdapter.ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        ImageInfo imageInfo = (ImageInfo) getItem(position);
        if (imageInfo != null) {
            // 设置图片尺寸
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.mIvShortcup.getLayoutParams();
            // Without a hash the ratio is width / height, falling back to 0.6818182 when either is
            // not positive; with a hash it is getSmallSize() / getBigSize(), falling back to
            // 1.6820513. Example: height 300 px and a 600 by 400 image give 300 * 1.5 = 450.
            float ratio = TextUtils.isEmpty(imageInfo.hash)
                    ? layoutParams.height * (imageInfo.width > 0 && imageInfo.height > 0 ? (imageInfo.width * 1f / imageInfo.height) : 0.6818182f)
                    : layoutParams.height * ((imageInfo.getSmallSize() > 0 && imageInfo.getBigSize() > 0) ? (imageInfo.getSmallSize() * 1f / imageInfo.getBigSize()) : 1.6820513f);
            // The cast truncates, so 450.9 becomes a width of 450 px.
            layoutParams.width = (int) ratio;
            viewHolder.mIvShortcup.setLayoutParams(layoutParams);
            // DiskCacheStrategy.DATA keeps the downloaded source on disk rather than resized
            // results, so later loads decode from the local copy.
            Glide.with(viewHolder.itemView.getContext())
                    .load(imageInfo.bigImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_image)
                    .into(viewHolder.mIvShortcup);
            // Visible only at the last position and GONE elsewhere, so recycled holders lose the
            // padding they showed at the end.
            viewHolder.mViewPadding.setVisibility(position == getItemCount() - 1
                    ? View.VISIBLE
                    : View.GONE);
            // 游戏详情视频图片
            viewHolder.mIvPlay.setVisibility(TextUtils.isEmpty(imageInfo.hash) ? View.GONE : View.VISIBLE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvShortcup;
        public View      mViewPadding;
        public ImageView mIvPlay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
