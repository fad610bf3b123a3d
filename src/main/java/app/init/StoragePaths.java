/*
 * Fixed file-system locations under external storage and the app's cache and files directories.
 * The helpers create the app directory or a single file only when storage permission is granted
 * and external media is mounted.
 */
package app.init;

import android.os.Environment;

import com.obvadex.framework.base.BaseApplication;

import app.core.PermissionManager;
import app.pay.channel2.FileUtils;

public class StoragePaths {

    public static final String EXTERNAL_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Built from the external storage root: APK_DIR, for example, is that root followed by
     * Android/easygame/Apk/.
     */
    public static final String APP_DIR = EXTERNAL_DIR + "/" + "Android/easygame/";
    public static final String APK_DIR = APP_DIR + "Apk/";
    public static final String LOG_DIR = APP_DIR + "Log/";
    public static final String UCACHE_DIR = APP_DIR + "internal/ucache/";
    public static final String LOG_FILE = LOG_DIR + "log.txt";
    public static final String IMAGE_DIR = APP_DIR + "/image/";
    public static final String TEMP_IMAGE_FILE = IMAGE_DIR + "temp.jpg";
    /**
     * Computed at class load from BaseApplication.instance, which must already be set when this
     * class is first used.
     */
    public static final String CACHE_DIR = BaseApplication.instance.getCacheDir().getAbsolutePath();
    public static final String IMAGE_CACHE_DIR = CACHE_DIR + "/" + "image_manager_disk_cache/";

    public static final String FILES_DIR = BaseApplication.instance.getFilesDir().getAbsolutePath();
    public static final String FILES_UCACHE_DIR = FILES_DIR + "/ucache/";

    public static void createDirs() {
        if (PermissionManager.hasStoragePermission() && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Directory creation runs on its own thread, so APP_DIR may not exist yet when this
            // returns.
            new Thread(DirInitTask.INSTANCE).start();
        }
    }

    public static void prepareFile(String path) {
        if (PermissionManager.hasStoragePermission() && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && !FileUtils.isFileExists(path)) {
            FileUtils.createFile(path, false);
        }

    }
}
