/*
 * Handles a download task's stop and error callbacks. A finished task (state 5) may be passed to
 * ApkInstaller, and some state changes go out as a broadcast carrying the task key, state and
 * error type. With the auto-install setting off, an apk is installed only when its appId is in
 * UserSession.appList or the task targets this app's own package.
 */
package app.download.receiver;

import android.content.Intent;
import android.text.TextUtils;

import app.session.UserSession;

import com.obvadex.framework.base.BaseApplication;

import app.download.task.DownloadTask;
import app.download.task.TaskStatusListener;
import app.init.AppUtil;
import app.model.AppInfo;
import app.navigation.ApkInstaller;
import app.navigation.SettingStore;
import app.pay.channel2.FileUtils;

/**
 * task状态变化需要发送的广播
 */
public class DownloadTaskListener implements TaskStatusListener {

    @Override
    public void onTaskStopped(DownloadTask task, int state) {

        String key = task.key;
        AppInfo appInfo = UserSession.getAppInfo(task);

        if (state == 5) {
            String pkgName = appInfo.packageName;
            String pkgSavePath = task.filePath;

            //判断是否自动安装
            boolean isAuto = SettingStore.getInstance().getPreferences().getBoolean("atuo_install", true);
            // The "atuo_install" preference defaults to true, so installs are automatic until a
            // false value is stored.
            if (isAuto) {
                ApkInstaller.getInstance().install(pkgSavePath);
            } else {
                String appId = appInfo.appId;
                boolean isInner = false;
                if (!TextUtils.isEmpty(appId) && UserSession.appList != null && !TextUtils.isEmpty(appId)) {
                    for (AppInfo ai : UserSession.appList) {
                        // Each listed appId is trimmed before comparing, so surrounding spaces in
                        // the list do not prevent a match.
                        if (appId.equals(ai.appId.trim())) {
                            isInner = true;
                            break;
                        }
                    }
                }
                if (isInner) {
                    ApkInstaller.getInstance().install(pkgSavePath);
                } else if (TextUtils.equals(task.targetPackage,
                        AppUtil.getPackageInfo2(BaseApplication.context).packageName)){
                    ApkInstaller.getInstance().install(pkgSavePath);
                }
            }
        }

        // Only states 1, 4, 5 and 6 are broadcast from a stop; any other state sends nothing.
        if (state == 1 ||
                state == 4 ||
                state == 5 ||
                state == 6) {

            // -1 as error type marks a plain state change.
            sendStateBroadcast(task.key, state, -1);
            if (state == 5) {
                AppUtil.logPageEvent("ACTION_DOWNLOAD_FINISH",
                        String.valueOf(task.downloadedBytes),
                        String.valueOf(task.totalBytes));
            }
        }

    }

    @Override
    public void onTaskError(DownloadTask task, int errorType) {
        UserSession.getAppInfo(task);
        //广播
        sendStateBroadcast(task.key, task.fileState, errorType);
    }

    /**
     * The action string and extra names here are what receivers of this broadcast must use.
     */
    public final void sendStateBroadcast(String key, int state, int error) {
        Intent intent = new Intent("com.obvadex.android.ACTION_DOWNLOAD_STATE_CHANGED");
        intent.putExtra("key", key);
        intent.putExtra("fileState", state);
        intent.putExtra("errorType", error);
        FileUtils.sendBroadcast(intent);
    }
}
