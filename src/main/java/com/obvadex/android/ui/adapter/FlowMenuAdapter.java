/*
 * Lays out NavItem entries as equal-width menu cells. The constructor fixes the cell width and
 * icon height from the screen width and column count. onBindViewHolder resizes each recycled cell
 * to those values, then sets the name and picks the icon either from a local resource or from a
 * URL loaded through Glide.
 */
package com.obvadex.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseApplication;

import app.model.NavItem;
import app.base.BaseRecyclerAdapter;
import app.init.AppUtil;
import app.util.TextBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FlowMenuAdapter extends  BaseRecyclerAdapter {
    public int mItemWidth;
    public int mItemHeight;
    public int mScreenWidth = AppUtil.getScreenSize()[0];
    /**
     * columns must not be 0. Example: on a screen 1080 px wide with dpToPx(30) = 90 and dpToPx(20)
     * = 60, 4 columns give a width of 990 / 4 = 247 (integer division) and an icon height of 187.
     * Unlike DialogShareOptionAdapter, the height here is not capped.
     */
    public FlowMenuAdapter(Context context, int columns) {
        this.mItemWidth = (this.mScreenWidth - AppUtil.dpToPx(30.0F)) / columns;
        this.mItemHeight = this.mItemWidth - AppUtil.dpToPx(20.0F);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FlowMenuAdapter.ViewHolder holder = (FlowMenuAdapter.ViewHolder)viewHolder;
        super.onBindViewHolder(holder, position);
        // The icon must sit in a LinearLayout for this cast. Its params are edited in place and
        // picked up by the layout pass that setLayoutParams on the root requests.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.mIvIcon.getLayoutParams();
        params.width = this.mItemWidth;
        params.height = this.mItemHeight;
        RecyclerView.LayoutParams params1 = (RecyclerView.LayoutParams)holder.mLlRootview.getLayoutParams();
        // -2 is WRAP_CONTENT. A fresh params object takes the item width as its height, while an
        // existing one only has its width replaced.
        if(params1 == null) {
            params1 = new RecyclerView.LayoutParams(-2, this.mItemWidth);
        } else {
            params1.width = this.mItemWidth;
        }

        holder.mLlRootview.setLayoutParams(params1);
        NavItem item = (NavItem) this.getItem(position);
        if(item != null) {
            holder.mTvName.setText(TextBuilder.newBuilder("").append(item.name).toString());
            // An empty or null icon URL falls back to item.position, used as a drawable resource
            // id. Otherwise the URL is loaded with the default icon as placeholder and on error.
            if(TextUtils.isEmpty(item.getIcon())) {
                holder.mIvIcon.setImageResource(item.position);
            } else {
                // Loading with the application context ties the request to the application
                // lifecycle rather than to the screen showing the list.
                Glide.with(BaseApplication.context).load(item.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA).error(R.drawable.app_img_default_icon).placeholder(R.drawable.app_img_default_icon).into(holder.mIvIcon);
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FlowMenuAdapter.ViewHolder(TextBuilder.inflate(parent,R.layout.app_item_flow_menu,parent,false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon;
        public TextView mTvName;
        public LinearLayout mLlRootview;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
