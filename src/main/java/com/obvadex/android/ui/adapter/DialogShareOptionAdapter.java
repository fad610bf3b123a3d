/*
 * Lays out share options as equal-width cells of a grid whose column count is given at
 * construction. The constructor derives one cell width and one icon height from the screen width.
 * onBindViewHolder applies those sizes to each recycled row before filling in the CountedLabel's
 * text and image, so every cell gets the same dimensions whatever it last showed.
 */
package com.obvadex.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.model.CountedLabel;
import app.base.BaseRecyclerAdapter;
import app.init.AppUtil;
import app.util.TextBuilder;

public class DialogShareOptionAdapter  extends BaseRecyclerAdapter {
    public int mItemWidth;
    public int mItemHeight;
    public int mScreenWidth =  AppUtil.getScreenSize()[0];
    /**
     * Width is the screen minus 30 dp, divided by spanCount, so spanCount must not be 0. The icon
     * height is the width minus 30 dp, capped at a quarter of that space minus 30 dp. Example: a
     * screen 1080 px wide with dpToPx(30) returning 90 gives 990 px; with spanCount 5 the width is
     * 198 and the height 108, under the cap of 247 - 90 = 157. With spanCount 2 the width is 495,
     * and the height 405 is capped to 157.
     */
    public DialogShareOptionAdapter(Context context, int spanCount) {
        this.mItemWidth = (this.mScreenWidth- AppUtil.dpToPx(30.0F)) / spanCount;
        int maxMargin = (this.mScreenWidth- AppUtil.dpToPx(30.0F)) / 4 -  AppUtil.dpToPx(30.0F);
        this.mItemHeight = this.mItemWidth -  AppUtil.dpToPx(30.0F);
        this.mItemHeight = this.mItemHeight <= maxMargin ? this.mItemHeight : maxMargin;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        // The cast requires the icon's parent to be a LinearLayout. The params are changed in
        // place, and the setLayoutParams call on the root below requests the layout pass that
        // applies them.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)holder.mIvIcon.getLayoutParams();
        params.width = this.mItemWidth;
        params.height = this.mItemHeight;
        RecyclerView.LayoutParams params1 = (RecyclerView.LayoutParams)holder.mLlRootview.getLayoutParams();
        // -2 is WRAP_CONTENT. A root without params gets a wrap-content width and a height equal
        // to the item width. An existing one keeps its height and only has its width set.
        if(params1 == null) {
            params1 = new RecyclerView.LayoutParams(-2, this.mItemWidth);
        } else {
            params1.width = this.mItemWidth;
        }

        holder.mLlRootview.setLayoutParams(params1);
        CountedLabel item = (CountedLabel) this.getItem(position);
        // A null item leaves the previous text and image in the recycled view. Otherwise
        // item.count is passed as a drawable resource id.
        if(item != null) {
            TextBuilder.setText(TextBuilder.newBuilder(""), item.label, holder.mTvName);
            holder.mIvIcon.setImageResource(item.count);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(TextBuilder.inflate(parent,R.layout.app_item_dialog_share,parent,false));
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
