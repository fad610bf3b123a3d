package com.obvadex.android.ui.widgets.gridpic;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obvadex.android.R;

/**
 * Picture cell of NineGridlayout; loads its image from a URL.
 */
public class CustomImageView extends ImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public void setImageUrl(String url) {
        Glide.with(getContext()).load(url).placeholder(R.drawable.app_img_default_image).into(this);
    }
}
