/*
 * Binds the views of a LoginByPhoneActivity layout into the activity's fields and attaches a click
 * handler to seven of them, then undoes both in unbind. Each lookup is by resource id inside the
 * given source view and is required, so the layout must contain every id with a compatible type.
 * Each handler is built from this binding and the target. The View fields keep the clickable views
 * so unbind can detach their listeners. unbind may run only once, because a second call throws.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.ui.handlers.LoginByPhoneClickHandler;
import app.ui.handlers.LoginByPhoneTouchHandler;
import app.ui.handlers.LoginByPhoneTapHandler;
import app.ui.handlers.LoginByPhonePressHandler;
import app.ui.handlers.LoginByPhoneClickListener;
import app.ui.handlers.LoginByPhoneClickHandler2;
import app.ui.handlers.LoginByPhoneClickAction;

public class LoginByPhoneActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as cleared; unbind checks it and nulls it before anything
   * else.
   */
  public LoginByPhoneActivity target;

  /**
   * Each View field holds one clickable view from the constructor, kept only so unbind can remove
   * its listener.
   */
  public View viewClear;

  public View viewMore;

  public View viewGetCode;

  public View viewAccountLogin;

  public View viewRegister;

  public View viewLogin;

  public View viewLicence;

  /**
   * Butterknife's Utils throws if an id is absent or a cast fails; the quoted strings only name
   * the field in that error.
   */
  public LoginByPhoneActivity_ViewBinding(final LoginByPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mLlPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'mLlPhone'", LinearLayout.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // The untyped lookup comes first so one View can be cast into the activity field, stored for
    // unbind and given its handler.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new LoginByPhoneClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new LoginByPhoneTouchHandler(this, target));
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
    // mTvGetCode is both a field and a click target, because the activity's countdown callbacks
    // change its text and enabled state.
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new LoginByPhoneTapHandler(this, target));
    view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'mTvAccountLogin' and method 'onClick'");
    // No activity field receives this view. It is reached afterwards only through its handler and
    // viewAccountLogin.
    TextView tvAccountLogin = Utils.castView(view, R.id.tv_account_login, "field 'mTvAccountLogin'", TextView.class);
    viewAccountLogin = view;
    view.setOnClickListener(new LoginByPhonePressHandler(this, target));
    view = Utils.findRequiredView(source, R.id.tv_account_register, "field 'mTvRegister' and method 'onClick'");
    TextView tvRegister = Utils.castView(view, R.id.tv_account_register, "field 'mTvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new LoginByPhoneClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    Button btnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new LoginByPhoneClickHandler2(this, target));
    // Bound as a plain View without a cast; the activity only toggles its visibility.
    target.mLayoutLicence = Utils.findRequiredView(source, R.id.layout_licence, "field 'mLayoutLicence'");
    target.mCbLicence = Utils.findRequiredViewAsType(source, R.id.cb_licence, "field 'mCbLicence'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register_licence, "field 'mTvLicence' and method 'onClick'");
    TextView tvLicence = Utils.castView(view, R.id.tv_register_licence, "field 'mTvLicence'", TextView.class);
    viewLicence = view;
    view.setOnClickListener(new LoginByPhoneClickAction(this, target));
  }

  @Override
  public void unbind() {
    // target is copied and the field nulled before clearing, so the binding counts as cleared even
    // if a later step throws.
    LoginByPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read null; any activity code touching them after
    // unbind gets null.
    target.mContentLayout = null;
    target.mLlPhone = null;
    target.mEtPhone = null;
    target.mIvClear = null;
    target.mIvMore = null;
    target.mEtSmsCode = null;
    target.mTvGetCode = null;
    target.mLayoutLicence = null;
    target.mCbLicence = null;

    // Each listener is removed before its reference is dropped. A view that outlives the binding
    // then cannot call a handler holding this binding and the target.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewAccountLogin.setOnClickListener(null);
    viewAccountLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewLicence.setOnClickListener(null);
    viewLicence = null;
  }
}
