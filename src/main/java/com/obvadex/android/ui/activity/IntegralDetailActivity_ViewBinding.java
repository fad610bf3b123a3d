/*
 * Binds IntegralDetailActivity's tab layout and view pager from a root view and nulls them in
 * unbind(). Each lookup is required and type-checked, so a missing id or wrong type throws at
 * construction, and a second unbind() throws because target is already null.
 */
package com.obvadex.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
    public IntegralDetailActivity target;

    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target, View source) {
        this.target = target;

        target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);

    }

    @Override
    public void unbind() {
        // Copying target first lets both fields be cleared after target itself is nulled.
        IntegralDetailActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.mLayoutTab = null;
            activity.mViewPager = null;

        }
    }
}
