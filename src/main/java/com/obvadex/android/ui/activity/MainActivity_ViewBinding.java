/*
 * Binds MainActivity's bottom bar field and wires the float-entrance button's click handler from
 * views found under a source view. unbind clears the field and the listener, and it throws if
 * called a second time.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.bottombar.HomeBottomBar;
import com.obvadex.android.ui.widgets.button.AlphaImageButton;

import app.ui.handlers.FloatEntranceClickListener;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;
    public View floatEntranceView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        FrameLayout mainPager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'mMainPager'", FrameLayout.class);

        target.mViewBottombar = Utils.findRequiredViewAsType(source, R.id.view_bottombar, "field 'mViewBottombar'", HomeBottomBar.class);

        // Kept in a field so unbind can detach the listener; only the bottom bar is stored on the
        // activity.
        floatEntranceView = Utils.findRequiredView(source, R.id.btn_float_entrance, "field 'mBtnFloatEntrance' and method 'onViewClicked'");
        AlphaImageButton btnFloatEntrance = Utils.castView(floatEntranceView, R.id.btn_float_entrance, "field 'mBtnFloatEntrance'", AlphaImageButton.class);
        floatEntranceView.setOnClickListener(new FloatEntranceClickListener(this, target));
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here rather than touching an activity that was already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewBottombar = null;

        floatEntranceView.setOnClickListener(null);
        floatEntranceView = null;
    }
}
