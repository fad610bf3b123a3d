/*
 * Shows AppInfo items as home tool rows in a RecyclerView. onCreateViewHolder inflates
 * app_item_home_tool and wraps it in ViewHolder, whose constructor lets ButterKnife fill the view
 * fields. onBindViewHolder runs the base adapter's binding first and reads the item at that
 * position from the base adapter. It then loads two images through Glide and fills the text views
 * and the MagicButton.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.MagicButton;

import app.base.BaseRecyclerAdapter;
import app.init.AppUtil;
import app.model.AppInfo;
import app.util.TextBuilder;
import com.bumptech.glide.Glide;

public class HomeToolListAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(TextBuilder.inflate(viewGroup, R.layout.app_item_home_tool, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder1, int i) {
        ViewHolder viewHolder = (ViewHolder) viewHolder1;
        super.onBindViewHolder(viewHolder, i);
        AppInfo data = (AppInfo) getItem(i);
        // A null item stops binding after the base call, so the row's views keep whatever they
        // already show.
        if (data == null) {
            return;
        }

        // Each image shows app_img_default_icon while Glide loads it.
        Glide.with(viewHolder.mIvAppIcon.getContext())
                .load(data.icon)
                .placeholder(R.drawable.app_img_default_icon)
                .into(viewHolder.mIvAppIcon);

        Glide.with(viewHolder.mIvType.getContext())
                .load(data.smallIcon)
                .placeholder(R.drawable.app_img_default_icon)
                .into(viewHolder.mIvType);

        TextBuilder.setText(TextBuilder.newBuilder(""), data.appName, viewHolder.mTvAppName);

        TextBuilder.setText(TextBuilder.newBuilder(""), data.simpleDescription, viewHolder.mTvAppIntro);
        viewHolder.mTvFileSize.setText(AppUtil.formatFileSize(data.packageBytes));

        TextBuilder.setText(TextBuilder.newBuilder(""), data.className, viewHolder.mTvClassName);

        // The item is stored as the button's tag before refreshState is called, so the tag holds
        // this row's item rather than one left from a recycled row when the button refreshes.
        viewHolder.mBtnMagic.setTag(data);
        viewHolder.mBtnMagic.refreshState();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvAppIcon;
        public MagicButton mBtnMagic;
        public TextView mTvAppName;
        public ImageView mIvType;
        public TextView mTvClassName;
        public TextView mTvFileSize;
        public TextView mTvAppIntro;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
