/*
 * ButterKnife-style binder for FindPwdActivity. Its constructor looks up each required view in the
 * source view, writes it into the activity's fields and attaches three click listeners that
 * receive both the binding and the activity. The clickable views are kept in this object's own
 * fields so unbind can detach their listeners. unbind clears the activity's fields and listeners;
 * target doubles as a marker, so a second call throws.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;

import app.ui.handlers.GetCodeClickListener;
import app.ui.handlers.SubmitClickListener;
import app.ui.handlers.TogglePwdClickListener;

public class FindPwdActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    public FindPwdActivity target;

    /**
     * Kept only so unbind can remove the listener from this view.
     */
    public View viewGetCode;

    public View viewTogglePwd;

    public View viewSubmit;

    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;

        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.app_content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);

        View view;
        // A single lookup serves both the field assignment and the click listener, and the message
        // names both in case the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'mTvGetCode' and method 'onClick'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new GetCodeClickListener(this, target));

        target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtNewPwd'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_toggle_pwd, "field 'mIvTogglePwd' and method 'onClick'");
        target.mIvTogglePwd = Utils.castView(view, R.id.iv_toggle_pwd, "field 'mIvTogglePwd'", ImageButton.class);
        viewTogglePwd = view;
        view.setOnClickListener(new TogglePwdClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
        Button view2 = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new SubmitClickListener(this, target));
    }

    @Override public void unbind() {
        FindPwdActivity target = this.target;
        // Calling unbind twice fails fast here before anything else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContentLayout = null;
        target.mEtPhone = null;
        target.mEtCode = null;
        target.mTvGetCode = null;
        target.mEtNewPwd = null;
        target.mIvTogglePwd = null;

        // The listeners are removed so these views no longer point at the binding or the activity.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewTogglePwd.setOnClickListener(null);
        viewTogglePwd = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
