/*
 * Binds GameClassifyActivity's search icon, tab layout and pager from the source view, and unbind
 * clears them again. A second unbind call throws.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.tablayout.SegmentTabLayout;

public class GameClassifyActivity_ViewBinding implements Unbinder {
    public GameClassifyActivity target;

    public GameClassifyActivity_ViewBinding(GameClassifyActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type, so a
        // bad layout fails here rather than later in onCreate.
        target.mIvTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'mIvTitleSearch'", ImageView.class);
        target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        GameClassifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a repeated unbind hits the check above.
        this.target = null;

        target.mIvTitleSearch = null;
        target.mSegmentTabLayout = null;
        target.mViewPager = null;
    }
}
