/*
 * Background request task that downloads GifPlayActivity's GIF through Glide and copies it into
 * the image cache directory, replacing any earlier copy. produce returns true once the copy step
 * is reached and false when any exception is caught.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.GifPlayActivity;

import com.bumptech.glide.Glide;
import app.init.StoragePaths;
import app.navigation.RequestTask;
import app.pay.channel2.FileUtils;
import app.util.HexUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GifPlayDownloadTask extends RequestTask {
    public final GifPlayActivity activity;

    public GifPlayDownloadTask(GifPlayActivity activity) {
        this.activity = activity;
    }


    @Override
    public Object produce() {
        try {

            File sourceFile = Glide.with(activity).load(GifPlayActivity.getImageInfo(activity).gifUrl)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            // The cache name is IMAGE_CACHE_DIR + md5(gifUrl) + ".gif"; GifPlayLoadRunnable
            // rebuilds this same path to read the file, so both must change together.
            String filePath = StoragePaths.IMAGE_CACHE_DIR + HexUtil.md5(GifPlayActivity.getImageInfo(activity).gifUrl) + ".gif";
            File targetFile = new File(filePath);
            if (targetFile.exists()) {
                FileUtils.deleteFile(filePath);
            }
            if (sourceFile != null && !targetFile.exists()) {
                FileUtils.copy(sourceFile.getPath(), filePath);
            }
            // A null sourceFile skips the copy yet still returns true.
            return true;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


}
