/*
 * Full-screen pager over a list of images passed in the intent, opening at a given index with a
 * page label. ImagePreviewPageListener receives the label view, and the static accessors expose
 * the list and current index to classes outside the activity.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseActivity;

import app.model.ImageInfo;
import app.ui.adapters.PhotoPagerAdapter;
import app.ui.handlers.ImagePreviewPageListener;

import java.util.List;

public class ImagePreviewActivity extends BaseActivity {

    public List<ImageInfo> imageInfos;
    public int currentItem;
    public PhotoPagerAdapter adapter;

    public static int getCurrentItem(ImagePreviewActivity activity) {
        return activity.currentItem;
    }

    /**
     * Returns the stored value so a caller can assign and use it in one expression.
     */
    public static int setCurrentItem(ImagePreviewActivity activity, int currentItem) {
        activity.currentItem = currentItem;
        return currentItem;
    }

    public static List getImageInfos(ImagePreviewActivity activity) {
        return activity.imageInfos;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewPager viewPager = findViewById(R.id.viewPager);
        TextView tvPageIndex = findViewById(R.id.tv_pageIndex);
        Intent intent = getIntent();
        // The IMAGE_INFOS extra must be present: a null list reaches the adapter and the size()
        // call below. CURRENT_ITEM defaults to 0, the first image.
        imageInfos = (List<ImageInfo>) intent.getSerializableExtra("IMAGE_INFOS");
        currentItem = intent.getIntExtra("CURRENT_ITEM", 0);
        adapter = new PhotoPagerAdapter(this, imageInfos);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ImagePreviewPageListener(this, tvPageIndex));
        // The index is passed one-based: currentItem 0 with 5 images passes 1 and 5.
        tvPageIndex.setText(String.format("", currentItem + 1, imageInfos.size()));
    }

}
