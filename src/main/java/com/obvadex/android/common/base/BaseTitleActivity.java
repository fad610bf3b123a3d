/*
 * Looks up the shared title bar views after the base activity's onCreate and wires the back button
 * to TitleBackClickListener. A view reference stays null when the layout lacks that view, so the
 * helpers check before using it. The other methods are small helpers for subclasses. They set the
 * title, reveal optional title buttons, hide the keyboard, and show a loading dialog or a toast
 * through app-wide helpers.
 */
package com.obvadex.android.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseMvpActivity;

import app.base.BasePresenter;
import app.navigation.LoadingDialogHelper;
import app.net.TitleBackClickListener;
import app.util.ToastUtil;

/**
 * Activity with a title bar: layout_titlebar holding btn_titlebar_back, tv_titlebar_name and the
 * optional iv_title_* buttons.
 */
public abstract class BaseTitleActivity<P extends BasePresenter> extends BaseMvpActivity<P> {
    public ViewGroup titleBar;
    public TextView titleView;
    public View backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar = (ViewGroup) findViewById(R.id.layout_titlebar);
        titleView = (TextView) findViewById(R.id.tv_titlebar_name);
        backButton = findViewById(R.id.btn_titlebar_back);
        // In layouts without a back button it stays null and no listener is set.
        if (backButton != null) {
            backButton.setOnClickListener(new TitleBackClickListener(this));
        }
    }

    public void setTitleText(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Shows the title bar button with the given id and sets its click listener.
     */
    public void showTitleButton(int viewId, View.OnClickListener listener) {
        View button = findViewById(viewId);
        if (button != null) {
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(listener);
        }
    }

    public void setBackButton(boolean show, int drawableRes) {
        if (backButton != null) {
            backButton.setVisibility(show ? View.VISIBLE : View.GONE);
            // The drawable is applied only when the back button is an ImageView, and it is applied
            // even when the button is being hidden.
            if (backButton instanceof ImageView) {
                ((ImageView) backButton).setImageResource(drawableRes);
            }
        }
    }

    /**
     * Called by the back button of the title bar.
     */
    public void closeActivity() {
        finish();
    }

    public void hideSoftInput() {
        View view = getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view supplies the window token, so the keyboard can
            // still be hidden.
            view = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showLoading() {
        // Uses the shared LoadingDialogHelper instance with no message; hideLoading dismisses the
        // same instance.
        LoadingDialogHelper.getInstance().show(null);
    }

    public void hideLoading() {
        LoadingDialogHelper.getInstance().dismiss();
    }

    public void showMessage(String msg) {
        ToastUtil.showToast(msg);
    }

}
