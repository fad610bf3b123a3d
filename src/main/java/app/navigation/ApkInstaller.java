/*
 * Process-wide installer that turns a file path into an install request. install sends .xapk
 * archives to an ApkExtractTask on a new thread and other files to installApk. installApk reads
 * the package info, marks the package as pending and posts a message to a handler on its own
 * HandlerThread. That handler calls onInstallFinished, which hands the path to
 * FileUtils.startInstall and moves the package from pendingPackages to installingFiles. All state
 * is static and is created in init, which must run before any install; clearCache deletes the
 * files recorded for a package.
 */
package app.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseApplication;

import app.pay.channel2.FileUtils;
import app.util.ToastUtil;

import java.util.HashSet;
import java.util.Hashtable;

/**
 * APK安装工具(支持XAPK文件处理)
 *
 */
@SuppressLint("HandlerLeak")
public class ApkInstaller {

    /**
     * Created lazily without locking; init is a separate call on the returned instance.
     */
    public static ApkInstaller instance;

    /**
     * 正在安装的包名
     */
    public static HashSet<String> pendingPackages;

    /**
     * 已提交安装的文件映射
     */
    public static Hashtable<String, String> installingFiles;

    /**
     * 安装包文件路径映射
     */
    public static Hashtable<String, String> packageApkPaths;

    /**
     * APP上下文
     */
    public static Context context;

    /**
     * 包信息管理器
     */
    public static PackageManager packageManager;

    /**
     * 安装消息处理器
     */
    public static ApkInstaller.InstallHandler handler;

    // 工作线程
    public static HandlerThread workerThread;


    // PUBLIC

    /**
     * 单例
     *
     * @return ApkInstaller
     */
    public static ApkInstaller getInstance() {
        if (instance == null) {
            instance = new ApkInstaller();
        }
        return instance;
    }


    /**
     * 初始化
     *
     * @param context 上下文
     */
    public void init(Context context) {
        ApkInstaller.context = context;
        packageManager = ApkInstaller.context.getPackageManager();
        // Calling init again replaces these maps and starts another worker thread, dropping
        // earlier entries.
        pendingPackages = new HashSet<>();    // 正在安装的包名
        installingFiles = new Hashtable<>();    // 已提交安装的文件映射
        packageApkPaths = new Hashtable<>();    // 安装包文件路径映射

        workerThread = new HandlerThread("InstallHelper " + ApkInstaller.class.getSimpleName());
        workerThread.start();
        // The handler runs on the worker thread's looper, so onInstallFinished runs off the
        // calling thread.
        handler = new ApkInstaller.InstallHandler(workerThread.getLooper());
    }


    /**
     * 安装APK
     *
     * @param destPath 安装文件地址(包含完整文件名)
     */
    public void install(String destPath) {
        // Only the .xapk suffix is checked; any other existing file goes straight to installApk.
        if (!(TextUtils.isEmpty(destPath)) && FileUtils.isFileExists(destPath)) {
            // 处理XAPK文件
            if (destPath.endsWith(".xapk")) {
                ToastUtil.showToast("正在复制数据文件，请耐心等候...");

                new Thread(new ApkExtractTask(this, destPath)).start();
            } else {
                installApk(destPath);
            }
        } else {
            ToastUtil.showToast(R.string.file_path_error);
        }
    }


    // OTHER

    /**
     * 清除缓存
     *
     * @param packageName 安装包名称
     */
    public void clearCache(String packageName) {
        // 清除执行过的安装包文件
        if (installingFiles != null && installingFiles.containsKey(packageName)) {
            // The mapping is removed while its path is passed to deleteFile, so each recorded file
            // is deleted at most once through this map.
            FileUtils.deleteFile(installingFiles.remove(packageName));
        }

        // 清除安装包文件
        if (packageApkPaths != null && packageApkPaths.containsKey(packageName)) {
            FileUtils.deleteFile(packageApkPaths.remove(packageName));
        }
    }


    /**
     * 安装APK文件
     *
     * @param destPath 安装包路径
     */
    public void installApk(String destPath) {
        if (!(TextUtils.isEmpty(destPath)) && FileUtils.isFileExists(destPath)) {
            // A file the package manager cannot parse gives null here and ends with the broken APK
            // toast.
            PackageInfo info = packageManager.getPackageArchiveInfo(destPath, 0);
            if (info == null) {
                ToastUtil.showToast(R.string.apk_is_broken);
                return;
            }

            String packageName = info.packageName;
            int versionCode = info.versionCode;
            // A second request for a package still in pendingPackages is refused with a wait toast
            // until the worker has processed the first one.
            if (isInstalling(packageName)) {
                ToastUtil.showToast(R.string.installing_and_wait);
                return;
            }

            synchronized (ApkInstaller.class) {
                pendingPackages.add(packageName);    // 将安装包添加到列表中
            }
            Message msg = handler.obtainMessage();
            // The value 32 is the only case handleMessage acts on, so sender and handler must use
            // the same value.
            msg.what = 32;
            Bundle data = new Bundle();
            data.putString("filePath", destPath);
            data.putString("packageName", packageName);
            data.putInt("versionCode", versionCode);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }


    /**
     * 判断是否正在安装
     *
     * @param packageName 安装包名称
     * @return boolean
     */
    public boolean isInstalling(String packageName) {
        // Reads under the same class lock used for adds and removes, since the worker thread
        // removes entries concurrently.
        synchronized (ApkInstaller.class) {
            return pendingPackages.contains(packageName);
        }
    }


    /**
     * 启动安装
     *
     * @param downloadTaskId 安装包路径
     * @param packageName 安装包名称
     * @param versionCode 版本号
     */
    public final void onInstallFinished(String downloadTaskId, String packageName, int versionCode) {
        // 比较结果未被使用
        BaseApplication.context.getPackageName().equals(packageName);
        // The path is handed over with the context stored by init. Afterwards installingFiles
        // keeps the path under the package name for clearCache.
        FileUtils.startInstall(context, downloadTaskId);

        // 将安装包从列表中去除
        synchronized (ApkInstaller.class) {
            pendingPackages.remove(packageName);
        }

        // 将安装文件放入映射表
        installingFiles.put(packageName, downloadTaskId);
    }


    /**
     * 安装消息处理器
     */
    final class InstallHandler extends Handler {
        public InstallHandler(Looper looper) {
            super(looper);
        }

        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
            case 32:
                Bundle data = msg.getData();
                String downloadTaskId = data.getString("filePath");
                String packageName = data.getString("packageName");
                int versionCode = data.getInt("versionCode");
                // A missing package name becomes empty so that the remove and put below get a
                // non-null key; Hashtable rejects null keys.
                if (packageName == null) {
                    packageName = "";
                }
                onInstallFinished(downloadTaskId, packageName, versionCode);
                break;
            }
        }
    }

}
