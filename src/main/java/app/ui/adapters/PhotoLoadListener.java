/*
 * Glide request listener that hides one page's loading indicator when the image request ends. It
 * does this on failure and on success alike.
 */
package app.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.obvadex.android.ui.widgets.LoadingView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class PhotoLoadListener implements RequestListener {
    public final LoadingView loadingView;

    public PhotoLoadListener(PhotoPagerAdapter photoPagerAdapter, LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirst) {
        this.loadingView.setVisibility(View.GONE);
        // Returning false in either callback leaves Glide to do its normal work: show the error or
        // placeholder on failure, and put the image into the target on success.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource source, boolean isFirst) {
        Drawable drawable = (Drawable) resource;
        this.loadingView.setVisibility(View.GONE);
        return false;
    }
}
