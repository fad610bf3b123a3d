/*
 * Binds one row layout for each AppInfo in a list of played games. Each row gets the icon, name,
 * tags, class name and one extra line of text, and the row's button is then tagged with the item.
 * onCreateViewHolder always creates an AppViewHolder, which is why onBindViewHolder can cast every
 * holder to that class.
 */
package com.obvadex.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.button.MagicButton;
import com.obvadex.framework.base.BaseApplication;

import app.base.BaseRecyclerAdapter;
import app.model.AppInfo;
import app.model.TagInfo;
import app.init.AppUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;
import com.bumptech.glide.Glide;

public class PlayingGameAdapter extends BaseRecyclerAdapter {
    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for every holder because onCreateViewHolder creates no other class. The
        // base adapter is used raw, so items come back as Object and are cast to AppInfo.
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        super.onBindViewHolder(appViewHolder, position);
        AppInfo appInfo = (AppInfo) getItem(position);

        if (appInfo != null) {
            Glide.with(BaseApplication.context).load(appInfo.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon)
                    .into(appViewHolder.mIvAppIcon);

            appViewHolder.mTvAppName.setText(appInfo.appName);

            appViewHolder.mTaginfosLayout.setTags(appInfo.tags);

            appViewHolder.mTvClassName.setText(appInfo.className);

            // The extra line depends on typeId: 2 or 3 shows the package size from
            // AppUtil.formatFileSize, and any other type shows the text of the first ratio tip.
            // For typeId 1 with tips [ {text "a"}, {text "b"} ] it shows "a".
            if (appInfo.typeId == 3 || appInfo.typeId == 2) {
                appViewHolder.mTvFileSize.setText(
                        AppUtil.formatFileSize(appInfo.packageBytes)
                );
            } else {
                List<TagInfo> tips = appInfo.ratioTips;
                if (tips != null && tips.size() > 0) {
                    appViewHolder.mTvFileSize.setText(tips.get(0).text);
                } else {
                    // Setting an empty string, rather than skipping the call, clears text left by
                    // a previous item in a reused row.
                    appViewHolder.mTvFileSize.setText("");
                }
            }

            // 绑定数据
            appViewHolder.mBtnMagic.setTag(appInfo);

            // The tag is set first, so the button already holds this row's item when updateState
            // runs.
            appViewHolder.mBtnMagic.updateState();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_playing_game, parent, false));
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and are null before it runs.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public ImageView mIvAppIcon;

        public MagicButton mBtnMagic;

        public TextView mTvAppName;

        public TagInfosLayout mTaginfosLayout;


        public TextView mTvClassName;

        public TextView mTvFileSize;
    }
}
