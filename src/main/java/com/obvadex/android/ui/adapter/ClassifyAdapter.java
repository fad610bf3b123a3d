/*
 * Lists ClassInfo categories as single text rows and marks one of them as selected.
 * onBindViewHolder sets the class name and then sets the text view's selected state from whether
 * the row's position equals selectedPosition. The selection is only applied at bind time, so after
 * changing selectedPosition the rows must be bound again before the highlight moves.
 */
package com.obvadex.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.obvadex.android.R;

import app.model.ClassInfo;
import app.base.BaseRecyclerAdapter;

/***
 *
 * @描述 分类
 */
public class ClassifyAdapter extends BaseRecyclerAdapter {
    /**
     * Starts at 0, so the first row shows as selected until the field is changed.
     */
    public int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder viewHolder = (ChildViewHolder) holder;
        super.onBindViewHolder(viewHolder, position);
        ClassInfo item = (ClassInfo) getItem(position);
        // A null item keeps the old text, but the selected state below is still updated for this
        // position.
        if (item != null) {
            viewHolder.mTvClassifyName.setText(item.className);
        }

        //选中的分类名称变色，其余不变
        viewHolder.mTvClassifyName.setSelected(selectedPosition == position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_classify, parent, false);
        return new ChildViewHolder(view);
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvClassifyName;

        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
