/*
 * Background request task that downloads the GIF at request.gifUrl through Glide and copies
 * Glide's cached file to filePath, replacing any file already there. produce returns true once the
 * copy step is reached and false when any exception is caught, setting activity.pendingRefresh
 * along the way.
 */
package app.ui.handlers;

import com.obvadex.android.ui.activity.GameDetailActivity;

import com.bumptech.glide.Glide;
import app.navigation.RequestTask;
import app.pay.channel2.FileUtils;
import app.model.ImageInfo;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class GameDetailCacheTask extends RequestTask {
    public final GameDetailActivity activity;
    public final ImageInfo request;
    public final String filePath;


    @Override
    public Object produce() {
        // pendingRefresh stays true on success and is reset to false only on the exception path.
        activity.pendingRefresh = true;
        try {
            // Integer.MIN_VALUE is Glide's original-size marker, and get blocks until the download
            // ends.
            File sourceFile = Glide.with(activity.getApplicationContext()).load(request.gifUrl)
                    .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
            File targetFile = new File(filePath);
            if (targetFile.exists()) {
                FileUtils.deleteFile(filePath);
            }
            if (sourceFile != null && !targetFile.exists()) {
                FileUtils.copy(sourceFile.getPath(), filePath);
            }
            return true;
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.pendingRefresh = false;
        return false;
    }

    public GameDetailCacheTask(GameDetailActivity activity, ImageInfo request, String filePath) {
        this.activity = activity;
        this.request = request;
        this.filePath = filePath;
    }

}
