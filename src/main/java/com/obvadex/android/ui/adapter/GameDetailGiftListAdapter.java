/*
 * Fills rows of a gift list: each row shows a gift's name and content, then either a
 * remaining-amount area or a code area chosen by the gift's type and state, plus a get button.
 * Items come from BaseRecyclerAdapter through getItem, and getKey returns each gift's id. Every
 * bound button carries its GiftItem as its tag and shares one click listener built with this
 * adapter, so the listener can tell from the tapped view which gift it belongs to. The divider
 * line is hidden on the last row only.
 */
package com.obvadex.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.model.GiftItem;
import app.community.DetailLoader;
import app.ui.adapters.GiftItemClickListener;

public class GameDetailGiftListAdapter extends BaseRecyclerAdapter {

    public DetailLoader       presenter;
    /**
     * One listener instance serves all rows; it is created with this adapter and tells rows apart
     * by the button tag set in onBindViewHolder.
     */
    public View.OnClickListener clickListener = new GiftItemClickListener(this);

    public GameDetailGiftListAdapter(DetailLoader presenter) {
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView.
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_gamedetail_gift_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppViewHolder viewHolder = (AppViewHolder) holder;
        // The base adapter's bind runs first, before any row view is filled.
        super.onBindViewHolder(viewHolder, position);
        // The cast requires every item to be a GiftItem; any other type throws ClassCastException.
        GiftItem giftItem = (GiftItem) getItem(position);
        viewHolder.mTvGameName.setText(giftItem.getGiftName());
        viewHolder.mGiftContent.setText(giftItem.getGiftContent());
        // Type 3 is checked before state, so such a gift always shows the remain area with its
        // description and an enabled button, whatever its state.
        if (giftItem.giftType == 3) {
            // Each branch sets the button and both areas explicitly, because a recycled holder
            // keeps whatever the previous item left in it.
            viewHolder.mBtnGet.setEnabled(true);
            viewHolder.mBtnGet.setText("");

            viewHolder.mLayoutCode.setVisibility(View.GONE);
            viewHolder.mLayoutRemain.setVisibility(View.VISIBLE);
            viewHolder.mTvRemain.setText(new StringBuilder("").append(giftItem.getDescription()).toString());
        } else {
            if (giftItem.state == 1) {
                viewHolder.mBtnGet.setEnabled(true);
                viewHolder.mBtnGet.setText("");

                viewHolder.mLayoutCode.setVisibility(View.GONE);
                viewHolder.mLayoutRemain.setVisibility(View.VISIBLE);
                // Multiplying by 100f makes the division float, then the cast truncates: 7 left of
                // 9 gives 700f / 9 ≈ 77.8, kept as 77.
                int percent = (int) (giftItem.leftNumber * 100f / giftItem.totalNumber);
                viewHolder.mTvRemain.setText(new StringBuilder("").append(String.format("", percent)).toString());
            } else if (giftItem.state == 2) {
                viewHolder.mBtnGet.setEnabled(true);
                viewHolder.mBtnGet.setText("");

                viewHolder.mLayoutCode.setVisibility(View.VISIBLE);
                viewHolder.mLayoutRemain.setVisibility(View.GONE);
                viewHolder.mTvCode.setText(giftItem.card);

            } else {
                // Any state other than 1 or 2 disables the button, so taps on it do not reach the
                // listener, while the remain area still shows the percentage.
                viewHolder.mBtnGet.setEnabled(false);
                viewHolder.mBtnGet.setText("");

                viewHolder.mLayoutCode.setVisibility(View.GONE);
                viewHolder.mLayoutRemain.setVisibility(View.VISIBLE);
                int percent = (int) (giftItem.leftNumber * 100f / giftItem.totalNumber);
                viewHolder.mTvRemain.setText(new StringBuilder("").append(String.format("", percent)).toString());
            }
        }
        // The tag is reset on every bind so a recycled button points at its current gift, not the
        // one it showed before.
        viewHolder.mBtnGet.setTag(giftItem);
        viewHolder.mBtnGet.setOnClickListener(clickListener);
        // The else branch restores the divider on holders recycled from the last row.
        if (position == getItemCount() - 1) {
            viewHolder.mViewLine.setVisibility(View.GONE);
        } else {
            viewHolder.mViewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getKey(Object item) {
        GiftItem giftItem = (GiftItem) item;
        return giftItem.giftId;
    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public Button     mBtnGet;
        public TextView   mTvGameName;
        public TextView   mTvRemain;
        public LinearLayout mLayoutRemain;
        public TextView   mTvCode;
        public LinearLayout mLayoutCode;
        public TextView   mGiftContent;
        public View       mViewLine;

        public AppViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the generated binding for this holder class, which fills the
            // public fields from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
