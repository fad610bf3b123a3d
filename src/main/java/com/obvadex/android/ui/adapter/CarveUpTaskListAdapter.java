/*
 * Lists the tasks that earn points. Each row shows an HTML title, a bonus description, a progress
 * line and an operate button whose background and text colour depend on taskState. Button taps go
 * to one shared CarveUpTaskClickListener, which gets the row position through the button's tag.
 * Icons load into a CarveUpTaskIconCallback built from the adapter and the holder, not directly
 * into the ImageView.
 */
package com.obvadex.android.ui.adapter;

import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.init.AppUtil;
import app.model.RuleTaskItem;
import app.ui.adapters.CarveUpTaskClickListener;
import app.ui.adapters.CarveUpTaskIconCallback;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

/**
 * 赚积分任务列表
 */
public class CarveUpTaskListAdapter extends BaseRecyclerAdapter {
    /**
     * The icon size, 37 dp converted to pixels. It is set in onCreateViewHolder, so it holds a
     * value before any row binds, and it is kept on the adapter that the icon target receives.
     */
    public int iconSize;

    /**
     * 操作按钮事件
     */
    public View.OnClickListener operateClickListener = new CarveUpTaskClickListener(this);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        iconSize = AppUtil.dpToPx(37.0F);
        View view = TextBuilder.inflate(parent, R.layout.app_item_carve_up_task, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        RuleTaskItem item = (RuleTaskItem) getItem(position);

        // Only the last row hides its divider: with 5 items, position 4 is GONE and positions 0 to
        // 3 are VISIBLE.
        viewHolder.mViewDivider.setVisibility(position == (getItemCount() - 1) ? View.GONE : View.VISIBLE);
        if (item != null) {
            viewHolder.mTvTitle.setText(Html.fromHtml(TextBuilder.newBuilder("").append(item.getTaskTitle()).toString()));
            viewHolder.mTvDesc.setText(TextBuilder.newBuilder("").append(item.getBonusDesc()).toString());
            viewHolder.mTvOperate.setText(TextBuilder.newBuilder("").append(item.getTaskStateDesc()).toString());
            viewHolder.mTvTaskProgress.setText(Html.fromHtml(TextBuilder.newBuilder("").append(item.getTitle()).toString()));
            // States 0 and 1 get the active selector and the common_c3 text colour; any other
            // state gets the disabled background and white text, but the button still gets its
            // click listener.
            viewHolder.mTvOperate.setBackgroundResource((item.taskState == 1 || item.taskState == 0)
                    ? R.drawable.app_selector_caver_up_task_item
                    : R.drawable.app_bg_carve_up_task_item_disable);
            viewHolder.mTvOperate.setTextColor(viewHolder.mTvOperate.getContext().getResources().getColor(
                    (item.taskState == 1 || item.taskState == 0) ? R.color.common_c3 : R.color.common_white));

            // The tag holds the position at bind time, so the listener sees a stale value if rows
            // move without being bound again.
            viewHolder.mTvOperate.setTag(position);
            viewHolder.mTvOperate.setOnClickListener(operateClickListener);
            //加载图标
            RequestBuilder<Bitmap> request = Glide.with(viewHolder.mIvIcon.getContext()).asBitmap();
            request.load(item.getImageUrl());
            // Loads into a custom target built from this adapter and the holder instead of into
            // mIvIcon directly.
            request.into(new CarveUpTaskIconCallback(this, viewHolder));
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon;
        public TextView mTvOperate;
        public TextView mTvTitle;
        public TextView mTvDesc;
        public View mViewDivider;
        public TextView mTvTaskProgress;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
