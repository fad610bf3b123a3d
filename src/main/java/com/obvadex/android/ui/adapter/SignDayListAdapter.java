/*
 * Binds one row per DayCheckIn of a sign-in list, showing the week label with the day, the
 * sourceObtain amount and a look driven by state. onCreateViewHolder keeps the parent's context
 * for colour lookups in onBindViewHolder. States 1, 10 and 11 are drawn as signed; state 2 gets
 * its own background, a visible icon and hidden integrals; other states get a gray background.
 * Connector lines and a dot link neighbouring days.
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

import app.model.DayCheckIn;
import app.base.BaseRecyclerAdapter;
import app.init.AppUtil;
import app.util.TextBuilder;

public class SignDayListAdapter extends BaseRecyclerAdapter {

    /**
     * Assigned in onCreateViewHolder, which runs before a new holder is bound; read for every
     * colour lookup.
     */
    public Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(childViewHolder, position);

        DayCheckIn data = (DayCheckIn) getItem(position);

        boolean isEmpty = data == null;

        // Lines are set before the null check, so even an empty slot joins its neighbours. With 3
        // items, only position 0 lacks a left line and only position 2 lacks a right one.
        childViewHolder.mViewLineLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        childViewHolder.mViewLineRight.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // A null item leaves every other view of the holder untouched.
        if (isEmpty) {
            return;
        }

        // The date shows the week label, a space, then the day.
        childViewHolder.mTvDate.setText(data.getAfWeek() + " " + data.getDay());
        childViewHolder.mTvIntegrals.setText(TextBuilder.newBuilder("").append(data.sourceObtain).toString());

        final int state = data.state;

        // states 1, 10 and 11 are shown as signed
        childViewHolder.mTvState.setText(state == 0 ? "" : (state == 2 ? "" : ""));
        childViewHolder.mTvDate.setTextColor(context.getResources().getColor((state == 1 || state == 10 || state == 11) ? R.color.common_w1 : R.color.common_w3));
        childViewHolder.mTvState.setTextColor(context.getResources().getColor((state == 1 || state == 10 || state == 11) ? R.color.common_c1 : R.color.common_w2));
        // Three-way choice: state 11 gives the sign background, state 2 gives wait_to_sign, and
        // any other state, such as 0, gives gray.
        childViewHolder.mTvState.setBackgroundResource((state == 1 || state == 10 || state == 11) ? R.drawable.app_bg_circle_sign : (state == 2 ? R.drawable.app_bg_circle_wait_to_sign : R.drawable.app_bg_circle_gray));
        childViewHolder.mTvIntegrals.setTextColor(context.getResources().getColor((state == 1 || state == 10 || state == 11) ? R.color.common_w4 : R.color.common_w3));
        // State 2 swaps the integrals text for the icon; every other state shows the integrals and
        // hides the icon.
        childViewHolder.mTvIntegrals.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        childViewHolder.mIvIcon.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        childViewHolder.mIvDot.setSelected(data.state == 1 || state == 10 || state == 11);
        // The cast needs the dot inside a RelativeLayout, and width and height are set in place.
        // Only state 1 gets AppUtil.dpToPx(10.0f), so states 10 and 11 are selected but keep the
        // 7.0f size.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) childViewHolder.mIvDot.getLayoutParams();
        params.width = params.height = AppUtil.dpToPx(data.state == 1 ? 10.0f : 7.0f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new ChildViewHolder(TextBuilder.inflate(parent, R.layout.app_item_sign_days, parent, false));
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvDate;
        public TextView mTvState;
        public TextView mTvIntegrals;
        public ImageView mIvIcon;
        public ImageView mIvDot;
        public View mViewLineLeft;
        public View mViewLineRight;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
