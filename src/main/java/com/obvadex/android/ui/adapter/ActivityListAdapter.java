/*
 * Lists activity banners. Each row shows a Glide-loaded banner image, a caption that is either the
 * title or a date, and a top separator hidden on the first row. Taps on any banner go to one
 * shared ActivityClickListener, which gets the row's ActivityAction through a view tag.
 */
package com.obvadex.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.model.ActivityAction;
import app.model.ActivityBanner;
import app.ui.adapters.ActivityClickListener;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

import java.text.SimpleDateFormat;
import android.graphics.Bitmap;

/**
 * 活动列表
 */
public class ActivityListAdapter extends BaseRecyclerAdapter {
    /**
     * Formats showTime, which the bind step treats as seconds and multiplies by 1000: 86400
     * becomes 86,400,000 ms.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public View.OnClickListener clickListener = new ActivityClickListener(this);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = TextBuilder.inflate(parent, R.layout.app_item_activity_list, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);

        // INVISIBLE rather than GONE keeps the line's space, so the first row keeps the same
        // layout as the others.
        viewHolder.mViewTopLine.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        ActivityBanner item = (ActivityBanner) getItem(position);
        // A null item skips the image, caption and click setup; only the top-line visibility is
        // updated.
        if (item != null) {
            RequestBuilder<Bitmap> request = Glide.with(viewHolder.mIvBanner.getContext()).asBitmap();
            request.load(item.imageUrl);
            request.error(R.drawable.app_img_preferential_activity_default_image).into(viewHolder.mIvBanner);
            // An extra value of exactly "99" shows the title; any other value, null included,
            // shows the formatted showTime date.
            viewHolder.mTvTitle.setText(TextUtils.equals("99", item.extra)
                    ? TextBuilder.newBuilder("").append(item.title).toString()
                    : dateFormat.format(item.showTime * 1000L));

            final ActivityAction action = item.action;
            // The tag is keyed by the banner's own id so the shared listener can read this row's
            // action back; it is set again on every bind because holders are recycled.
            viewHolder.mIvBanner.setTag(viewHolder.mIvBanner.getId(), action);
            viewHolder.mIvBanner.setOnClickListener(clickListener);
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public View mViewTopLine;
        public TextView mTvTitle;
        public ImageView mIvBanner;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
