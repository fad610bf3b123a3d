/*
 * Shows the cached GIF in GifPlayActivity's mIvGif: it hides the loading view, rebuilds the cache
 * path from the GIF URL and, when the activity is alive and the file exists, has Glide load it
 * into the view as a GifDrawable.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.GifPlayActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.init.AppUtil;
import app.init.StoragePaths;
import app.util.HexUtil;

import java.io.File;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifPlayLoadRunnable implements Runnable {
    public final GifPlayLoadCallback loader;

    public GifPlayLoadRunnable(GifPlayLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.mLoadingView.setVisibility(View.GONE);
        // Must match the path GifPlayDownloadTask writes.
        String filePath = StoragePaths.IMAGE_CACHE_DIR + HexUtil.md5(GifPlayActivity.getImageInfo(loader.activity).gifUrl) + ".gif";
        File file = new File(filePath);
        boolean alive = AppUtil.isActivityAlive(loader.activity);
        if (alive && file.exists()) {
            RequestBuilder<GifDrawable> g = Glide.with(loader.activity).asGif();
            g.load(file);
            g.into(loader.activity.mIvGif);
        }
    }
}
