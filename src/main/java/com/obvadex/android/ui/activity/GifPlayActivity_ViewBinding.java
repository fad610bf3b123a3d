/*
 * Binds GifPlayActivity's GIF image view and loading view from a root view and nulls them in
 * unbind(). Both are required: a missing id or wrong type throws at construction, and a second
 * unbind() throws because target is already null.
 */
package com.obvadex.android.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.LoadingView;

public class GifPlayActivity_ViewBinding implements Unbinder {
    public GifPlayActivity target;

    public GifPlayActivity_ViewBinding(GifPlayActivity target, View source) {
        this.target = target;

        target.mIvGif = Utils.findRequiredViewAsType(source, R.id.iv_gif, "field 'mIvGif'", ImageView.class);
        target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadingView'", LoadingView.class);

    }

    @Override
    public void unbind() {
        // The local copy lets both fields be cleared after target itself is nulled.
        GifPlayActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.mIvGif = null;
            activity.mLoadingView = null;

        }
    }
}
