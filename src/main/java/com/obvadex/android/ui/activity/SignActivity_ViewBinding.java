/*
 * Binds SignActivity's views from a root view, wires its four clickable views to listener objects,
 * and undoes both in unbind. The constructor looks up each id with Utils.findRequiredView or
 * findRequiredViewAsType, which fail on a missing or wrongly typed view. It stores most results in
 * the activity's public fields and keeps the four clickable views in its own fields so that unbind
 * can detach their listeners. Each listener is built with this binding and the target activity.
 * unbind may run only once: it clears the target reference first and throws IllegalStateException
 * on a second call.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.LinkTextView;

import app.ui.handlers.SignActivityClickHandler;
import app.ui.handlers.SignButtonClickHandler;
import app.ui.handlers.SignClickHandler;
import app.ui.handlers.SignClickListener;

public class SignActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as cleared.
     */
    public SignActivity target;

    /**
     * Held only so that unbind can remove the listeners; the sign-VIP image and the integral-mall
     * text are not stored on the activity.
     */
    public View viewSvipAd;
    public View viewSign;
    public View viewComplementSigned;
    public View viewIntegralMall;

    public SignActivity_ViewBinding(SignActivity target, View source) {
        this.target = target;

        View view;
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'mLayoutContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_svip_ad, "field 'mIvSvipAd' and method 'onClick'");
        // The cast checks that the view is an ImageView; the result stays local, so only
        // viewSvipAd keeps a reference.
        ImageView ivSvipAd = Utils.castView(view, R.id.iv_svip_ad, "field 'mIvSvipAd'", ImageView.class);
        viewSvipAd = view;
        view.setOnClickListener(new SignClickListener(this, target));
        target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mRecyclerView1'", RecyclerView.class);
        target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'mRecyclerView2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mTvSign' and method 'onClick'");
        target.mTvSign = Utils.castView(view, R.id.tv_sign, "field 'mTvSign'", TextView.class);
        viewSign = view;
        view.setOnClickListener(new SignClickHandler(this, target));
        view = Utils.findRequiredView(source, R.id.tv_complement_signed, "field 'mTvComplementSigned' and method 'onClick'");
        target.mTvComplementSigned = Utils.castView(view, R.id.tv_complement_signed, "field 'mTvComplementSigned'", TextView.class);
        viewComplementSigned = view;
        view.setOnClickListener(new SignButtonClickHandler(this, target));
        target.mTvSignScore = Utils.findRequiredViewAsType(source, R.id.tv_sign_score, "field 'mTvSignScore'", TextView.class);
        target.mTvTomorrowSignScore = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_sign_score, "field 'mTvTomorrowSignScore'", TextView.class);
        target.mTvContinuedSignState = Utils.findRequiredViewAsType(source, R.id.tv_continued_sign_state, "field 'mTvContinuedSignState'", TextView.class);
        target.mTvIntegralNums = Utils.findRequiredViewAsType(source, R.id.tv_integral_nums, "field 'mTvIntegralNums'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_integral_mall, "field 'mTvIntegralMall' and method 'onClick'");
        TextView tvIntegralMall = Utils.castView(view, R.id.tv_integral_mall, "field 'mTvIntegralMall'", TextView.class);
        viewIntegralMall = view;
        view.setOnClickListener(new SignActivityClickHandler(this, target));
        target.mTvSignRule = Utils.findRequiredViewAsType(source, R.id.tv_sign_rule, "field 'mTvSignRule'", LinkTextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the remaining lines can still reach the
        // activity.
        SignActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLayoutContainer = null;
        target.mRecyclerView1 = null;
        target.mRecyclerView2 = null;
        target.mTvSign = null;
        target.mTvComplementSigned = null;
        target.mTvSignScore = null;
        target.mTvTomorrowSignScore = null;
        target.mTvContinuedSignState = null;
        target.mTvIntegralNums = null;
        target.mTvSignRule = null;

        // Removing the listeners drops their references to this binding and the activity.
        viewSvipAd.setOnClickListener(null);
        viewSvipAd = null;
        viewSign.setOnClickListener(null);
        viewSign = null;
        viewComplementSigned.setOnClickListener(null);
        viewComplementSigned = null;
        viewIntegralMall.setOnClickListener(null);
        viewIntegralMall = null;
    }
}
