package com.obvadex.android;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.obvadex.framework.base.BaseApplication;

import app.init.AppManager;
import app.init.AppUtil;
import app.init.StoragePaths;

public class ThisApplication extends BaseApplication {
    /**
     * Request-signing key, read once from the manifest meta-data "APP_KEY"; empty when not set.
     */
    public static String appKey;

    public static long getPlatformId() {
        return 99L;
    }

    public static String getAppKey() {
        if (appKey == null) {
            String key = null;
            try {
                ApplicationInfo info = instance.getPackageManager()
                        .getApplicationInfo(instance.getPackageName(), PackageManager.GET_META_DATA);
                Bundle metaData = info.metaData;
                if (metaData != null) {
                    key = metaData.getString("APP_KEY");
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            appKey = key == null ? "" : key;
        }
        return appKey;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Cached configs are parsed back first, then the storage dirs are made (a no-op without
        // the storage permission), then downloads, auto-login and the package receiver start.
        AppUtil.loadAppConfig();
        AppUtil.loadSdkConfig();
        StoragePaths.createDirs();
        AppManager.getInstance().init();
    }
}
