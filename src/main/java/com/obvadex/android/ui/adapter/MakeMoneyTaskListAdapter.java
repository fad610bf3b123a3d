/*
 * Shows RuleTaskItem tasks as rows with an icon, a combined title, a description, a bonus text and
 * an operate button. The button's look depends on the task state. Every row's button shares one
 * MakeMoneyTaskClickListener created with this adapter, and the row position is written into the
 * button's tag on each bind. The icon is loaded through a TaskIconTarget that receives the adapter
 * and the holder. iconSize is computed when a holder is created, so it is set before any row is
 * bound.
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

import app.util.TextBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.base.BaseRecyclerAdapter;
import app.community.RewardPresenter;
import app.init.AppUtil;
import app.model.RuleTaskItem;
import app.ui.adapters.MakeMoneyTaskClickListener;
import app.ui.adapters.TaskIconTarget;

public class MakeMoneyTaskListAdapter extends BaseRecyclerAdapter {

    /**
     * Presenter passed in by the constructor and exposed publicly; nothing in this class reads it.
     */
    public RewardPresenter callback;
    /**
     * Single listener instance shared by all rows; the only per-row data on a button is the
     * position tag set during binding.
     */
    public View.OnClickListener operateClickListener = new MakeMoneyTaskClickListener(this);
    /**
     * Pixel size for 17 dp, set in onCreateViewHolder.
     */
    public int iconSize;

    public MakeMoneyTaskListAdapter(RewardPresenter callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        RuleTaskItem item = (RuleTaskItem) getItem(position);
        if (item != null) {
            // Title is built as "taskTitle (title)", for example "Sign in (Daily)", then passed
            // through Html.fromHtml, so markup in either part is rendered rather than shown
            // literally.
            viewHolder.mTvTitle.setText(Html.fromHtml(TextBuilder.newBuilder("")
                    .append(item.getTaskTitle())
                    .append(" (")
                    .append(item.getTitle())
                    .append(")")
                    .toString()));
            TextBuilder.setText(TextBuilder.newBuilder(""), item.taskDesc, viewHolder.mTvDesc);
            viewHolder.mTvOperate.setText(TextBuilder.newBuilder("").append(item.getTaskStateDesc()).toString());
            // States 0 and 1 get the active selector background and selector text color; any other
            // state gets the gray disabled background with white text. This condition and the one
            // on the next line must change together.
            viewHolder.mTvOperate.setBackgroundResource((item.taskState == 1 || item.taskState == 0) ?
                    R.drawable.app_selector_btn_corner_14 : R.drawable.app_bg_btn_disable_gray_solid);
            viewHolder.mTvOperate.setTextColor(viewHolder.mTvOperate.getContext().getResources().getColor((item.taskState == 1 ||
                    item.taskState == 0) ? R.color.app_selector_common_btn_text : R.color.common_white));
            viewHolder.mTvIntegrals.setText(TextBuilder.newBuilder("").append(item.getBonusDesc()).toString());
            // The tag is rewritten on every bind, so a recycled button carries its current
            // position and not the one from an earlier row.
            viewHolder.mTvOperate.setTag(position);
            viewHolder.mTvOperate.setOnClickListener(operateClickListener);
            RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(viewHolder.mIvIcon.getContext()).asBitmap();
            bitmapRequestBuilder.load(item.getImageUrl());
            // No placeholder or error image is set here; the bitmap goes to TaskIconTarget instead
            // of directly into the ImageView.
            bitmapRequestBuilder.into(new TaskIconTarget(this, viewHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // dpToPx is run again on every holder creation; the result is the same each time.
        iconSize = AppUtil.dpToPx(17.0F);
        return new ChildViewHolder(TextBuilder.inflate(parent, R.layout.app_item_make_money_task, parent, false));
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        public ImageView mIvIcon;

        public TextView mTvTitle;

        public TextView mTvDesc;

        public TextView mTvIntegrals;

        public TextView mTvOperate;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
