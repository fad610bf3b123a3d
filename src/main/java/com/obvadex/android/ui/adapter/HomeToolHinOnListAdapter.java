/*
 * Shows AppInfo entries as popular-tool rows with a banner, icon, name, class name, short intro,
 * formatted file size and MagicButton. onCreateViewHolder inflates the row layout, and the
 * ViewHolder binds its views. onBindViewHolder fills them from the item at the position. The root
 * layout and the button keep the AppInfo in tags, and this class sets no click listener.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.MagicButton;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

import app.base.BaseRecyclerAdapter;
import app.init.AppUtil;
import app.model.AppInfo;
import app.util.TextBuilder;

import com.bumptech.glide.Glide;

/**
 * <pre>
 *     desc   : 平台首页-工具热门 列表适配器
 * </pre>
 */

public class HomeToolHinOnListAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        AppInfo data = (AppInfo) getItem(position);
        // A null item skips every update, so a recycled holder keeps the previous row's content.
        if (data != null) {
            TextBuilder.setText(TextBuilder.newBuilder(""), data.appName, holder.mTvAppName);

            // The banner shows the thumbnail with a wide default image, and the icon below uses
            // data.icon with the app-icon default.
            Glide.with(holder.mIvBanner.getContext())
                    .load(data.getThumbnail())
                    .placeholder(R.drawable.app_img_preferential_activity_default_image)
                    .into(holder.mIvBanner);

            Glide.with(holder.mIvAppIcon.getContext())
                    .load(data.icon)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvAppIcon);

            // The tag is keyed by the view's id, so read it back with getTag and that same id.
            holder.mLayoutRootview.setTag(holder.mLayoutRootview.getId(), data);

            TextBuilder.setText(TextBuilder.newBuilder(""), data.simpleDescription, holder.mTvAppIntro);

            TextBuilder.setText(TextBuilder.newBuilder(""), data.appName, holder.mTvAppName);
            TextBuilder.setText(TextBuilder.newBuilder(""), data.className, holder.mTvClassName);

            // AppUtil.formatFileSize turns the raw packageBytes count into display text.
            holder.mTvFileSize.setText(AppUtil.formatFileSize(data.packageBytes)); // 文件大小

            // The AppInfo is set on the button before refresh runs.
            holder.mBtnMagic.setTag(data);
            holder.mBtnMagic.refresh();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TextBuilder.inflate(parent, R.layout.app_item_home_tool_hit_on, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView mIvBanner;
        public ImageView mIvAppIcon;
        public TextView mTvAppName;
        public TextView mTvClassName;
        public TextView mTvAppIntro;
        public TextView mTvFileSize;
        public MagicButton mBtnMagic;
        public LinearLayout mLayoutRootview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
