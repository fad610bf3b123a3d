/*
 * Binds UserRankingActivity's question icon, tab layout and view pager from a layout root in the
 * ButterKnife style, and unbind clears them again. Only the question icon gets a click handler,
 * UserRankingClickListener, built with this binding and the activity; its description string names
 * onViewClick.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

import app.ui.handlers.UserRankingClickListener;

public class UserRankingActivity_ViewBinding implements Unbinder {
    public UserRankingActivity target;
    public View viewTitleQuestion;

    public UserRankingActivity_ViewBinding(UserRankingActivity target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.iv_title_question, "field 'mIvTitleQuestion' and method 'onViewClick'");
        target.mIvTitleQuestion = Utils.castView(view, R.id.iv_title_question, "field 'mIvTitleQuestion'", ImageView.class);
        viewTitleQuestion = view;
        view.setOnClickListener(new UserRankingClickListener(this, target));

        target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", CommonTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        UserRankingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw instead of touching fields that were
        // already cleared.
        this.target = null;

        target.mIvTitleQuestion = null;
        target.mLayoutTab = null;
        target.mViewPager = null;

        // Detaching the handler means the icon keeps no reference to it after unbind.
        viewTitleQuestion.setOnClickListener(null);
        viewTitleQuestion = null;
    }
}
