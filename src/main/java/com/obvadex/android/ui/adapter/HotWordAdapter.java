/*
 * Shows a list of strings as hot word rows separated by divider views.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

public class HotWordAdapter extends BaseRecyclerAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(
                TextBuilder.inflate(viewGroup, R.layout.app_item_hot_word, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;
        super.onBindViewHolder(viewHolder, i);
        // Hides the divider under the last row only: with 5 items, position 4 hides it and
        // positions 0 to 3 show it. Both states are set explicitly because a recycled holder may
        // carry either one.
        viewHolder.mViewDivider.setVisibility(i == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // Items must be Strings, or the cast throws ClassCastException.
        String data = (String) getItem(i);
        viewHolder.mTv.setText(data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTv;
        public View mViewDivider;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
