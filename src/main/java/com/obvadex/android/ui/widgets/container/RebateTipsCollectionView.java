/*
 * Lists plain text rebate tips, one string per row, on top of ItemCollectionView. createAdapter
 * supplies a RebateTipsAdapter built around this view, and each row holder looks up its TextView
 * by id once, when the holder is created. Row clicks have no effect.
 */
package com.obvadex.android.ui.widgets.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseRecyclerAdapter;
import app.ui.giftlist.RebateTipsAdapter;

import com.obvadex.android.R;

/**
 * use to display rebate tips
 */
public class RebateTipsCollectionView extends ItemCollectionView<String, RebateTipsCollectionView.RebateTipsViewHolder>
{

    public RebateTipsCollectionView(Context context)
    {
        super(context);
    }

    public RebateTipsCollectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RebateTipsCollectionView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override public BaseRecyclerAdapter<String, RebateTipsViewHolder> createAdapter()
    {
        return new RebateTipsAdapter(this);
    }

    @Override public void onItemClick(int position, String item)
    {

    }

    /**
     * An inner class, so each holder needs an enclosing RebateTipsCollectionView instance.
     */
    public class RebateTipsViewHolder extends RecyclerView.ViewHolder
    {
        public TextView textView;

        public RebateTipsViewHolder(View itemView)
        {
            super(itemView);
            // findViewById returns null when the row has no tv_text view, and the null is stored
            // as is.
            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }

        public static TextView getTextView(RebateTipsViewHolder holder)
        {
            return holder.textView;
        }
    }
}
