/*
 * Updates the image preview's current index and its page counter whenever the pager settles on a
 * new page.
 */
package app.ui.handlers;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvadex.android.ui.activity.ImagePreviewActivity;

public class ImagePreviewPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final ImagePreviewActivity activity;
    public final TextView pageCounter;

    public ImagePreviewPageListener(ImagePreviewActivity activity, TextView pageCounter) {
        this.activity = activity;
        this.pageCounter = pageCounter;
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored first because the counter text reads it back through getCurrentItem.
        ImagePreviewActivity.setCurrentItem(activity, position);
        // The counter is one-based: position 2 in a list of 5 images shows "3/5".
        pageCounter.setText(String.format
                ("%1$d/%2$d", ImagePreviewActivity.getCurrentItem(activity) + 1, ImagePreviewActivity.getImageInfos(activity).size()));
    }
}
