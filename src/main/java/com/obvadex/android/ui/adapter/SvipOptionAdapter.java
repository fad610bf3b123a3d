/*
 * Shows ProductItem options, one row each, and marks the row at selectedPosition as selected. Each
 * row displays the description, the current price, a struck-through original price, an optional
 * discount and a recommend badge. Its content layout stores its adapter position as a tag for the
 * one shared click listener created with this adapter.
 */
package com.obvadex.android.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.model.ProductItem;
import app.ui.adapters.SvipOptionClickListener;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

/**
 * 充值
 */
public class SvipOptionAdapter extends BaseRecyclerAdapter {

    /**
     * One instance handles clicks for every row.
     */
    public View.OnClickListener clickListener = new SvipOptionClickListener(this);
    /**
     * Starts at 0, so the first option shows as selected until this field changes and rows are
     * bound again.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(childViewHolder, position);

        ProductItem model = (ProductItem) getItem(position);
        // Set before the null check, so the selection follows position even for a null item.
        childViewHolder.mLayoutContent.setSelected(position == selectedPosition);
        if (model != null) {
            childViewHolder.mIvRecommend.setVisibility(model.recommended ? View.VISIBLE : View.GONE);
            childViewHolder.mTvTitle.setText(model.description);
            TextBuilder.setText(TextBuilder.newBuilder(""), model.originalPrice, childViewHolder.mTvOldPrice);
            // When getDiscount() returns null or empty text the label is GONE; a null still prints
            // as "null" on the next line but stays hidden.
            childViewHolder.mTvPercent.setVisibility(TextUtils.isEmpty(model.getDiscount()) ? View.GONE : View.VISIBLE);
            childViewHolder.mTvPercent.setText(model.getDiscount() + "");
            TextBuilder.setText(TextBuilder.newBuilder(""), model.money, childViewHolder.mTvPrice);
            // setFlags replaces the paint's whole flag set with the strike-through flag rather
            // than adding it to the existing flags.
            childViewHolder.mTvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The tag is the position at bind time, boxed as an Integer and keyed by the layout's
            // resource id, as setTag(int, Object) requires.
            childViewHolder.mLayoutContent.setTag(childViewHolder.mLayoutContent.getId(), position);
            childViewHolder.mLayoutContent.setOnClickListener(clickListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildViewHolder(TextBuilder.inflate(parent, R.layout.app_item_svip_options, parent, false));
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout mLayoutContent;
        public TextView mTvTitle;
        public TextView mTvPercent;
        public TextView mTvPrice;
        public TextView mTvOldPrice;
        public ImageView mIvRecommend;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
