package com.obvadex.android.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.game.task.CommentPostRequest;
import app.init.AppUtil;
import app.model.CommentInfo;
import app.navigation.PageNavigator;
import app.ui.adapters.CommentActionListener;
import app.ui.adapters.CommentDeleteCallback;
import app.ui.adapters.CommentInfoRequest;
import app.ui.adapters.CommentPraiseCallback;
import app.ui.adapters.CommentPraiseRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Comment rows: game/tool reviews, news and strategy comments, the user's own comments, and the
 * main comment and replies of the comment detail screen. Clicks on the avatar, the praise and
 * reply counts, "all replies", delete and the rules link go to CommentActionListener, which finds
 * the row's comment in the R.id.common_item_id tag.
 */
public class CommentListAdapter extends BaseRecyclerAdapter<CommentInfo, RecyclerView.ViewHolder> {

    /**
     * What the list shows; the first argument of the constructor. The four source types equal the
     * CommentPostRequest types, the value getSourceType passes on.
     */
    public static final int TYPE_GAME = 1;
    public static final int TYPE_STRATEGY = 2;
    public static final int TYPE_NEWS = 3;
    public static final int TYPE_TOOL = 4;
    /**
     * The comments of one user (MyCommentsActivity).
     */
    public static final int TYPE_COMMENT = 5;
    /**
     * The replies below a comment on the comment detail screen.
     */
    public static final int STYLE_REPLY = 6;
    /**
     * The main comment at the top of the comment detail screen.
     */
    public static final int STYLE_DETAIL = 7;

    /**
     * How CommentActionListener treats a row. MODE_APP_INFO rows show the commented app instead
     * of the user; the three comment modes are comments rather than game reviews (delete text),
     * MODE_INFO_COMMENT also shows the news rules.
     */
    public static final int MODE_GAME_COMMENT = 0;
    public static final int MODE_APP_INFO = 1;
    public static final int MODE_INFO_COMMENT = 2;
    public static final int MODE_NEWS_COMMENT = 3;
    public static final int MODE_ARTICLE_COMMENT = 4;

    public int type;
    public int mode;
    /**
     * Id of the commented content (app, news, strategy), or of the main comment for STYLE_REPLY;
     * null for TYPE_COMMENT.
     */
    public String sourceId;
    public CommentActionListener actionListener;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public CommentListAdapter(int type, String sourceId) {
        this.type = type;
        this.sourceId = sourceId;
        switch (type) {
            case TYPE_COMMENT:
                mode = MODE_APP_INFO;
                break;
            case TYPE_NEWS:
                mode = MODE_INFO_COMMENT;
                break;
            case TYPE_STRATEGY:
                mode = MODE_ARTICLE_COMMENT;
                break;
            case STYLE_REPLY:
                mode = MODE_NEWS_COMMENT;
                break;
            default:
                mode = MODE_GAME_COMMENT;
                break;
        }
        actionListener = new CommentActionListener(this);
    }

    /**
     * Comment type for the comment detail and send-comment screens. Lists that do not belong to
     * one content type (own comments, comment detail) use the game type.
     */
    public int getSourceType() {
        switch (type) {
            case TYPE_STRATEGY:
                return CommentPostRequest.TYPE_2;
            case TYPE_NEWS:
                return CommentPostRequest.TYPE_3;
            case TYPE_TOOL:
                return CommentPostRequest.TYPE_4;
            default:
                return CommentPostRequest.TYPE_1;
        }
    }

    @Override
    public String getKey(CommentInfo item) {
        return item == null ? null : item.commentId;
    }

    public int getCommentIndex(String commentId) {
        return indexOf(commentId);
    }

    public void addItem(CommentInfo comment) {
        add(comment);
        notifyDataSetChanged();
    }

    /**
     * Drops a deleted comment from the list.
     */
    public void removeComment(CommentInfo comment) {
        if (comment != null) {
            removeItem(comment.commentId);
            notifyDataSetChanged();
        }
    }

    /**
     * Sends the praise; CommentPraiseCallback updates the row.
     */
    public void praiseComment(String commentId) {
        PageNavigator.applySchedulers(new CommentPraiseRequest(this, commentId))
                .subscribe(new CommentPraiseCallback(this, commentId));
    }

    /**
     * Sends the delete (cmd 90306); CommentDeleteCallback removes the row.
     */
    public void deleteComment(CommentInfo comment) {
        PageNavigator.applySchedulers(new CommentInfoRequest(this, comment))
                .subscribe(new CommentDeleteCallback(this, comment));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        CommentInfo comment = getItem(position);
        if (comment == null) {
            return;
        }
        Context context = holder.itemView.getContext();

        // Avatar and name: the commented app in MODE_APP_INFO rows, otherwise the author.
        String name;
        String icon;
        if (mode == MODE_APP_INFO && comment.appInfo != null) {
            name = comment.appInfo.appName;
            icon = comment.appInfo.icon;
        } else if (comment.userInfo != null) {
            name = comment.userInfo.nickName;
            icon = comment.userInfo.headUrl;
        } else {
            name = "";
            icon = null;
        }
        holder.nameView.setText(name);
        Glide.with(context).load(icon).diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default)
                .into(holder.headView);
        holder.timeView.setText(comment.createTime > 0 ? dateFormat.format(new Date(comment.createTime * 1000)) : "");
        holder.scoreView.setText(comment.getScore());
        holder.scoreView.setVisibility(TextUtils.isEmpty(comment.getScore()) ? View.GONE : View.VISIBLE);

