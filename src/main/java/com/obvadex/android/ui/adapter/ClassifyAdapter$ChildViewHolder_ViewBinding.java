/*
 * Binds the one classify-name text view of a ClassifyAdapter row holder and clears it on unbind;
 * ButterKnife.bind in the holder constructor runs this class.
 */
package com.obvadex.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

public class ClassifyAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public ClassifyAdapter.ChildViewHolder holder;

    public ClassifyAdapter$ChildViewHolder_ViewBinding(ClassifyAdapter.ChildViewHolder childViewHolder, View view) {
        this.holder = childViewHolder;
        // Throws if the row layout has no TextView with tv_classify_name, naming the field in the
        // message.
        childViewHolder.mTvClassifyName = Utils.findRequiredViewAsType(view, R.id.tv_classify_name, "field 'mTvClassifyName'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassifyAdapter.ChildViewHolder childViewHolder = this.holder;
        if (childViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // With the holder cleared, calling unbind a second time throws instead of running again.
        this.holder = null;
        childViewHolder.mTvClassifyName = null;
    }
}
