package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.u.a.a_2;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.LoadingView;
import com.obvadex.android.ui.widgets.photoview.PhotoView;

import app.model.ImageInfo;
import app.ui.zoom.PhotoPagerCallback;

import java.util.List;

public class PhotoPagerAdapter extends a_2 implements PhotoPagerCallback {
    public Context context;
    public List<ImageInfo> photoItems;

    public PhotoPagerAdapter(Context context, List<ImageInfo> photoItems) {
        this.photoItems = photoItems;
        this.context = context;
    }

    @Override
    public int a() {
        return this.photoItems.size();
    }

    @Override
    public boolean a(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        View root = LayoutInflater.from(this.context).inflate(R.layout.app_item_photoview, container, false);
        LoadingView loadingView = (LoadingView) root.findViewById(R.id.pb_bar);
        PhotoView photoView = (PhotoView) root.findViewById(R.id.pv);
        ImageInfo photoItem = (ImageInfo) this.photoItems.get(position);
        photoView.setOnPhotoTapListener(this);
        loadingView.setVisibility(View.VISIBLE);
        d.b.a.k request = (d.b.a.k) ((d.b.a.k) d.b.a.c_2.d(this.context).a(photoItem.url).b(R.drawable.app_img_default_image)).a(d.b.a.c.b.r.b);
        PhotoLoadListener listener = new PhotoLoadListener(this, loadingView);
        // drop earlier listeners so only this one hides the loading view
        request.I = null;
        request.a(listener);
        request.a(photoView);
        container.addView(root);
        return root;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {
        View view = (View) object;
    }
}
