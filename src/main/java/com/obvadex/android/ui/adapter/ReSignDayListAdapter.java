/*
 * Binds one row per DayCheckIn item, showing the day, the week label and a look that depends on
 * the item's state. onCreateViewHolder inflates the row and records the parent's context, which
 * onBindViewHolder later uses to resolve colours. The holder's fields are filled by the matching
 * ViewBinding class. Each row draws left and right connector lines except at the ends of the list,
 * and a dot whose selection and size follow the state.
 */
package com.obvadex.android.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.init.AppUtil;
import app.model.DayCheckIn;
import app.util.TextBuilder;

/**
 * 补签daylist
 */
public class ReSignDayListAdapter extends BaseRecyclerAdapter {

    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before binding it, so the field is
     * set by the time onBindViewHolder reads it.
     */
    public Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(childViewHolder, position);

        // Connector lines join neighbouring days: with 5 items, position 0 hides its left line,
        // position 4 hides its right one, and a single item hides both.
        childViewHolder.mViewLineLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        childViewHolder.mViewLineRight.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        DayCheckIn model = (DayCheckIn) getItem(position);
        // A null item gets only the line visibility set above.
        if (model != null) {
            final int state = model.state;
            // states 1, 10 and 11 are shown as signed
            childViewHolder.mTvDate.setText(TextBuilder.newBuilder("").append(model.getDay()).toString());
            childViewHolder.mTvState.setText(state == 0 ? "" : (state == 2 ? "" : ""));
            // Any state other than 1, 10 or 11, including 2, gets the same unsigned colours and
            // the wait_to_sign background.
            childViewHolder.mTvDate.setTextColor(context.getResources().getColor((state == 1 || state == 10 || state == 11) ? R.color.common_w1 : R.color.common_w3));
            childViewHolder.mTvState.setTextColor(context.getResources().getColor((state == 1 || state == 10 || state == 11) ? R.color.common_c1 : R.color.common_w2));
            childViewHolder.mTvState.setBackgroundResource((state == 1 || state == 10 || state == 11) ? R.drawable.app_bg_circle_sign : R.drawable.app_bg_circle_wait_to_sign);
            childViewHolder.mTvDay.setTextColor(context.getResources().getColor((state == 1 || state == 10 || state == 11) ? R.color.common_w4 : R.color.common_w3));
            childViewHolder.mTvDay.setText(model.getAfWeek());
            childViewHolder.mIvDot.setSelected(state == 1 || state == 10 || state == 11);
            // The cast needs the dot's parent to be a RelativeLayout, and the params are changed
            // in place. Only state 1 passes 10.0f, so states 10 and 11 are selected yet keep the
            // 7.0f size of unsigned days.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childViewHolder.mIvDot.getLayoutParams();
            params.width = params.height = AppUtil.dpToPx(model.state == 1 ? 10.0f : 7.0f);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ChildViewHolder(TextBuilder.inflate(parent, R.layout.app_item_resign_days, parent, false));
    }

    /**
     * Fields are assigned by ReSignDayListAdapter$ChildViewHolder_ViewBinding, which
     * ButterKnife.bind locates by name.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvDate;
        public TextView mTvDay;
        public TextView mTvState;
        public ImageView mIvDot;
        public View mViewLineLeft;
        public View mViewLineRight;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
