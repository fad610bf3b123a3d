/*
 * Shows a list of app entries in a RecyclerView. Each row is inflated from one layout, its
 * holder's views are bound by ButterKnife, and onBindViewHolder fills them from the AppInfo at
 * that position. Every row's info area shares one click listener built with this adapter and
 * carries its item as a keyed tag. The action button gets the item as its tag and is then
 * refreshed.
 */
package com.obvadex.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.MagicButton;

import com.bumptech.glide.Glide;
import app.model.AppInfo;
import d.core.app.ui.listener.ItemClickListener;
import app.base.BaseRecyclerAdapter;

public class HomeBtNewAppsListAdapter extends BaseRecyclerAdapter {

    /**
     * One listener instance serves every row, so rows differ only by the item stored in their tag.
     */
    public View.OnClickListener clickListener = new ItemClickListener(this);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_bt_new_apps, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        AppInfo data = (AppInfo) getItem(position);
        // A null item leaves the holder's views as they were.
        if (data != null) {
            // Concatenation turns the value into a String, so setText shows it as text.
            viewHolder.mTvNum.setText("" + data.getNum() + "");
            viewHolder.mTvName.setText("" + data.name);

            Glide.with(viewHolder.mIvIcon.getContext())
                    .load(data.iconUrl)
                    .error(R.drawable.app_img_default_icon)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(viewHolder.mIvIcon);
            // Only an array of at least two entries is used, first as date and second as time;
            // otherwise both texts stay unchanged.
            String[] dateTime = data.getDateAndTime();
            if (dateTime != null && dateTime.length >= 2) {
                viewHolder.mTvDate.setText("" + dateTime[0]);
                viewHolder.mTvTime.setText("" + dateTime[1]);
            }
            // Faded copy of the icon as the item background
            Glide.with(viewHolder.mIvBg.getContext())
                    .load(data.iconUrl).into(viewHolder.mIvBg);
            // Alpha is set on every bind, giving the background 10% opacity.
            viewHolder.mIvBg.setAlpha(0.1f);

            // Keyed by the layout's own id, so the item does not take the view's plain tag.
            viewHolder.mLayoutAppinfo.setTag(viewHolder.mLayoutAppinfo.getId(), data);
            viewHolder.mLayoutAppinfo.setOnClickListener(clickListener);
            // Replacing the tag on each bind gives a recycled button this row's item before
            // refresh() runs.
            viewHolder.mBtnMagic.setTag(data);
            viewHolder.mBtnMagic.refresh();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvBg;
        public ImageView mIvIcon;
        public TextView mTvName;
        public TextView mTvDate;
        public TextView mTvTime;
        public MagicButton mBtnMagic;
        public TextView mTvNum;
        public LinearLayout mLayoutAppinfo;

        public ViewHolder(View view) {
            super(view);
            // Runs the generated binding's constructor, which fills the fields above from view;
            // they stay null until this call.
            ButterKnife.bind(this, view);
        }
    }
}
