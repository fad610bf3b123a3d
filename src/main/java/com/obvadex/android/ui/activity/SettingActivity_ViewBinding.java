/*
 * Binds SettingActivity's views from an inflated source view: ten fields on the activity and eight
 * clickable rows, each given a listener object built from this binding and the activity. The row
 * views are kept in fields so unbind can detach their listeners. unbind throws if called twice,
 * nulls the activity's fields and then detaches the listeners. Some lookups (tv_save_flow,
 * tv_clear_cache, tv_check_update and several castView results) are stored nowhere but still make
 * binding fail if an id is absent or has the wrong type.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.SwitchButton;

import app.ui.handlers.SettingClickListener;
import app.ui.handlers.SettingClickHandler;
import app.ui.handlers.SettingClickAction;
import app.ui.handlers.SettingViewClickListener;
import app.ui.handlers.SettingViewClickHandler;
import app.ui.handlers.SettingViewClickAction;
import app.ui.handlers.SettingViewClickCallback;
import app.ui.handlers.SettingViewClickTarget;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value there marks the bindings as already cleared.
   */
  public SettingActivity target;

  /**
   * Clickable row views kept only so unbind can detach their listeners.
   */
  public View viewLayoutBindPhone;

  public View viewLayoutIdentity;

  public View viewLayoutPwd;

  public View viewRlSaveFlow;

  public View viewLlClearCache;

  public View viewLlCheckUpdate;

  public View viewBtnLogout;

  public View viewLayoutLicence;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A plain findRequiredView is used because the activity field is typed as View, so no type
    // check is needed.
    target.mLayoutAccountSecurity = Utils.findRequiredView(source, R.id.layout_account_security, "field 'mLayoutAccountSecurity'");
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.app_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvIdentity = Utils.findRequiredViewAsType(source, R.id.app_tv_identity, "field 'mTvIdentity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_layout_bindphone, "field 'mLayoutBindPhone' and method 'onClick'");
    viewLayoutBindPhone = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.app_layout_identity, "field 'mLayoutIdentity' and method 'onClick'");
    // The same view goes to the activity, whose refreshUi may disable it, and to this binding for
    // unbind.
    target.mLayoutIdentity = view;
    viewLayoutIdentity = view;
    view.setOnClickListener(new SettingClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.app_layout_pwd, "field 'mLayoutPwd' and method 'onClick'");
    viewLayoutPwd = view;
    view.setOnClickListener(new SettingClickAction(this, target));
    // No click listener is set on the switch here; refreshUi attaches the activity as its toggle
    // listener.
    target.mSwitchButtonSaveFlow = Utils.findRequiredViewAsType(source, R.id.switch_button_save_flow, "field 'mSwitchButtonSaveFlow'", SwitchButton.class);
    TextView tvSaveFlow = Utils.findRequiredViewAsType(source, R.id.tv_save_flow, "field 'mTvSaveFlow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_save_flow, "field 'mRlSaveFlow' and method 'onClick'");
    RelativeLayout rlSaveFlow = Utils.castView(view, R.id.rl_save_flow, "field 'mRlSaveFlow'", RelativeLayout.class);
    viewRlSaveFlow = view;
    view.setOnClickListener(new SettingViewClickListener(this, target));
    TextView tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
    target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'mLlClearCache' and method 'onClick'");
    LinearLayout llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'mLlClearCache'", LinearLayout.class);
    viewLlClearCache = view;
    view.setOnClickListener(new SettingViewClickHandler(this, target));
    TextView tvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tv_check_update, "field 'mTvCheckUpdate'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_update, "field 'mLlCheckUpdate' and method 'onClick'");
    LinearLayout llCheckUpdate = Utils.castView(view, R.id.ll_check_update, "field 'mLlCheckUpdate'", LinearLayout.class);
    viewLlCheckUpdate = view;
    view.setOnClickListener(new SettingViewClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onClick'");
    // The cast to Button matches the type of the activity's mBtnLogout field.
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", Button.class);
    viewBtnLogout = view;
    view.setOnClickListener(new SettingViewClickCallback(this, target));
    view = Utils.findRequiredView(source, R.id.layout_licence, "field 'mLayoutLicence' and method 'onClick'");
    target.mLayoutLicence = view;
    viewLayoutLicence = view;
    view.setOnClickListener(new SettingViewClickTarget(this, target));
    // onCreate toggles this divider together with the licence row.
    target.mViewDividerLicence = Utils.findRequiredView(source, R.id.view_divider_licence, "field 'mViewDividerLicence'");
  }

  /**
   * After this runs, the activity's view fields are null, so any later refreshUi or showCacheSize
   * call would throw NullPointerException.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutAccountSecurity = null;
    target.mTvPhone = null;
    target.mTvIdentity = null;
    target.mLayoutIdentity = null;
    target.mSwitchButtonSaveFlow = null;
    target.mTvCacheSize = null;
    target.mTvVersion = null;
    target.mBtnLogout = null;
    target.mLayoutLicence = null;
    target.mViewDividerLicence = null;

    viewLayoutBindPhone.setOnClickListener(null);
    viewLayoutBindPhone = null;
    viewLayoutIdentity.setOnClickListener(null);
    viewLayoutIdentity = null;
    viewLayoutPwd.setOnClickListener(null);
    viewLayoutPwd = null;
    viewRlSaveFlow.setOnClickListener(null);
    viewRlSaveFlow = null;
    viewLlClearCache.setOnClickListener(null);
    viewLlClearCache = null;
    viewLlCheckUpdate.setOnClickListener(null);
    viewLlCheckUpdate = null;
    viewBtnLogout.setOnClickListener(null);
    viewBtnLogout = null;
    viewLayoutLicence.setOnClickListener(null);
    viewLayoutLicence = null;
  }
}
