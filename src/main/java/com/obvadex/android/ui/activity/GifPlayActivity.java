/*
 * Shows one GIF full screen, scaled to fit the screen with its aspect ratio kept. onCreate reads
 * an ImageInfo from the intent, plays the GIF from the image cache file when it exists, and
 * otherwise runs GifPlayDownloadTask through PageNavigator.applySchedulers with
 * GifPlayLoadCallback subscribed; the static helpers give such classes access to imageInfo and
 * showToast.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.LoadingView;
import com.obvadex.framework.base.BaseActivity;

import app.init.AppUtil;
import app.init.StoragePaths;
import app.navigation.PageNavigator;
import app.model.ImageInfo;
import app.ui.handlers.GifPlayCloseListener;
import app.ui.handlers.GifPlayDownloadTask;
import app.ui.handlers.GifPlayLoadCallback;
import app.util.HexUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifPlayActivity extends BaseActivity {

    public ImageView mIvGif;public LoadingView mLoadingView;
    public ImageInfo imageInfo;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_gif_play;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1024 is FLAG_FULLSCREEN, given as both flag and mask.
        getWindow().setFlags(1024, 1024);
        this.imageInfo = getIntent().<ImageInfo>getParcelableExtra("imageInfo");
        mIvGif.setOnClickListener(new GifPlayCloseListener(this));
        if (this.imageInfo == null) {
            finish();
            return;
        }
        // Portrait (1) with a wider-than-tall GIF only requests landscape (0) here, skipping the
        // sizing and loading in this call.
        if (getResources().getConfiguration().orientation == 1 && this.imageInfo.gifHeight < this.imageInfo.gifWidth) {
            setRequestedOrientation(0);
        } else {
            mLoadingView.setVisibility(View.VISIBLE);
            int[] screenSize = AppUtil.getScreenSize();
            int height = this.imageInfo.gifHeight;
            int width = this.imageInfo.gifWidth;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mIvGif.getLayoutParams();
            int screenWidth = screenSize[0];
            // Cross-multiplied aspect test, true when the GIF is wider relative to the screen, so
            // width limits. On 1080x1920, a 400x300 GIF gives 324000 < 768000 and becomes
            // 1080x810; a 300x600 GIF gives 648000 >= 576000 and becomes 960x1920.
            if (screenWidth * height < screenSize[1] * width) {
                layoutParams.width = screenWidth;
                height = (screenSize[0] * height) / width;
                layoutParams.height = height;
            } else {
                // Only this height-limited branch also writes the fitted size into imageInfo.
                this.imageInfo.height = screenSize[1];
                this.imageInfo.width = (width * screenSize[1]) / height;
                layoutParams.width = (width * screenSize[1]) / height;
                layoutParams.height = screenSize[1];
            }
            // The name comes from HexUtil.md5 of gifUrl, so one URL always maps to one cache file.
            File gifFile = new File(StoragePaths.IMAGE_CACHE_DIR + HexUtil.md5(this.imageInfo.gifUrl) + ".gif");
            if (gifFile.exists()) {
                this.mLoadingView.setVisibility(View.GONE);
                RequestBuilder<GifDrawable> request = Glide.with(this).asGif();
                request.load(gifFile);
                request.into(this.mIvGif);
                return;
            }
            PageNavigator.applySchedulers(new GifPlayDownloadTask(this)).subscribe(new GifPlayLoadCallback(this));
        }
    }

    public static ImageInfo getImageInfo(GifPlayActivity activity) {
        return activity.imageInfo;
    }

    public static void callShowToast(GifPlayActivity activity, String message) {
        activity.showToast(message);
    }

}
