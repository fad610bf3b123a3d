/*
 * Binds the title-bar name and service button from the fragment's root view into the fragment's
 * fields, and attaches a HomeMakeMoneyClickListener to the service button. The unbind method
 * reverses both steps and throws if it is called a second time.
 */
package com.obvadex.android.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.button.AlphaImageView;

import app.home.tabs.HomeMakeMoneyClickListener;

public class HomeMakeMoneyFragment_ViewBinding implements Unbinder {
    public HomeMakeMoneyFragment target;

    /**
     * The service button is kept so that unbind can remove its click listener.
     */
    public View clickedView;

    public HomeMakeMoneyFragment_ViewBinding(final HomeMakeMoneyFragment target, View source) {
        this.target = target;

        View view;

        target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_service, "field 'mIvTitleService' and method 'onClick'");
        target.mIvTitleService = Utils.castView(view, R.id.iv_title_service, "field 'mIvTitleService'", AlphaImageView.class);
        clickedView = view;
        view.setOnClickListener(new HomeMakeMoneyClickListener(this, target));
    }

    @Override
    public void unbind() {
        HomeMakeMoneyFragment target = this.target;
        // target is nulled on the first unbind, so any later call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitlebarName = null;
        target.mIvTitleService = null;

        clickedView.setOnClickListener(null);
        clickedView = null;
    }
}
