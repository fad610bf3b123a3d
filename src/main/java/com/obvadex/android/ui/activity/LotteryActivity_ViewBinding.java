/*
 * Binds LotteryActivity's view fields to views found under a source view and wires the sign-rule
 * image's click handler. The constructor looks each view up by resource id and casts it to the
 * field's type. unbind reverses this by nulling the same fields and detaching the listener. unbind
 * may run only once per binding, because it clears target first and a second call then finds it
 * null.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaImageView;
import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;

import app.ui.handlers.SignRuleClickListener;

public class LotteryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind sets it to null, which marks the binding as
     * cleared.
     */
    public LotteryActivity target;
    public View signRuleView;

    public LotteryActivity_ViewBinding(final LotteryActivity target, View source) {
        this.target = target;

        AlphaImageView ivTitleService = Utils.findRequiredViewAsType(source, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        // The sign-rule view is kept in a field because unbind must detach its click listener
        // later.
        signRuleView = Utils.findRequiredView(source, R.id.iv_sign_rule, "field 'mIvSignRule' and method 'onViewClicked'");
        target.mIvSignRule = Utils.castView(signRuleView, R.id.iv_sign_rule, "field 'mIvSignRule'", ImageView.class);
        // The listener is given both this binding and the activity.
        signRuleView.setOnClickListener(new SignRuleClickListener(this, target));

        target.mVfFlipper = Utils.findRequiredViewAsType(source, R.id.vf_flipper, "field 'mVfFlipper'", ViewFlipper.class);
        target.mLayoutMessage = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'mLayoutMessage'", RelativeLayout.class);
        target.mTvUseIntegral = Utils.findRequiredViewAsType(source, R.id.tv_use_integral, "field 'mTvUseIntegral'", TextView.class);
        target.mLotteryPanel = Utils.findRequiredViewAsType(source, R.id.lottery_panel, "field 'mLotteryPanel'", LotteryPanelView.class);
        target.mTvLotteryRule = Utils.findRequiredViewAsType(source, R.id.tv_lottery_rule, "field 'mTvLotteryRule'", TextView.class);
        target.mLayoutScrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'mLayoutScrollview'", ScrollView.class);
    }

    @Override
    public void unbind() {
        LotteryActivity target = this.target;
        // A second unbind fails here instead of nulling fields of an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvScore = null;
        target.mIvSignRule = null;

        target.mVfFlipper = null;
        target.mLayoutMessage = null;
        target.mTvUseIntegral = null;
        target.mLotteryPanel = null;
        target.mTvLotteryRule = null;
        target.mLayoutScrollview = null;

        // Removing the listener drops the view's references to the binding and the activity.
        signRuleView.setOnClickListener(null);
        signRuleView = null;
    }
}
