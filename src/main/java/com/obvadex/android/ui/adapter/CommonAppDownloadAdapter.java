/*
 * Shows AppInfo items as app rows. Each row gets an icon loaded through Glide, a name, two tag
 * lists, category text, a short description and a MagicButton tied to the item. Items are keyed by
 * appId for the base adapter. Each holder's views are found once by ButterKnife at creation and
 * rewritten on every bind.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.TagsLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;
import com.obvadex.framework.base.BaseApplication;

import app.model.AppInfo;
import app.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.TextBuilder;

public class CommonAppDownloadAdapter extends BaseRecyclerAdapter {

    /**
     * Casts without a check, so every item given to this adapter must be an AppInfo; its appId
     * string serves as the key.
     */
    @Override
    public String getKey(Object item) {
        return ((AppInfo) item).appId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(TextBuilder.inflate(
                parent, R.layout.app_item_common_app_download, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        AppInfo item = (AppInfo) getItem(position);
        // A null item leaves the row as it was, including a recycled row's old data.
        if (item != null) {
            Glide.with(BaseApplication.context).load(item.icon)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.app_img_default_icon)
                    .into(viewHolder.mIvAppIcon);

            viewHolder.mTvAppName.setText(item.appName);
            viewHolder.mTagInfosLayout.setTags(item.tags);

            viewHolder.mTvGameClassName.setText(item.className);
            viewHolder.mTagsLayout.setTags(item.ratioTips);

            // Visibility is set on every bind, even when simpleDescription is empty.
            viewHolder.mTvAppIntro.setVisibility(View.VISIBLE);
            viewHolder.mTvAppIntro.setText(item.simpleDescription);

            // The item is attached as the button's tag before refreshState runs, so the tag
            // already holds this row's app when the button refreshes.
            viewHolder.mBtnMagic.setTag(item);
            viewHolder.mBtnMagic.refreshState();
        }
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvAppIcon;

        public MagicButton mBtnMagic;

        public TextView mTvAppName;
        public TagInfosLayout mTagInfosLayout;

        public TextView mTvGameClassName;
        public TagsLayout mTagsLayout;

        public TextView mTvAppIntro;

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
