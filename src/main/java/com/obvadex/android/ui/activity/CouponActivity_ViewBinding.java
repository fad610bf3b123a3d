/*
 * Binds CouponActivity's title icon, tab layout and pager from an inflated root, and routes taps
 * on the question icon through CouponClickListener. unbind clears these and may run only once.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.tablayout.CommonTabLayout;

import app.ui.handlers.CouponClickListener;

public class CouponActivity_ViewBinding implements Unbinder {
  public CouponActivity target;

  public View viewIvTitleQuestion;

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    // The result is unused; the call only makes binding fail when the red-dot view is missing from
    // the layout.
    Utils.findRequiredView(source, R.id.view_title_gift_red_dot, "field 'mViewTitleGiftRedDot'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_question, "field 'mIvTitleQuestion' and method 'onViewClick'");
    target.mIvTitleQuestion = Utils.castView(view, R.id.iv_title_question, "field 'mIvTitleQuestion'", ImageView.class);
    viewIvTitleQuestion = view;
    // The listener holds both the binding and the activity; which method it calls is decided in
    // CouponClickListener.
    view.setOnClickListener(new CouponClickListener(this, target));
    target.mLayoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'mLayoutTab'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTitleQuestion = null;
    target.mLayoutTab = null;
    target.mViewPager = null;

    viewIvTitleQuestion.setOnClickListener(null);
    viewIvTitleQuestion = null;
  }
}
