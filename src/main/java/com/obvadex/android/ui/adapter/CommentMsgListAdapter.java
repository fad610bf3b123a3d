/*
 * Binds CommentItem records to rows inflated from a shared message layout. onCreateViewHolder
 * inflates the row and the holder looks up its views once. For each non-null item,
 * onBindViewHolder fills the avatar, name, time, answering text and the optional own-comment
 * section, setting each view every time so a recycled row shows only the current item.
 */
package com.obvadex.android.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.LinkTextView;

import app.base.BaseRecyclerAdapter;
import app.model.CommentItem;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Rows of the "comment messages" tab: who answered, when, the answer, and below it the user's own
 * comment it answers. A row tap is handled by CommentMsgTabFragment (the item's action). Uses the
 * personal message row layout.
 */
public class CommentMsgListAdapter extends BaseRecyclerAdapter<CommentItem, RecyclerView.ViewHolder> {

    /**
     * One formatter per adapter, with minute precision in the device's default time zone; a
     * createTime of 0 or less shows an empty time.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static class CommentMsgViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView nameView;
        public TextView timeView;
        public LinkTextView msgView;
        public View lineView;
        public TextView detailView;

        /**
         * The row layout must hold each id with the matching view type, or a cast fails or the
         * field stays null.
         */
        public CommentMsgViewHolder(View itemView) {
            super(itemView);
            this.logoView = (ImageView) itemView.findViewById(R.id.iv_logo);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.msgView = (LinkTextView) itemView.findViewById(R.id.tv_msg);
            this.lineView = itemView.findViewById(R.id.view_line);
            this.detailView = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentMsgViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_personal_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentMsgViewHolder holder = (CommentMsgViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        CommentItem item = getItem(position);
        // A null item returns after the base binding and before any view is set.
        if (item == null) {
            return;
        }
        // The default head drawable shows while loading and replaces an icon that fails to load;
        // DATA caches the fetched source bytes on disk.
        Glide.with(holder.itemView.getContext()).load(item.icon).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default)
                .into(holder.logoView);
        holder.nameView.setText(item.userName);
        // createtime is in seconds.
        holder.timeView.setText(item.createTime > 0 ? dateFormat.format(new Date(item.createTime * 1000)) : "");
        String reply = item.commentInfo != null ? item.commentInfo.content : null;
        // Null and empty replies both clear the text; anything else is parsed as HTML.
        holder.msgView.setText(TextUtils.isEmpty(reply) ? "" : Html.fromHtml(reply));
        String own = item.myCommentInfo != null ? item.myCommentInfo.content : null;
        // The divider and the detail are shown or hidden together, keyed only on the own comment's
        // text.
        if (TextUtils.isEmpty(own)) {
            holder.lineView.setVisibility(View.GONE);
            holder.detailView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.detailView.setVisibility(View.VISIBLE);
            // The prefix sits inside the HTML string, so the own comment's markup is parsed along
            // with it.
            holder.detailView.setText(Html.fromHtml("我的评论：" + own));
        }
    }
}
