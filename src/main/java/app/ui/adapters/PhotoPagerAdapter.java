/*
 * ViewPager adapter with one zoomable page per ImageInfo. instantiateItem inflates a page, shows
 * its loading view and loads bigImageUrl into the PhotoView through Glide. A PhotoLoadListener
 * then hides the loading view when the request ends. The page's root view is itself the key
 * object, so isViewFromObject compares identity and destroyItem removes that same view. Photo taps
 * are reported to this adapter as a ZoomGestureCallback.
 */
package app.ui.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.LoadingView;
import com.obvadex.android.ui.widgets.photoview.PhotoView;

import app.model.ImageInfo;
import app.ui.zoom.ZoomGestureCallback;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter implements ZoomGestureCallback {
    public Context context;
    /**
     * Held by reference; getCount reads its size on every call, so changes to the list must be
     * followed by notifyDataSetChanged.
     */
    public List<ImageInfo> photoItems;

    public PhotoPagerAdapter(Context context, List<ImageInfo> photoItems) {
        this.photoItems = photoItems;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.photoItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Works because instantiateItem returns the inflated root view as the page's key.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is inflated without attaching, so it is added to the container exactly once
        // further down.
        View root = LayoutInflater.from(this.context).inflate(R.layout.app_item_photoview, container, false);
        LoadingView loadingView = (LoadingView) root.findViewById(R.id.pb_bar);
        PhotoView photoView = (PhotoView) root.findViewById(R.id.pv);
        ImageInfo photoItem = this.photoItems.get(position);
        photoView.setOnPhotoTapListener(this);
        loadingView.setVisibility(View.VISIBLE);
        // DiskCacheStrategy.DATA caches the downloaded source data, and the placeholder shows
        // until the load ends.
        RequestBuilder<Drawable> request = Glide.with(this.context).load(photoItem.bigImageUrl).placeholder(R.drawable.app_img_default_image).diskCacheStrategy(DiskCacheStrategy.DATA);
        PhotoLoadListener listener = new PhotoLoadListener(this, loadingView);
        // drop earlier listeners so only this one hides the loading view
        request.listener(listener);
        request.into(photoView);
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
    }
}
