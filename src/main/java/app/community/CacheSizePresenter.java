/*
 * Reports cache size to the view. An empty or non-directory path is answered at once with 0.
 * Otherwise a new thread adds the given directory's size (only with storage permission) to the
 * image cache directory's size and posts the total through handler. The presenter also tells the
 * view to refresh when a login-success, logout-success or user-info-changed broadcast arrives.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.init.AppUtil;
import app.init.StoragePaths;
import app.pay.channel2.FileUtils;
import app.base.BaseBackgroundPresenter;
import app.core.PermissionManager;

import java.io.File;
import java.util.ArrayList;

public class CacheSizePresenter extends BaseBackgroundPresenter<CacheSizePresenter.CacheSizeView> {

    public CacheSizePresenter(CacheSizeView view) {
        super(view);
    }

    public void calculateCacheSize(String path) {
        // The path counts as valid only if it is non-empty and names an existing directory.
        boolean valid = !FileUtils.isEmptyPath(path);
        if (valid) {
            File dir = new File(path);
            valid = dir.exists() && dir.isDirectory();
        }

        if (!valid) {
            if (this.view != null) {
                this.view.showCacheSize(0);
            }

            return;
        }

        Thread t = new Thread(() -> {
            long size = 0;
            // Without storage permission, only the image cache directory is counted.
            if (PermissionManager.hasStoragePermission()) {
                File dir = new File(path);
                size += AppUtil.getDirSize(dir);
            }

            File cacheDir = new File(StoragePaths.IMAGE_CACHE_DIR);
            size += AppUtil.getDirSize(cacheDir);
            // Any non-positive sum is reported as 0.
            if (size <= 0) {
                size = 0;
            }

            if (this.view != null) {
                // size is reassigned above, so it is copied to an effectively final local for the
                // lambda.
                long finalSize = size;
                Runnable runnable = () -> view.showCacheSize(finalSize);
                handler.post(runnable);
            }
        });
        t.start();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TextUtils.equals("com.obvadex.android.LOGIN_SUCCESS", intent.getAction())
                || TextUtils.equals("com.obvadex.android.LOGOUT_SUCCESS", intent.getAction())
                || TextUtils.equals("com.obvadex.android.ACTION_USERINFO_CHANGED", intent.getAction())) {
            if (this.view != null) {
                this.view.onCacheChanged();
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
        actions.add("com.obvadex.android.ACTION_USERINFO_CHANGED");
    }

    public interface CacheSizeView {
        void showCacheSize(long size);

        void onCacheChanged();
    }
}
