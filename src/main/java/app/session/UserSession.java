package app.session;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import com.obvadex.framework.download.BaseDownloadService;

import app.core.ActivityStack;
import app.dialog.MessageDialog;
import app.download.ActionClickListener;
import app.download.DoneCallback;
import app.download.DownloadCache;
import app.download.DownloadStore;
import app.download.DownloadRequest;
import app.download.ResultCallback;
import app.download.ServiceBridge;
import app.download.task.DownloadTask;
import app.download.task.manager.DownloadTaskManager;
import app.init.AppUtil;
import app.init.StoragePaths;
import app.model.AppInfo;
import app.model.UserInfo;
import app.navigation.PageNavigator;
import app.navigation.SettingStore;
import app.pay.channel2.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The login session (the logged-in user, null when logged out) and the download and popup helpers
 * that the screens call with it.
 */
public class UserSession {

    /** The logged-in user. */
    public static UserInfo userInfo;

    /** Apps installed without asking even when auto install is off; set by whoever loads them. */
    public static List<AppInfo> appList;

    /** Shown while the package address of an app is fetched; ResultCallback dismisses it. */
    public static ProgressDialog progressDialog;

    // ---------- session ----------

    public static boolean isLoggedIn() {
        return userInfo != null;
    }

    /** "" when logged out; the same holds for the other getters. */
    public static String getUserId() {
        UserInfo u = userInfo;
        return u != null ? u.userId : "";
    }

    public static String getUsername() {
        UserInfo u = userInfo;
        return u != null ? u.userName : "";
    }

    public static String getToken() {
        UserInfo u = userInfo;
        return u != null ? u.token : "";
    }

    public static String getPhone() {
        UserInfo u = userInfo;
        return u != null ? u.phone : "";
    }

    public static String getNickName() {
        UserInfo u = userInfo;
        return u != null ? u.nickName : "";
    }

    /**
     * The coin balance as text, trailing zero decimals dropped ("12", "12.5"); "0" when logged out.
     */
    public static String getCoin() {
        UserInfo u = userInfo;
        return u != null ? AppUtil.formatYuan((int) Math.round(u.coin * 100)) : "0";
    }

    /** The VIP grade (0 iron ... 6 king); 0 when logged out. */
    public static int getGrade() {
        UserInfo u = userInfo;
        return u != null ? u.vip : 0;
    }

    /**
     * Drops the session in memory only.
     */
    public static synchronized void clearSession() {
        userInfo = null;
    }

    /**
     * Ends the session: the saved account keeps its entry but loses its token, the account is no
     * longer the one restored at start, and LOGOUT_SUCCESS is sent.
     */
    public static void logout() {
        UserInfo u = userInfo;
        if (u != null) {
            u.token = "";
            FileUtils.saveUserInfo(u);
        }
        clearSession();
        SettingStore.getInstance().getPreferences().edit().remove("LAST_USER_DATA_FILE_NAME").commit();
        FileUtils.sendBroadcast(new Intent("com.obvadex.android.LOGOUT_SUCCESS"));
    }

    // ---------- downloads ----------

    /**
     * The download service's task manager, or null while the service is not bound.
     */
    private static DownloadTaskManager getTaskManager() {
        if (!ServiceBridge.isBound()) {
            return null;
        }
        return BaseDownloadService.getTaskManager(ServiceBridge.service.outer);
    }

    public static ArrayList<DownloadTask> getDownloadTasks() {
        return DownloadCache.getAllTasks();
    }

    /** Percent done, 0 to 100. */
    public static int getProgress(DownloadTask task) {
        if (task == null || task.getFileSize() <= 0) {
            return 0;
        }
        return (int) (task.getReadSize() * 100 / task.getFileSize());
    }

    /** getProgress as text, without the percent sign. */
    public static String getPercent(DownloadTask task) {
        return String.valueOf(getProgress(task));
    }

    /** Current speed, e.g. "120KB/s". */
    public static String getSpeed(DownloadTask task) {
        int speed = task != null && task.progressInfo != null ? task.progressInfo.getSpeed() : 0;
        return speed + "KB/s";
    }

    /** Downloaded and total size, e.g. "1.5MB/20.3MB". */
    public static String getFileSize(DownloadTask task) {
        if (task == null) {
            return "";
        }
        return AppUtil.formatFileSize(task.getReadSize()) + "/" + AppUtil.formatFileSize(task.getFileSize());
    }

    public static File getDownloadFile(DownloadTask task) {
        if (task == null || TextUtils.isEmpty(task.filePath)) {
            return null;
        }
        return new File(task.filePath);
    }

    public static String getFilePath(File file) {
        return file != null ? file.getAbsolutePath() : null;
    }

