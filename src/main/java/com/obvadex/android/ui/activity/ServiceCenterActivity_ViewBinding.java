/*
 * Binds ServiceCenterActivity's views from an inflated source view through ButterKnife's Utils
 * lookups, each of which throws when an id is absent or has the wrong type. The constructor
 * assigns the activity's container and its six TextView fields, and puts a listener object on each
 * of five row layouts (FAQ, feedback, QQ, WeChat, phone), each built from this binding and the
 * target. It keeps those row views in fields only so that unbind can detach their listeners.
 * unbind nulls the activity's fields and may run only once.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.ui.handlers.ServiceCenterFaqClickListener;
import app.ui.handlers.ServiceCenterFeedbackClickListener;
import app.ui.handlers.ServiceCenterViewClickAction;
import app.ui.handlers.ServiceCenterViewClickHandler;
import app.ui.handlers.ServiceCenterViewClickListener;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public ServiceCenterActivity target;

  /**
   * Row views kept solely so unbind can remove their click listeners.
   */
  public View viewLayoutFaq;

  public View viewLayoutFeedback;

  public View viewLayoutQq;

  public View viewLayoutWechat;

  public View viewLayoutPhone;

  public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: fetched with findRequiredView, checked with castView, saved
    // to its field, then given its listener.
    View view;
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", ScrollView.class);
    // The three button views are looked up and type-checked but stored nowhere; binding still
    // fails fast if any of them is missing from the layout.
    TextView btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'mBtnQq'", TextView.class);
    TextView btnWechat = Utils.findRequiredViewAsType(source, R.id.btn_wechat, "field 'mBtnWechat'", TextView.class);
    TextView btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'mBtnPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_faq, "field 'mLayoutFaq' and method 'onViewClicked'");
    // The castView result is unused; the call only makes binding fail if the row isn't a
    // LinearLayout.
    LinearLayout layoutFaq = Utils.castView(view, R.id.layout_faq, "field 'mLayoutFaq'", LinearLayout.class);
    viewLayoutFaq = view;
    view.setOnClickListener(new ServiceCenterFaqClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'mLayoutFeedback' and method 'onViewClicked'");
    LinearLayout layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'mLayoutFeedback'", LinearLayout.class);
    viewLayoutFeedback = view;
    view.setOnClickListener(new ServiceCenterFeedbackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.layout_qq, "field 'mLayoutQq' and method 'onViewClicked'");
    LinearLayout layoutQq = Utils.castView(view, R.id.layout_qq, "field 'mLayoutQq'", LinearLayout.class);
    viewLayoutQq = view;
    view.setOnClickListener(new ServiceCenterViewClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'mLayoutWechat' and method 'onViewClicked'");
    LinearLayout layoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'mLayoutWechat'", LinearLayout.class);
    viewLayoutWechat = view;
    view.setOnClickListener(new ServiceCenterViewClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.layout_phone, "field 'mLayoutPhone' and method 'onViewClicked'");
    LinearLayout layoutPhone = Utils.castView(view, R.id.layout_phone, "field 'mLayoutPhone'", LinearLayout.class);
    viewLayoutPhone = view;
    view.setOnClickListener(new ServiceCenterViewClickListener(this, target));
    // These six TextViews are the ones showContact writes into; a missing id throws here at
    // binding time rather than later.
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "", TextView.class);
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvQqTips = Utils.findRequiredViewAsType(source, R.id.tv_qq_tips, "field 'mTvQqTips'", TextView.class);
    target.mTvWechatTips = Utils.findRequiredViewAsType(source, R.id.tv_wechat_tips, "field 'mTvWechatTips'", TextView.class);
    target.mTvPhoneTips = Utils.findRequiredViewAsType(source, R.id.tv_phone_tips, "field 'mTvPhoneTips'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call. It clears the stored target first, then nulls
   * the activity's view fields, then detaches each row listener and drops the stored row view.
   */
  @Override
  public void unbind() {
    ServiceCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mTvQq = null;
    target.mTvWechat = null;
    target.mTvPhone = null;
    target.mTvQqTips = null;
    target.mTvWechatTips = null;
    target.mTvPhoneTips = null;

    viewLayoutFaq.setOnClickListener(null);
    viewLayoutFaq = null;
    viewLayoutFeedback.setOnClickListener(null);
    viewLayoutFeedback = null;
    viewLayoutQq.setOnClickListener(null);
    viewLayoutQq = null;
    viewLayoutWechat.setOnClickListener(null);
    viewLayoutWechat = null;
    viewLayoutPhone.setOnClickListener(null);
    viewLayoutPhone = null;
  }
}
