/*
 * Shows a list of GiftItem rows on top of ItemCollectionView, supplying a GiftListAdapter built
 * around this view and a row holder whose widget fields Butter Knife fills. The view also carries
 * a click listener and an optional action callback, which other classes reach through the public
 * fields or the static getter. Item clicks reported by the adapter have no effect here.
 */
package com.obvadex.android.ui.widgets.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import app.model.GiftItem;
import app.ui.giftlist.GiftActionListener;
import app.ui.giftlist.GiftListAdapter;
import app.base.BaseRecyclerAdapter;

public class GiftListCollectionView extends ItemCollectionView<GiftItem, GiftListCollectionView.ViewHolder>
{
    public ActionCallback actionCallback;

    public interface ActionCallback
    {

    }

    public GiftListCollectionView(Context context)
    {
        super(context);
    }

    public GiftListCollectionView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GiftListCollectionView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This initializer runs only after the superclass constructor returns, and that constructor
     * has already called createAdapter, so the adapter is built while clickListener is still null.
     */
    public View.OnClickListener clickListener = new GiftActionListener(this);

    @Override
    public BaseRecyclerAdapter<GiftItem, ViewHolder> createAdapter()
    {
        // Called from the superclass init during construction, before this class's own field
        // initializers have run.
        return new GiftListAdapter(this);
    }

    @Override
    public void onItemClick(int position, GiftItem item)
    {
    }

    public void setActionCallback(ActionCallback actionCallback)
    {
        this.actionCallback = actionCallback;
    }

    /**
     * Returns null until setActionCallback has been called on that view.
     */
    public static ActionCallback getActionCallback(GiftListCollectionView view)
    {
        return view.actionCallback;
    }

    /**
     * An inner class, so each holder must be created with an enclosing GiftListCollectionView
     * instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public Button mBtnGet;
        public TextView mTvName;
        public ProgressBar mPbGiftSurplus;
        public TextView mTvRemain;
        public LinearLayout mLayoutRemain;
        public TextView mCode;
        public LinearLayout mLayoutCode;
        public TextView mChargeTips;
        public TextView mGiftContent;
        public View mViewLine;

        public ViewHolder(View itemView)
        {

            super(itemView);
            // Fills the widget fields through the generated binding class, which throws if the row
            // layout lacks any of the required ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
