package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import c.a.c_2;

import com.obvadex.android.R;

import app.ui.handlers.ServiceCenterFaqClickListener;
import app.ui.handlers.ServiceCenterFeedbackClickListener;
import app.ui.handlers.ServiceCenterViewClickAction;
import app.ui.handlers.ServiceCenterViewClickHandler;
import app.ui.handlers.ServiceCenterViewClickListener;

public class ServiceCenterActivity_ViewBinding implements Unbinder {
  public ServiceCenterActivity target;

  public View viewLayoutFaq;

  public View viewLayoutFeedback;

  public View viewLayoutQq;

  public View viewLayoutWechat;

  public View viewLayoutPhone;

  public ServiceCenterActivity_ViewBinding(final ServiceCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutContainer = c_2.b(source, R.id.layout_container, "field 'mLayoutContainer'", ScrollView.class);
    TextView btnQq = c_2.b(source, R.id.btn_qq, "field 'mBtnQq'", TextView.class);
    TextView btnWechat = c_2.b(source, R.id.btn_wechat, "field 'mBtnWechat'", TextView.class);
    TextView btnPhone = c_2.b(source, R.id.btn_phone, "field 'mBtnPhone'", TextView.class);
    view = c_2.a(source, R.id.layout_faq, "field 'mLayoutFaq' and method 'onViewClicked'");
    LinearLayout layoutFaq = c_2.a(view, R.id.layout_faq, "field 'mLayoutFaq'", LinearLayout.class);
    viewLayoutFaq = view;
    view.setOnClickListener(new ServiceCenterFaqClickListener(this, target));
    view = c_2.a(source, R.id.layout_feedback, "field 'mLayoutFeedback' and method 'onViewClicked'");
    LinearLayout layoutFeedback = c_2.a(view, R.id.layout_feedback, "field 'mLayoutFeedback'", LinearLayout.class);
    viewLayoutFeedback = view;
    view.setOnClickListener(new ServiceCenterFeedbackClickListener(this, target));
    view = c_2.a(source, R.id.layout_qq, "field 'mLayoutQq' and method 'onViewClicked'");
    LinearLayout layoutQq = c_2.a(view, R.id.layout_qq, "field 'mLayoutQq'", LinearLayout.class);
    viewLayoutQq = view;
    view.setOnClickListener(new ServiceCenterViewClickAction(this, target));
    view = c_2.a(source, R.id.layout_wechat, "field 'mLayoutWechat' and method 'onViewClicked'");
    LinearLayout layoutWechat = c_2.a(view, R.id.layout_wechat, "field 'mLayoutWechat'", LinearLayout.class);
    viewLayoutWechat = view;
    view.setOnClickListener(new ServiceCenterViewClickHandler(this, target));
    view = c_2.a(source, R.id.layout_phone, "field 'mLayoutPhone' and method 'onViewClicked'");
    LinearLayout layoutPhone = c_2.a(view, R.id.layout_phone, "field 'mLayoutPhone'", LinearLayout.class);
    viewLayoutPhone = view;
    view.setOnClickListener(new ServiceCenterViewClickListener(this, target));
    target.mTvQq = c_2.b(source, R.id.tv_qq, "", TextView.class);
    target.mTvWechat = c_2.b(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    target.mTvPhone = c_2.b(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvQqTips = c_2.b(source, R.id.tv_qq_tips, "field 'mTvQqTips'", TextView.class);
    target.mTvWechatTips = c_2.b(source, R.id.tv_wechat_tips, "field 'mTvWechatTips'", TextView.class);
    target.mTvPhoneTips = c_2.b(source, R.id.tv_phone_tips, "field 'mTvPhoneTips'", TextView.class);
  }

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