    /**
     * The app a download task belongs to, rebuilt from the task's fields.
     */
    public static AppInfo getAppInfo(DownloadTask task) {
        AppInfo info = new AppInfo();
        info.appId = task.appId;
        info.fileHash = !TextUtils.isEmpty(task.fileHash) ? task.fileHash : task.key;
        info.packageName = task.packageName;
        info.icon = task.iconUrl;
        info.packageUrl = task.resUrl;
        info.packageBytes = task.getFileSize();
        String name = task.fileName;
        if (name != null && name.lastIndexOf(".") != -1) {
            name = name.substring(0, name.lastIndexOf("."));
        }
        info.appName = name;
        try {
            info.versionCode = Integer.parseInt(task.version);
        } catch (Exception e) {
            info.versionCode = 0;
        }
        return info;
    }

    /**
     * Starts the app's download, or resumes its task when there is one. Does nothing while the
     * download service is not bound.
     */
    public static void startDownload(AppInfo info) {
        DownloadTaskManager manager = getTaskManager();
        if (info == null || manager == null) {
            return;
        }
        DownloadTask task = ServiceBridge.getTask(info.fileHash);
        if (task == null) {
            task = DownloadCache.getTask(info.fileHash);
        }
        if (task == null) {
            task = new DownloadTask();
            task.key = info.fileHash;
            task.fileHash = info.fileHash;
            task.resUrl = info.packageUrl;
            task.url = info.packageUrl;
            task.appId = info.appId;
            task.packageName = info.packageName;
            task.tag = info.packageName;
            task.targetPackage = info.packageName;
            task.iconUrl = info.icon;
            task.version = String.valueOf(info.versionCode);
            task.fileName = info.appName + ".apk";
            task.filePath = StoragePaths.APK_DIR + info.fileHash + ".apk";
            task.fileSize = info.packageBytes;
        }
        DownloadCache.putTask(task.key, task);
        manager.startTask(task);
    }

    /** Pauses the download with this key. */
    public static void stopDownload(String key) {
        DownloadTaskManager manager = getTaskManager();
        if (manager != null) {
            manager.stopTask(key);
        }
    }

    /**
     * The button's action while its app is downloading or waiting: pause it.
     */
    public static void openInstalledApk(String key) {
        stopDownload(key);
    }

    /**
     * Drops the task and its file and downloads the app again from the start.
     */
    public static void restartDownload(String key) {
        DownloadTask task = ServiceBridge.getTask(key);
        if (task == null) {
            task = DownloadCache.getTask(key);
        }
        if (task == null) {
            return;
        }
        AppInfo info = getAppInfo(task);
        deleteDownload(task, true);
        startDownload(info);
    }

    /**
     * Stops and forgets the task; deleteFile also removes the downloaded file.
     */
    public static void deleteDownload(DownloadTask task, boolean deleteFile) {
        if (task == null) {
            return;
        }
        DownloadTaskManager manager = getTaskManager();
        if (manager != null) {
            manager.cancelTask(task.key);
        }
        DownloadCache.removeTask(task.key);
        DownloadStore.getInstance().deleteByKey(task.key);
        if (deleteFile) {
            FileUtils.deleteFile(task.filePath);
        }
    }

    /**
     * The download action of a button or dialog. Without a package address the address is fetched
     * first (cmd 90210, ResultCallback calls back here). On mobile data the user confirms first. Then
     * ActionClickListener starts the download, toasts message and calls callback.
     */
    public static void handleAppAction(AppInfo info, String message, DoneCallback callback) {
        if (info == null) {
            return;
        }
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (TextUtils.isEmpty(info.packageUrl)) {
            if (activity != null) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage("正在获取下载地址...");
                progressDialog.show();
            }
            PageNavigator.applySchedulers(new DownloadRequest(info)).subscribe(new ResultCallback(info, message, callback));
            return;
        }
        ActionClickListener action = new ActionClickListener(info, message, callback);
        if (activity != null && FileUtils.isNetworkAvailable() && !"wifi".equalsIgnoreCase(FileUtils.getNetworkType())) {
            MessageDialog dialog = new MessageDialog(activity, "当前为非WiFi网络，继续下载将使用移动数据流量，是否继续？");
            dialog.negativeText = "取消";
            dialog.positiveText = "继续下载";
            dialog.positiveListener = action;
            dialog.show();
            return;
        }
        action.onClick(null);
    }

    // ---------- popup ----------

    public static void showPopupAsDropDown(PopupWindow popup, View anchor, int xoff, int yoff, int gravity) {
        popup.showAsDropDown(anchor, xoff, yoff, gravity);
    }
}
