/*
 * Shows AppInfo entries as recommend rows with a banner, icon, name, short intro, download count
 * and MagicButton, plus a divider under every row except the last. onCreateViewHolder inflates the
 * row layout, and the ViewHolder binds its views. onBindViewHolder fills them from the item at the
 * position. The AppInfo is kept in a tag on the root view and on the button.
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
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

import app.base.BaseRecyclerAdapter;
import app.model.AppInfo;
import app.ui.adapters.OfficialRecommendClickListener;
import app.util.TextBuilder;

import com.bumptech.glide.Glide;

/**
 * <pre>
 *     desc   : 平台首页-官方推荐Apps 列表适配器
 * </pre>
 */

public class HomeOfficialRecommendAppsListAdapter extends BaseRecyclerAdapter {

    public HomeOfficialRecommendAppsListAdapter() {
        new OfficialRecommendClickListener(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        AppInfo data = (AppInfo) getItem(position);
        // This runs before the null check, so every row gets the right divider. With 5 items, only
        // position 4 hides it.
        holder.mViewDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE); // 分割线控制
        if (data != null) {
            TextBuilder.setText(TextBuilder.newBuilder(""), data.appName, holder.mTvAppName);

            // The banner loads the thumbnail with a wide default image, while the icon below loads
            // data.icon with the app-icon default.
            Glide.with(holder.mIvBanner.getContext())
                    .load(data.getThumbnail())
                    .placeholder(R.drawable.app_img_preferential_activity_default_image)
                    .into(holder.mIvBanner);

            Glide.with(holder.mIvAppIcon.getContext())
                    .load(data.icon)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvAppIcon);

            // The tag is keyed by the view's own id, so a reader needs getTag with that id.
            holder.mLayoutRootview.setTag(holder.mLayoutRootview.getId(), data);

            TextBuilder.setText(TextBuilder.newBuilder(""), data.simpleDescription, holder.mTvAppIntro);
            // The count is shown as it is, followed by the suffix 人下载 (people downloaded). For
            // example, a value of 1200 shows as 1200人下载.
            holder.mTvDownloadNum.setText(data.downloads + "人下载");

            // The AppInfo is set on the button before refresh runs.
            holder.mBtnMagic.setTag(data);
            holder.mBtnMagic.refresh();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TextBuilder.inflate(parent, R.layout.app_item_home_official_recommend, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public RoundedImageView mIvBanner;
        public ImageView mIvAppIcon;
        public TextView mTvAppName;
        public TextView mTvAppIntro;
        public TextView mTvDownloadNum;
        public MagicButton mBtnMagic;
        public View mLayoutRootview;
        public View mViewDivider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
