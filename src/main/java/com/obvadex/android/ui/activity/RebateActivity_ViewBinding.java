/*
 * Binds RebateActivity's two title icons, checks that the container exists and attaches a click
 * handler to each icon. unbind clears the activity's fields and detaches both handlers.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaImageView;

import app.ui.handlers.RebateClickHandler;
import app.ui.handlers.RebateTouchHandler;

public class RebateActivity_ViewBinding implements Unbinder {
    public RebateActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    public View titleServiceView;
    public View applyRecordView;

    public RebateActivity_ViewBinding(final RebateActivity target, View source) {
        this.target = target;

        View view;
        // The description text names onViewClicked as the method this click is meant for.
        view = Utils.findRequiredView(source, R.id.iv_title_service, "field 'mIvTitleService' and method 'onViewClicked'");
        target.mIvTitleService = Utils.castView(view, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
        titleServiceView = view;
        // The handler receives both this binding and the activity.
        view.setOnClickListener(new RebateClickHandler(this, target));

        view = Utils.findRequiredView(source, R.id.iv_title_apply_record, "field 'mIvTitleApplyRecord' and method 'onViewClicked'");
        target.mIvTitleApplyRecord = Utils.castView(view, R.id.iv_title_apply_record, "field 'mIvTitleApplyRecord'", AlphaImageView.class);
        applyRecordView = view;
        view.setOnClickListener(new RebateTouchHandler(this, target));

        // The result is dropped; the call only requires a ViewGroup with this id to exist.
        Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        RebateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleService = null;
        target.mIvTitleApplyRecord = null;

        // Removing the listeners leaves the icons without handlers that refer to this binding or
        // the activity.
        titleServiceView.setOnClickListener(null);
        titleServiceView = null;
        applyRecordView.setOnClickListener(null);
        applyRecordView = null;

    }
}
