/*
 * Lists an item's activities, each as a title plus an optional colored label. onBindViewHolder
 * fills the title, then either tints the label's background to the color string carried by the
 * label, restores the default label background, or blanks the label text when there is no label. A
 * null item leaves the recycled row as it was.
 */
package com.obvadex.android.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.model.TagInfo;
import app.model.ActivityItem;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

public class GameActivityListAdapter extends BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChildViewHolder holder = (ChildViewHolder)viewHolder;
        super.onBindViewHolder(holder, position);
        ActivityItem activity = (ActivityItem) this.getItem(position);
        if(activity != null) {
            // Renders the divider view in software on every bind.
            holder.mViewDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            TextBuilder.setText(TextBuilder.newBuilder(""), activity.title, holder.mTvTitle);
            TagInfo label = activity.label;
            if(label != null) {
                TextBuilder.setText(TextBuilder.newBuilder(""), label.text, holder.mTvLabel);
                // A non-empty color is parsed and applied to a mutated copy of the label
                // background, so other views sharing that drawable keep their color.
                if(!TextUtils.isEmpty(label.color)) {
                    // An unrecognized color string, or a background that is not a
                    // GradientDrawable, throws here. The stack trace is printed, and the label
                    // keeps whatever background it had.
                    try {
                        ((GradientDrawable)holder.mTvLabel.getBackground().mutate()).setColor(Color.parseColor(label.color));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Restoring the default drawable also undoes a tint left by an earlier bind of
                    // this recycled view.
                    holder.mTvLabel.setBackground(holder.mTvLabel.getContext().getDrawable(R.drawable.app_bg_activity_label));
                }
            } else {
                // Without a label, only the text is cleared, and any tinted background from a
                // previous bind stays.
                holder.mTvLabel.setText("");
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(TextBuilder.inflate(parent,R.layout.app_item_gamedetail_activitys,parent,false));
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvLabel;
        public TextView mTvTitle;
        public View mViewDivider;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
