/*
 * Shows a list of images, one per Comment item, each loaded with Glide into the row's icon and
 * made clickable. The bound icon carries its Comment as a tag keyed by its own id, and one click
 * listener built with this adapter serves every row, so the item is found from the tapped view.
 */
package com.obvadex.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseApplication;

import app.base.BaseRecyclerAdapter;
import app.model.Comment;
import app.ui.adapters.Home3cClassClickListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;

public class Home3cClassListAdapter extends BaseRecyclerAdapter {

    public View.OnClickListener clickListener = new Home3cClassClickListener(this);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        // The cast requires every item to be a Comment; any other type throws ClassCastException.
        Comment comment = (Comment) getItem(position);
        if (comment != null) {
            // Glide is tied to the application context here, so the request is not paused or
            // cleared with an activity's lifecycle.
            Glide.with(BaseApplication.context)
                    .load(comment.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_img_default_image)
                    .into(viewHolder.mIvIcon);
            // Null items skip this block and keep the image, tag and listener left by the last
            // item bound to the recycled holder.
            viewHolder.mIvIcon.setTag(viewHolder.mIvIcon.getId(), comment);
            viewHolder.mIvIcon.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_home_3c_class, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView mIvIcon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
