/*
 * Connects a gift list row's view holder to the views inside its row layout. The constructor looks
 * up each child view by id in the source view and stores it, cast to its widget type, in the
 * holder's public fields; unbind later drops those references. The binding keeps the holder in
 * target between the two calls, so unbind can succeed only once per binding.
 */
package com.obvadex.android.ui.widgets.container;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class GiftListCollectionView$ViewHolder_ViewBinding implements Unbinder {
    public GiftListCollectionView.ViewHolder target;

    /**
     * Each lookup is required: Butter Knife's helper throws when the id is absent from source, and
     * its message uses the quoted field description, so the row layout must contain every id used
     * below.
     */
    public GiftListCollectionView$ViewHolder_ViewBinding(GiftListCollectionView.ViewHolder target, View source) {
        this.target = target;

        target.mBtnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'mBtnGet'", Button.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mPbGiftSurplus = Utils.findRequiredViewAsType(source, R.id.pb_gift_surplus, "field 'mPbGiftSurplus'", ProgressBar.class);
        target.mTvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'mTvRemain'", TextView.class);
        target.mLayoutRemain = Utils.findRequiredViewAsType(source, R.id.layout_remain, "field 'mLayoutRemain'", LinearLayout.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", TextView.class);
        target.mLayoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'mLayoutCode'", LinearLayout.class);
        LinearLayout layoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'mLayoutCenter'", LinearLayout.class);
        target.mChargeTips = Utils.findRequiredViewAsType(source, R.id.charge_tips, "field 'mChargeTips'", TextView.class);
        target.mGiftContent = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'mGiftContent'", TextView.class);
        // The divider line is fetched as a plain View, so no widget type cast is checked for it.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    }

    @Override
    public void unbind() {
        GiftListCollectionView.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields is what makes the check above fail on any
        // later call.
        this.target = null;

        target.mBtnGet = null;
        target.mTvName = null;
        target.mPbGiftSurplus = null;
        target.mTvRemain = null;
        target.mLayoutRemain = null;
        target.mCode = null;
        target.mLayoutCode = null;
        target.mChargeTips = null;
        target.mGiftContent = null;
        target.mViewLine = null;
    }
}
