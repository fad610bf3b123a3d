/*
 * Connects HomeRankFragment to its layout: four required views are found and stored on the
 * fragment, and the service icon gets a HomeRankClickListener built with this binding and the
 * fragment. unbind, which may run only once, nulls those four fields and removes the icon's
 * listener through viewTitleService.
 */
package com.obvadex.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaImageView;
import com.obvadex.android.ui.widgets.tablayout.SegmentTabLayout;

import app.home.tabs.HomeRankClickListener;

public class HomeRankFragment_ViewBinding implements Unbinder {
  public HomeRankFragment target;

  /**
   * Kept apart from mIvTitleService so that unbind can still remove the listener after the
   * fragment field is nulled.
   */
  public View viewTitleService;

  public HomeRankFragment_ViewBinding(final HomeRankFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_service, "field 'mIvTitleService' and method 'onViewClicked'");
    target.mIvTitleService = Utils.castView(view, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
    viewTitleService = view;
    view.setOnClickListener(new HomeRankClickListener(this, target));
    target.mSegmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'mSegmentTabLayout'", SegmentTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeRankFragment target = this.target;
    // A second call finds target already nulled by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitlebarName = null;
    target.mIvTitleService = null;
    target.mSegmentTabLayout = null;
    target.mViewPager = null;

    viewTitleService.setOnClickListener(null);
    viewTitleService = null;
  }
}
