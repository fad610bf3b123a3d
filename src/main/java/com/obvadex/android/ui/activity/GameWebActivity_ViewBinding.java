/*
 * Binds GameWebActivity's progress bar, web view and container view from a root view, and unbind()
 * nulls them again. A missing id or a wrong view type throws at construction, and a second
 * unbind() throws because target is already null.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;

public class GameWebActivity_ViewBinding implements Unbinder {
    public GameWebActivity target;

    public GameWebActivity_ViewBinding(GameWebActivity target, View source) {
        this.target = target;

        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.view_webview, "field 'mWebView'", WebView.class);
        // The container is bound as a plain View, with no type check, unlike the other two.
        target.mLayoutContainer = Utils.findRequiredView(source, R.id.layout_container, "field 'mLayoutContainer'");

    }

    @Override
    public void unbind() {
        GameWebActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.mProgress = null;
            activity.mWebView = null;
            activity.mLayoutContainer = null;

        }
    }
}
