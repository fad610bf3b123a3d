/*
 * Shows a list of TaskInfo entries as rounded rows, each with an icon, title, intro, state text
 * and an optional red dot. onCreateViewHolder inflates one row layout, and the ChildViewHolder
 * constructor fills its view fields through Butter Knife. onBindViewHolder then copies the item at
 * the given position into those views. For entries whose action id is 103, 308 or 312, the red-dot
 * flag stored on the TaskInfo itself is overwritten from RedDotManager every time the row is
 * bound.
 */
package com.obvadex.android.ui.adapter;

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
import app.model.ActivityAction;
import app.model.TaskInfo;
import app.navigation.RedDotManager;
import android.graphics.Bitmap;

public class MakeMoneyOptionListAdapter extends BaseRecyclerAdapter {

    public MakeMoneyOptionListAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        TaskInfo item = (TaskInfo) getItem(position);
        // Rounded corners follow the position: with three items, row 0 gets the top-corner
        // background, row 1 the plain one and row 2 the bottom-corner one. With a single item,
        // position 0 is both first and last, and the first test wins, so it gets the top-corner
        // background.
        viewHolder.mLayoutContent.setBackgroundResource(position == 0 ? R.drawable.app_selector_item_bg_top_corner :
                position == getItemCount() - 1 ? R.drawable.app_selector_item_bg_bottom_corner : R.drawable.app_selector_item_bg);
        // A null item leaves the icon, texts and dot as an earlier binding of this recycled holder
        // left them; only the background is updated.
        if (item != null) {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(viewHolder.mIvIcon.getContext()).asBitmap();
            requestBuilder.load(item.imgUrl);
            // The default activity image replaces the icon only when the load fails.
            requestBuilder.error(R.drawable.app_img_preferential_activity_default_image).into(viewHolder.mIvIcon);
            TextBuilder.setText(TextBuilder.newBuilder(""), item.taskDesc, viewHolder.mTvIntro);
            TextBuilder.setText(TextBuilder.newBuilder(""), item.taskTitle, viewHolder.mTvTitle);
            TextBuilder.setText(TextBuilder.newBuilder(""), item.stateDesc, viewHolder.mTvState);
            ActivityAction actObj = item.actObj;
            // Entries without an action object, or with any other action id, keep the isRed value
            // they already carry.
            if (actObj != null) {
                // Entries bound to these actions take their red-dot flag from the matching red-dot type
                switch (actObj.actionId) {
                    case 103:
                        item.isRed = (RedDotManager.getInstance().hasNewRedDot(31) ? 1 : 0);
                        break;
                    case 308:
                        item.isRed = (RedDotManager.getInstance().hasNewRedDot(32) ? 1 : 0);
                        break;
                    case 312:
                        item.isRed = (RedDotManager.getInstance().hasNewRedDot(33) ? 1 : 0);
                        break;
                }
            }
            // Only the value 1 shows the dot. Any other value, such as 0, hides it with GONE, so
            // it takes no space.
            viewHolder.mIvRedDot.setVisibility(item.isRed == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this one layout.
        return new ChildViewHolder(TextBuilder.inflate(parent, R.layout.app_item_make_money_option_list, parent, false));
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {

        public View mLayoutContent;

        public ImageView mIvIcon;

        public ImageView mIvRedDot;

        public TextView mTvTitle;

        public TextView mTvIntro;

        public TextView mTvState;

        public ChildViewHolder(View itemView) {
            super(itemView);
            // Binding runs in the constructor, so the fields are set before onBindViewHolder reads
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
