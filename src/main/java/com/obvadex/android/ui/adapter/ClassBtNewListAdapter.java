/*
 * Shows a list of AppInfo entries grouped under date headers, one row per app. onBindViewHolder
 * compares each item's open time with the previous item's, both formatted with the shared
 * dateFormat, and shows the date label and divider only where that text changes. It then loads the
 * icon with Glide, fills the name, tags, class name, player count and file size, and refreshes the
 * MagicButton from the item set as its tag. Row clicks go to one shared ClassBtItemClickListener,
 * which is given the AppInfo through a view tag. getKey keys items by appId.
 */
package com.obvadex.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.init.AppUtil;
import app.model.AppInfo;
import app.ui.adapters.ClassBtItemClickListener;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

import java.text.SimpleDateFormat;

public class ClassBtNewListAdapter extends BaseRecyclerAdapter {
    /**
     * One formatter serves every row; headers group items by its output, so changing its pattern
     * changes how rows are grouped.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("");
    /**
     * A single listener instance is set on every row, so it must get its item from the clicked
     * view's tag.
     */
    public View.OnClickListener clickListener = new ClassBtItemClickListener(this);

    @Override
    public String getKey(Object itemData) {
        return ((AppInfo) itemData).appId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        super.onBindViewHolder(holder, position);
        AppInfo item = (AppInfo) getItem(position);
        if (item == null) {
            return;
        }

        //是否显示日期
        long openTimeMillis = item.openTime * 1000L;
        // The first row always gets a date label but no divider, because nothing sits above it.
        if (position == 0) {
            viewHolder.mViewDivider.setVisibility(View.GONE);
            viewHolder.mTvDate.setVisibility(View.VISIBLE);
            viewHolder.mTvDate.setText(dateFormat.format(openTimeMillis));
        } else {
            // Each later row looks at the item just above it, so grouping only works if the list
            // is ordered by open time.
            AppInfo preItem = (AppInfo) getItem(position - 1);
            long preOpenTimeMillis = preItem.openTime * 1000L;
            String today = dateFormat.format(preOpenTimeMillis);
            String openTime = dateFormat.format(openTimeMillis);
            // Equal formatted texts mean the same group: divider and label stay hidden. A
            // different text starts a new group with both shown.
            if (!TextUtils.equals(today, openTime)) {
                viewHolder.mViewDivider.setVisibility(View.VISIBLE);
                viewHolder.mTvDate.setVisibility(View.VISIBLE);
                viewHolder.mTvDate.setText(dateFormat.format(openTimeMillis));
            } else {
                viewHolder.mViewDivider.setVisibility(View.GONE);
                viewHolder.mTvDate.setVisibility(View.GONE);
            }
        }

        // The application context ties loading to the process rather than an activity. DATA keeps
        // the original downloaded data on disk. The placeholder shows until the icon arrives.
        Glide.with(BaseApplication.context).load(item.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).into(viewHolder.mIvAppIcon);
        viewHolder.mTvAppName.setText(item.appName);
        viewHolder.mTagInfosLayout.setTags(item.tags);
        viewHolder.mTvGameClassName.setText(item.className);
        // Items with state 4 show the warmups value; all others show totalUsers passed through
        // AppUtil.formatCount.
        TextBuilder.setText(item.state == 4 ? TextBuilder.newBuilder("").append(item.warmups) : new StringBuilder().append(AppUtil.formatCount(item.totalUsers)), "", viewHolder.mTvPlayerNum);
        viewHolder.mTvFileSize.setText(AppUtil.formatFileSize(item.packageBytes));
        viewHolder.mTagsLayout.setTags(item.ratioTips);
        // The item is set as the button's tag, and the rebate mode is set, before refreshState
        // runs.
        viewHolder.mBtnMagic.setTag(item);
        viewHolder.mBtnMagic.setRebateMode(true);
        viewHolder.mBtnMagic.refreshState();
        // The tag is keyed by the view's own id, which leaves the plain tag free and lets the
        // shared listener find the AppInfo.
        viewHolder.mLayoutContent.setTag(viewHolder.mLayoutContent.getId(), item);
        viewHolder.mLayoutContent.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_class_bt_new, parent, false);
        return new AppViewHolder(view);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public View mLayoutContent;
        public ImageView mIvAppIcon;
        public MagicButton mBtnMagic;
        public TextView mTvAppName;
        public TagInfosLayout mTagInfosLayout;
        public TextView mTvGameClassName;
        public TagsLayout mTagsLayout;
        public View mViewDivider;
        public TextView mTvDate;
        public TextView mTvFileSize;
        public TextView mTvPlayerNum;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
