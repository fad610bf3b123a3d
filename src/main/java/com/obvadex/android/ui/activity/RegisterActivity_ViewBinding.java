/*
 * Binds RegisterActivity's content layout, input fields, toggle button and licence checkbox, and
 * attaches a separate click handler to each of three clickable views: the password toggle, the
 * register button and the licence text. The description strings name onClick as the method each
 * click is meant for. unbind clears the activity's fields and detaches all three handlers.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.ui.handlers.RegisterClickHandler;
import app.ui.handlers.RegisterClickListener;
import app.ui.handlers.RegisterClickHandler2;

public class RegisterActivity_ViewBinding implements Unbinder {
    public RegisterActivity target;

    /**
     * These views are kept so unbind can remove their listeners. The register button and licence
     * text have no activity field and are reachable only here.
     */
    public View togglePwdView;
    public View registerButtonView;
    public View licenceView;

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        // mContentLayout must be bound before the activity's onCreate builds its StatusViewHelper
        // from it.
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUserName'", EditText.class);
        target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.iv_toggle_pwd, "field 'mTogglePwd' and method 'onClick'");
        target.mTogglePwd = Utils.castView(view, R.id.iv_toggle_pwd, "field 'mTogglePwd'", ImageButton.class);
        togglePwdView = view;
        // Each clickable view gets its own handler class, and each handler receives this binding
        // and the activity.
        view.setOnClickListener(new RegisterClickHandler(this, target));

        target.mCbLicence = Utils.findRequiredViewAsType(source, R.id.cb_licence, "field 'mCbLicence'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
        // The cast result is dropped; it only requires the view to be a Button. The same holds for
        // the TextView check below.
        Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
        registerButtonView = view;
        view.setOnClickListener(new RegisterClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_register_licence, "field 'mTvLicence' and method 'onClick'");
        Utils.castView(view, R.id.tv_register_licence, "field 'mTvLicence'", TextView.class);
        licenceView = view;
        view.setOnClickListener(new RegisterClickHandler2(this, target));
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind throws, because target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the five fields assigned in the constructor are cleared.
        target.mContentLayout = null;
        target.mEtUserName = null;
        target.mEtPwd = null;
        target.mTogglePwd = null;
        target.mCbLicence = null;

        // Each listener is removed before its view reference is dropped.
        togglePwdView.setOnClickListener(null);
        togglePwdView = null;
        registerButtonView.setOnClickListener(null);
        registerButtonView = null;
        licenceView.setOnClickListener(null);
        licenceView = null;

    }
}