        // A reply to another reply names the user it answers.
        String content = comment.content == null ? "" : comment.content;
        if (!TextUtils.isEmpty(comment.toUserName)) {
            content = "回复 " + comment.toUserName + "：" + content;
        }
        holder.contentView.setText(Html.fromHtml(content));

        // Reply preview (up to two) with the link to all replies; not on the detail screen,
        // which lists the replies itself.
        holder.repliesLayout.removeAllViews();
        boolean showReplies = type != STYLE_DETAIL && type != STYLE_REPLY
                && comment.replies != null && comment.replies.size() > 0;
        if (showReplies) {
            for (int i = 0; i < comment.replies.size() && i < 2; i++) {
                CommentInfo reply = comment.replies.get(i);
                TextView replyView = new TextView(context);
                replyView.setTextColor(context.getResources().getColor(R.color.common_w2));
                String replyName = reply.userInfo != null ? reply.userInfo.nickName : "";
                replyView.setText(replyName + "：" + (reply.content == null ? "" : reply.content));
                holder.repliesLayout.addView(replyView);
            }
        }
        holder.repliesLayout.setVisibility(showReplies ? View.VISIBLE : View.GONE);
        holder.allReplyView.setText("查看全部" + comment.replyCount + "条回复");
        holder.allReplyView.setVisibility(type != STYLE_DETAIL && type != STYLE_REPLY && comment.replyCount > 0 ? View.VISIBLE : View.GONE);

        // Rules link for featured comments, delete for the user's own ones.
        holder.pointView.setVisibility(comment.isGreat == 1 ? View.VISIBLE : View.GONE);
        holder.deleteView.setVisibility(comment.canOperate == 1 ? View.VISIBLE : View.GONE);
        holder.praiseNumView.setText(comment.isPraised == 1 ? "已赞 " + comment.praiseCount : "赞 " + comment.praiseCount);
        holder.praiseNumView.setTextColor(context.getResources().getColor(comment.isPraised == 1 ? R.color.common_c1 : R.color.common_w3));
        holder.commentNumView.setText("回复 " + comment.replyCount);
        // No reply button on a reply.
        holder.commentNumView.setVisibility(type == STYLE_REPLY ? View.GONE : View.VISIBLE);

        View[] clickViews = {holder.headView, holder.allReplyView, holder.praiseNumView, holder.commentNumView,
                holder.deleteView, holder.pointView};
        for (View view : clickViews) {
            view.setTag(R.id.common_item_id, comment);
            view.setOnClickListener(actionListener);
        }
    }

    /**
     * Row views, built in code. The clickable views carry the ids CommentActionListener switches
     * on.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView headView;
        public TextView nameView;
        public TextView timeView;
        public TextView scoreView;
        public TextView contentView;
        public LinearLayout repliesLayout;
        public TextView allReplyView;
        public TextView pointView;
        public TextView deleteView;
        public TextView praiseNumView;
        public TextView commentNumView;

        public CommentViewHolder(Context context) {
            super(new LinearLayout(context));
            int padding = AppUtil.dpToPx(12);
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            LinearLayout top = new LinearLayout(context);
            top.setOrientation(LinearLayout.HORIZONTAL);
            top.setGravity(Gravity.CENTER_VERTICAL);
            headView = new ImageView(context);
            headView.setId(R.id.iv_userhead);
            headView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int headSize = AppUtil.dpToPx(36);
            top.addView(headView, new LinearLayout.LayoutParams(headSize, headSize));
            LinearLayout names = new LinearLayout(context);
            names.setOrientation(LinearLayout.VERTICAL);
            names.setPadding(padding / 2, 0, 0, 0);
            nameView = newText(context, R.color.common_w1);
            nameView.setId(R.id.tv_nickname);
            names.addView(nameView);
            timeView = newText(context, R.color.common_w3);
            timeView.setId(R.id.tv_time);
            names.addView(timeView);
            top.addView(names, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            scoreView = newText(context, R.color.common_c1);
            scoreView.setId(R.id.tv_score);
            top.addView(scoreView);
            root.addView(top);

            contentView = newText(context, R.color.common_w1);
            contentView.setId(R.id.tv_content);
            contentView.setPadding(0, padding / 2, 0, padding / 2);
            root.addView(contentView);

            repliesLayout = new LinearLayout(context);
            repliesLayout.setOrientation(LinearLayout.VERTICAL);
            root.addView(repliesLayout);
            allReplyView = newText(context, R.color.common_c3);
            allReplyView.setId(R.id.tv_all_reply);
            root.addView(allReplyView);

            LinearLayout bottom = new LinearLayout(context);
            bottom.setOrientation(LinearLayout.HORIZONTAL);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            bottom.setPadding(0, padding / 2, 0, 0);
            pointView = newText(context, R.color.common_c1);
            pointView.setId(R.id.tv_point);
            pointView.setText("优质评价");
            bottom.addView(pointView);
            deleteView = newText(context, R.color.common_w3);
            deleteView.setId(R.id.tv_delete);
            deleteView.setText("删除");
            deleteView.setPadding(padding, 0, 0, 0);
            bottom.addView(deleteView);
            bottom.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            praiseNumView = newText(context, R.color.common_w3);
            praiseNumView.setId(R.id.layout_praise_num);
            bottom.addView(praiseNumView);
            commentNumView = newText(context, R.color.common_w3);
            commentNumView.setId(R.id.layout_comment_num);
            commentNumView.setPadding(padding, 0, 0, 0);
            bottom.addView(commentNumView);
            root.addView(bottom);
        }

        public static TextView newText(Context context, int colorRes) {
            TextView view = new TextView(context);
            view.setTextColor(context.getResources().getColor(colorRes));
            return view;
        }
    }
}
