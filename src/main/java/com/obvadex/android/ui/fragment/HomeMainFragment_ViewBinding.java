/*
 * Binds HomeMainFragment's five option tabs, service button, search bar, pager and search hint
 * from the inflated layout, and releases them in unbind. Each of the seven clickable views is
 * looked up with findRequiredView, kept in a field of this binding and given its own listener
 * class, built from this binding and the fragment. The pager and hint view are found already typed
 * with findRequiredViewAsType, and only the option tabs, pager and hint are stored on the
 * fragment. unbind clears those fragment fields, removes every listener attached here and nulls
 * the kept views.
 */
package com.obvadex.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.home.tabs.HomeMainClickListener;
import app.home.tabs.HomeMainClickListener2;
import app.home.tabs.HomeMainClickListener3;
import app.home.tabs.HomeMainClickListener4;
import app.home.tabs.HomeMainClickListener5;
import app.home.tabs.HomeMainClickListener6;
import app.home.tabs.HomeMainClickListener7;

public class HomeMainFragment_ViewBinding implements Unbinder {
    public HomeMainFragment target;

    public View tvOption1View;
    public View tvOption2View;
    public View tvOption3View;
    public View tvOption4View;
    public View tvOption5View;
    public View tvServiceView;
    public View layoutSearchView;

    /**
     * Views are looked up in the order shown; a missing id or a wrong type stops binding with an
     * exception, and the fields assigned before it stay set.
     */
    public HomeMainFragment_ViewBinding(HomeMainFragment target, View source) {
        this.target = target;

        View v;
        v = Utils.findRequiredView(source, R.id.tv_option1, "field 'mTvOption1' and method 'onViewClicked'");
        target.mTvOption1 = Utils.castView(v, R.id.tv_option1, "field 'mTvOption1'", TextView.class);
        tvOption1View = v;
        v.setOnClickListener(new HomeMainClickListener(this, target));
        v = Utils.findRequiredView(source, R.id.tv_option2, "field 'mTvOption2' and method 'onViewClicked'");
        target.mTvOption2 = Utils.castView(v, R.id.tv_option2, "field 'mTvOption2'", TextView.class);
        tvOption2View = v;
        v.setOnClickListener(new HomeMainClickListener2(this, target));
        v = Utils.findRequiredView(source, R.id.tv_option3, "field 'mTvOption3' and method 'onViewClicked'");
        target.mTvOption3 = Utils.castView(v, R.id.tv_option3, "field 'mTvOption3'", TextView.class);
        tvOption3View = v;
        v.setOnClickListener(new HomeMainClickListener3(this, target));
        v = Utils.findRequiredView(source, R.id.tv_option4, "field 'mTvOption4' and method 'onViewClicked'");
        target.mTvOption4 = Utils.castView(v, R.id.tv_option4, "field 'mTvOption4'", TextView.class);
        tvOption4View = v;
        v.setOnClickListener(new HomeMainClickListener4(this, target));
        v = Utils.findRequiredView(source, R.id.tv_option5, "field 'mTvOption5' and method 'onViewClicked'");
        target.mTvOption5 = Utils.castView(v, R.id.tv_option5, "field 'mTvOption5'", TextView.class);
        tvOption5View = v;
        v.setOnClickListener(new HomeMainClickListener5(this, target));
        v = Utils.findRequiredView(source, R.id.tv_service, "field 'mTvService' and method 'onViewClicked'");
        // The service view is cast to TextView and the search bar to LinearLayout only to check
        // their types; the results stay local and never reach the fragment.
        TextView tvService = Utils.castView(v, R.id.tv_service, "field 'mTvService'", TextView.class);
        tvServiceView = v;
        v.setOnClickListener(new HomeMainClickListener6(this, target));
        v = Utils.findRequiredView(source, R.id.layout_search, "field 'mLayoutSearch' and method 'onViewClicked'");
        LinearLayout layoutSearch = Utils.castView(v, R.id.layout_search, "field 'mLayoutSearch'", LinearLayout.class);
        layoutSearchView = v;
        v.setOnClickListener(new HomeMainClickListener7(this, target));
        // These two views have no click handler, so each is fetched and cast in one step.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.mTvSearchTip = Utils.findRequiredViewAsType(source, R.id.tv_search_tip, "field 'mTvSearchTip'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeMainFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOption1 = null;
        target.mTvOption2 = null;
        target.mTvOption3 = null;
        target.mTvOption4 = null;
        target.mTvOption5 = null;
        target.mViewPager = null;
        target.mTvSearchTip = null;

        // Each kept view loses the listener that was built around this binding and the fragment
        // before the reference to the view is dropped.
        tvOption1View.setOnClickListener(null);
        tvOption1View = null;
        tvOption2View.setOnClickListener(null);
        tvOption2View = null;
        tvOption3View.setOnClickListener(null);
        tvOption3View = null;
        tvOption4View.setOnClickListener(null);
        tvOption4View = null;
        tvOption5View.setOnClickListener(null);
        tvOption5View = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        layoutSearchView.setOnClickListener(null);
        layoutSearchView = null;
    }
}
