/*
 * Binds the views of a LoginByAccountActivity layout into the activity's fields and attaches a
 * click handler to nine of those views, then undoes both in unbind. The constructor looks up each
 * view by resource id inside the given source view. Where a typed field is needed, it casts the
 * view. It gives each clickable view a handler built from this binding and the target. The View
 * fields keep those clickable views so unbind can detach their listeners. unbind may run only
 * once, because a second call finds target already null and throws.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.ui.handlers.LoginByAccountClickHandler;
import app.ui.handlers.LoginByAccountTapClickHandler;
import app.ui.handlers.LoginByAccountPressClickHandler;
import app.ui.handlers.LoginByAccountClickHandler2;
import app.ui.handlers.LoginByAccountTouchHandler;
import app.ui.handlers.LoginByAccountTapHandler;
import app.ui.handlers.LoginByAccountPressHandler;
import app.ui.handlers.LoginByAccountViewHandler;
import app.ui.handlers.LoginByAccountItemHandler;

public class LoginByAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first thing in unbind; a null value is how unbind detects
   * that bindings were already cleared.
   */
  public LoginByAccountActivity target;

  /**
   * Each of these View fields holds one clickable view, assigned once in the constructor and kept
   * only so unbind can remove its listener and drop the reference.
   */
  public View viewClearAccount;

  public View viewClearPwd;

  public View viewMore;

  public View viewTogglePwd;

  public View viewPhoneLogin;

  public View viewRegister;

  public View viewLogin;

  public View viewFindPwd;

  public View viewLicence;

  /**
   * Every lookup is required: Butterknife's Utils throws if an id is missing from source or a cast
   * fails. So the layout must contain all ids listed here, with compatible view types. The quoted
   * descriptions only appear in those exception messages.
   */
  public LoginByAccountActivity_ViewBinding(final LoginByAccountActivity target, View source) {
    this.target = target;

    View view;
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUserName'", EditText.class);
    target.mLlUsername = Utils.findRequiredViewAsType(source, R.id.ll_username, "field 'mLlUsername'", LinearLayout.class);
    // For a view that needs both a field and a handler, the untyped lookup comes first. The same
    // View can then be cast into the activity field, remembered for unbind and given its listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_account, "field 'mIvClearAccount' and method 'onClick'");
    target.mIvClearAccount = Utils.castView(view, R.id.iv_clear_account, "field 'mIvClearAccount'", ImageView.class);
    viewClearAccount = view;
    view.setOnClickListener(new LoginByAccountClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.iv_clear_pwd, "field 'mIvClearPwd' and method 'onClick'");
    target.mIvClearPwd = Utils.castView(view, R.id.iv_clear_pwd, "field 'mIvClearPwd'", ImageView.class);
    viewClearPwd = view;
    view.setOnClickListener(new LoginByAccountTapClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onClick'");
    target.mIvMore = Utils.castView(view, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    viewMore = view;
    view.setOnClickListener(new LoginByAccountPressClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.iv_toggle_pwd, "field 'mTogglePwd' and method 'onClick'");
    target.mTogglePwd = Utils.castView(view, R.id.iv_toggle_pwd, "field 'mTogglePwd'", ImageButton.class);
    viewTogglePwd = view;
    view.setOnClickListener(new LoginByAccountClickHandler2(this, target));
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'mTvPhoneLogin' and method 'onClick'");
    // The activity has no field for this view. The cast result stays local, and the view is
    // reached afterwards only through its click handler and viewPhoneLogin.
    TextView tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'mTvPhoneLogin'", TextView.class);
    viewPhoneLogin = view;
    view.setOnClickListener(new LoginByAccountTouchHandler(this, target));
    view = Utils.findRequiredView(source, R.id.tv_account_register, "field 'mTvRegister' and method 'onClick'");
    TextView tvRegister = Utils.castView(view, R.id.tv_account_register, "field 'mTvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new LoginByAccountTapHandler(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    Button btnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new LoginByAccountPressHandler(this, target));
    view = Utils.findRequiredView(source, R.id.tv_find_pwd, "field 'mTvFindPwd' and method 'onClick'");
    TextView tvFindPwd = Utils.castView(view, R.id.tv_find_pwd, "field 'mTvFindPwd'", TextView.class);
    viewFindPwd = view;
    view.setOnClickListener(new LoginByAccountViewHandler(this, target));
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mLayoutLicence = Utils.findRequiredView(source, R.id.layout_licence, "field 'mLayoutLicence'");
    target.mCbLicence = Utils.findRequiredViewAsType(source, R.id.cb_licence, "field 'mCbLicence'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register_licence, "field 'mTvLicence' and method 'onClick'");
    TextView tvLicence = Utils.castView(view, R.id.tv_register_licence, "field 'mTvLicence'", TextView.class);
    viewLicence = view;
    view.setOnClickListener(new LoginByAccountItemHandler(this, target));
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before any clearing. An exception
    // partway through still leaves the binding marked as cleared.
    LoginByAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields releases its references to the view tree; any activity
    // code that reads them after unbind sees null.
    target.mContentLayout = null;
    target.mEtUserName = null;
    target.mLlUsername = null;
    target.mIvClearAccount = null;
    target.mIvClearPwd = null;
    target.mIvMore = null;
    target.mTogglePwd = null;
    target.mEtPwd = null;
    target.mLayoutLicence = null;
    target.mCbLicence = null;

    // Listeners are detached before the references are dropped. A view that outlives the binding
    // then can no longer call a handler that holds this binding and the target.
    viewClearAccount.setOnClickListener(null);
    viewClearAccount = null;
    viewClearPwd.setOnClickListener(null);
    viewClearPwd = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewTogglePwd.setOnClickListener(null);
    viewTogglePwd = null;
    viewPhoneLogin.setOnClickListener(null);
    viewPhoneLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewFindPwd.setOnClickListener(null);
    viewFindPwd = null;
    viewLicence.setOnClickListener(null);
    viewLicence = null;
  }
}
