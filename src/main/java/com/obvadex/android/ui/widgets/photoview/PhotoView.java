package com.obvadex.android.ui.widgets.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ui.zoom.ZoomGestureCallback;
import app.ui.zoom.ZoomPanController;

/**
 * ImageView that zooms by pinch and double tap and pans the zoomed image; ZoomPanController does
 * the work. Click and long-click listeners are run by the controller's gesture detector.
 */
public class PhotoView extends ImageView {
    public ZoomPanController controller;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new ZoomPanController(this);
    }

    public void setOnPhotoTapListener(ZoomGestureCallback listener) {
        controller.photoTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor may set a drawable before the controller exists.
        if (controller != null) {
            controller.updateBaseMatrix();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (controller != null) {
            controller.updateBaseMatrix();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (controller != null) {
            controller.updateBaseMatrix();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        controller.onClickListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        controller.onLongClickListener = listener;
    }
}
