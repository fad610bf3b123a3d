package app.ui.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.obvadex.android.ui.widgets.LoadingView;

import d.b.a.c.a_2;
import d.b.a.g.a.h_2;
import d.b.a.g.g_2;

public class PhotoLoadListener implements g_2 {
    public final LoadingView loadingView;

    public PhotoLoadListener(PhotoPagerAdapter photoPagerAdapter, LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public boolean a(d.b.a.c.b.A exception, Object model, h_2 target, boolean isFirst) {
        this.loadingView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean a(Object resource, Object model, h_2 target, a_2 source, boolean isFirst) {
        Drawable drawable = (Drawable) resource;
        this.loadingView.setVisibility(View.GONE);
        return false;
    }
}
