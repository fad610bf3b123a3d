/*
 * Binds ActivityAndStrategyActivity's views in the ButterKnife style. The constructor finds the
 * back button, tab strip and pager in the root view and fails if any of them is missing; unbind
 * releases them. The one-argument constructor uses the window's decor view as the root.
 */
package com.obvadex.android.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

import app.ui.handlers.ActivityStrategyClickHandler;

public class ActivityAndStrategyActivity_ViewBinding implements Unbinder {
  public ActivityAndStrategyActivity target;

  public View viewBtnTitlebarBack;

  public ActivityAndStrategyActivity_ViewBinding(ActivityAndStrategyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityAndStrategyActivity_ViewBinding(final ActivityAndStrategyActivity target, View source) {
    this.target = target;

    View view;
    // The description string becomes part of the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_titlebar_back, "method 'onViewClick'");
    viewBtnTitlebarBack = view;
    view.setOnClickListener(new ActivityStrategyClickHandler(this, target));
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActivityAndStrategyActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTab = null;
    target.mViewPager = null;

    // Removing the listener drops the click handler's references to this binding and to the
    // target.
    viewBtnTitlebarBack.setOnClickListener(null);
    viewBtnTitlebarBack = null;
  }
}
