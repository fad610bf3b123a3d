/*
 * Fills coupon rows in a RecyclerView from CouponInfo items. One state number, passed to the
 * constructor, drives the background, the give button's visibility and the icon image for every
 * row. onCreateViewHolder inflates the row and records the parent's context, which
 * onBindViewHolder reads later. onBindViewHolder copies amounts, texts and time from the coupon
 * into the holder's views and attaches a single shared click listener to the give button. getKey
 * gives the base adapter an identity for each coupon.
 */
package com.obvadex.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.model.CouponInfo;
import app.community.GiftCouponPresenter;
import app.ui.adapters.CouponDetailClickListener;
import app.base.BaseRecyclerAdapter;
import app.init.AppUtil;
import app.util.TextBuilder;

public class CouponListAdapter  extends BaseRecyclerAdapter {
    public Context mContext;
    /**
     * A single listener instance, built with a reference to this adapter, is reused by every row's
     * give button.
     */
    public View.OnClickListener mGiveClickListener = new CouponDetailClickListener(this);
    public GiftCouponPresenter mCallback;
    public int mCouponState;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CouponListAdapter.AppViewHolder holder = (CouponListAdapter.AppViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        holder.mIvIcon.setVisibility(View.GONE);
        // The coin label's color is set before the value label, because the next line copies the
        // coin label's resulting color list. mContext is read only when the state is not 0, and
        // onCreateViewHolder has always stored it before any holder reaches this method.
        holder.mTvCoin.setTextColor((this.mCouponState == 0 ? holder.mTvCoin.getResources() :
                this.mContext.getResources()).getColor(R.color.common_white));
        holder.mTvValue.setTextColor(holder.mTvCoin.getTextColors());
        // State 0 selects the unused-coupon background. Any other value, for example 2, selects
        // the used one.
        holder.mLayoutContainer.setBackgroundResource(this.mCouponState == 0 ? R.drawable.app_bg_coupon_unused : R.drawable.app_bg_coupon_used);
        CouponInfo couponDetail = (CouponInfo) this.getItem(position);
        // Only states 1 and 2 assign an icon image. State 0 or any other value leaves whatever
        // image the recycled view already held.
        switch(this.mCouponState) {
            case 1:
                holder.mIvIcon.setImageResource(R.drawable.app_img_used);
                break;
            case 2:
                holder.mIvIcon.setImageResource(R.drawable.app_img_past_time);
        }

        // The give button shows only for state 0, matching the unused background chosen above.
        holder.mBtnGive.setVisibility(this.mCouponState == 0 ? View.VISIBLE : View.GONE);
        holder.mTvValue.setText(AppUtil.formatYuan(couponDetail.quota));
        holder.mTvLimit.setText(String.format("", new Object[]{AppUtil.formatYuan(couponDetail.quotaLevel)}));
        holder.mTvTitle.setText(couponDetail.content);
        TextBuilder.setText(TextBuilder.newBuilder(""), couponDetail.introduction, holder.mTvContent);
        holder.mTvTime.setText(couponDetail.timeString);
        holder.mTvRange.setText(couponDetail.getAppName() == null ? "" : (couponDetail.shareInfo == null ? "" : "") + couponDetail.getAppName());
        // Because the listener is shared, the coupon stored as the button's tag is the only
        // per-row data placed on the button.
        holder.mBtnGive.setTag(couponDetail);
        holder.mBtnGive.setOnClickListener(this.mGiveClickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is overwritten on every holder creation. Holders are always created before
        // they are bound, so onBindViewHolder never sees it unset.
        this.mContext = parent.getContext();
        return new CouponListAdapter.AppViewHolder(TextBuilder.inflate(parent,R.layout.app_item_coupon,parent,false));
    }

    @Override
    public String getKey(Object o) {
        CouponInfo info = (CouponInfo)o;
        // A null item maps to a null key. Otherwise the value returned by getCoupon is the key.
        return info != null ? info.getCoupon() : null;
    }

    /**
     * couponState applies to all rows alike, and 0 is the only value that shows the give button.
     */
    public CouponListAdapter(GiftCouponPresenter GifCallback, int couponState) {
        this.mCallback = GifCallback;
        this.mCouponState = couponState;
    }


    public class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvCoin;
        public TextView mTvValue;
        public TextView mTvLimit;
        public ImageView mIvIcon;
        public TextView mTvTitle;
        public TextView mTvContent;
        public TextView mTvRange;
        public TextView mTvTime;
        public Button mBtnGive;
        public LinearLayout mLayoutContainer;

        public AppViewHolder(View view) {
            super(view);
            // Runs CouponListAdapter$AppViewHolder_ViewBinding, which fills all ten view fields
            // before the holder is handed to the recycler.
            ButterKnife.bind(this, view);
        }
    }
}
