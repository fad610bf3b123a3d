/*
 * Lists ActivityBanner2 entries as welfare rows with an icon, an HTML-formatted title and
 * description, and a divider under every row except the last. onCreateViewHolder inflates the row
 * and binds its views. onBindViewHolder fills the row from the item at its position.
 */
package com.obvadex.android.ui.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.model.ActivityBanner2;
import app.util.TextBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

/**
 * <pre>
 *     desc   : 平台首页-我的-福利 适配器
 * </pre>
 */

public class HomeMineWelfareEntranceAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HomeMineWelfareEntranceAdapter.ViewHolder holder = (HomeMineWelfareEntranceAdapter.ViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        ActivityBanner2 data = (ActivityBanner2) getItem(position);
        // This runs outside the null check, so even a row with no item gets the right divider.
        // With 4 items, position 3 hides the divider and positions 0 to 2 show it.
        holder.mViewDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE); // 分割线控制
        if (data != null) {
            // The value of data.getIndex() serves as both the placeholder while loading and the
            // image shown if the load fails. DiskCacheStrategy.DATA keeps the downloaded source
            // bytes in the disk cache.
            Glide.with(holder.mIvIcon.getContext())
                    .load(data.icon)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(data.getIndex())
                    .error(data.getIndex())
                    .into(holder.mIvIcon);
            // Html.fromHtml renders markup in the title and description as styled text instead of
            // showing the tags literally.
            holder.mTvTitle.setText(Html.fromHtml(data.title));
            holder.mTvDesc.setText(Html.fromHtml(data.desc));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeMineWelfareEntranceAdapter.ViewHolder(TextBuilder.inflate(parent, R.layout.app_item_home_mine_welfare_entrance, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon; // 图片
        public TextView mTvTitle; // 标题
        public TextView mTvDesc; // 描述
        public View mViewDivider; // 分割线

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
