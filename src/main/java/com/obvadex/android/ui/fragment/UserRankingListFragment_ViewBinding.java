/*
 * Looks up the four bottom-row views of UserRankingListFragment by id in the given root view and
 * stores them in the fragment's fields. unbind nulls those fields and drops the target, and a
 * second unbind throws IllegalStateException.
 */
package com.obvadex.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class UserRankingListFragment_ViewBinding implements Unbinder {
    public UserRankingListFragment target;

    public UserRankingListFragment_ViewBinding(UserRankingListFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from source, naming the field in its
        // message.
        target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
        target.mIvMyIcon = Utils.findRequiredViewAsType(source, R.id.iv_my_icon, "field 'mIvMyIcon'", ImageView.class);
        target.mTvMySort = Utils.findRequiredViewAsType(source, R.id.tv_my_sort, "field 'mTvMySort'", TextView.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        UserRankingListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutBottom = null;
        target.mIvMyIcon = null;
        target.mTvMySort = null;
        target.mTvTotal = null;
    }
}
