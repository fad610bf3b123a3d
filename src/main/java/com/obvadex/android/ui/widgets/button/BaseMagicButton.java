/*
 * Abstract download and install action button bound to one AppInfo, supplied through setTag, and
 * to the copy that AppInfo returns from createAccelCopy. The static getButtonState maps the app
 * record and the download service's task for its hash to an integer state. Subclasses turn that
 * state into text, background and click behavior in refreshView and onButtonClick. While attached,
 * the button watches download progress and local broadcasts about install, download and order
 * changes, and it redraws whenever its window becomes visible. Dialogs are shown against the
 * current valid Activity.
 */
package com.obvadex.android.ui.widgets.button;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.session.UserSession;

import com.obvadex.framework.base.BaseApplication;
import com.obvadex.framework.base.BaseBroadcastReceiver;

import app.download.DownloadObserver;
import app.download.ServiceBridge;
import app.download.task.DownloadTask;
import app.init.AppUtil;
import app.core.ActivityStack;
import app.navigation.PageNavigator;
import app.model.AppInfo;
import app.pay.channel2.FileUtils;
import app.dialog.MessageDialog;
import app.dialog.ConfirmDialog;
import ui.button.listeners.WarmUpReceiver;
import ui.button.listeners.MagicButtonClickListener;
import ui.button.listeners.MagicButtonActionCallback;
import ui.button.listeners.OrderResponseHandler;
import ui.button.listeners.OrderRequestTask;

public abstract class BaseMagicButton extends Button implements View.OnClickListener, DownloadObserver.DownloadListener {

    public Context context;
    public DownloadObserver downloadWatcher;
    public AppInfo appInfo;
    /**
     * Starts at 3, the fall-through value of getButtonState, and holds it until the first
     * refreshView.
     */
    public int buttonState = 3;
    public BaseBroadcastReceiver downloadReceiver;
    public AppInfo relatedInfo;
    public boolean showPercent = true;
    public ProgressDialog progressDialog;
    /**
     * Guards setOnClickListener. The constructor uses up the single allowed listener by
     * registering the button itself.
     */
    public boolean clickListenerSet;

    public BaseMagicButton(Context context) {
        this(context, null, 0);
    }

    public BaseMagicButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Registering this as the click listener sets clickListenerSet. Any later setOnClickListener
     * call therefore throws, and clicks always reach onButtonClick.
     */
    public BaseMagicButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setOnClickListener(this);
        progressDialog = new ProgressDialog(context);
    }

    public static Activity getActivity(BaseMagicButton btn) {
        return btn.getCurrActivity();
    }

    /**
     * Prefers the button's own Context when it is a valid Activity, otherwise the top of
     * ActivityStack if that is valid. Returns null when neither is valid, so callers must check
     * before showing dialogs.
     */
    private Activity getCurrActivity() {

        if (getContext() instanceof Activity && AppUtil.isActivityValid((Activity) getContext())) {
            return (Activity) getContext();
        }

        if (AppUtil.isActivityValid(ActivityStack.getInstance().getTopActivity())) {
            return ActivityStack.getInstance().getTopActivity();
        }
        return null;
    }

    /**
     * 如果处于可点状态，则响应点击事件
     */
    public abstract void onButtonClick();

    public abstract void refreshView();

    /** refreshView under the names the lists and pages call it by. */
    public void refresh() {
        refreshView();
    }

    public void refreshState() {
        refreshView();
    }

    public void updateState() {
        refreshView();
    }

    @Override
    public void onClick(View v) {
        onButtonClick();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Redraws on becoming visible so the state catches up with downloads or installs that
        // happened while the window was hidden.
        if (visibility == View.VISIBLE)
            refreshView();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration happens only while the field is null, and detach sets it back to null. Each
        // attach and detach pair therefore registers and unregisters once.
        if (downloadWatcher == null) {
            downloadWatcher = new DownloadObserver(this);
            downloadWatcher.register();
        }

        if (null == downloadReceiver) {
            downloadReceiver = new WarmUpReceiver(this);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.obvadex.android.APP_INSTALL");
            filter.addAction("com.obvadex.android.APP_REMOVE");
            filter.addAction("com.obvadex.android.APP_REPLACE");
            filter.addAction("com.obvadex.android.INSTALL_STATE_CHANGED");
            filter.addAction("com.obvadex.android.ACTION_DOWNLOAD_STATE_CHANGED");
            filter.addAction("com.obvadex.android.DOWNLOAD_SERVICE_BIND");
            filter.addAction("com.obvadex.android.APP_ORDER_OR_CANCEL");
            // A registration failure is only logged. The field stays set, so registration is not
            // retried on this attach, and detach still attempts to unregister the receiver.
            try {
                LocalBroadcastManager.getInstance(BaseApplication.context).registerReceiver(downloadReceiver, filter);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (downloadWatcher != null) {
            downloadWatcher.unregister();
            downloadWatcher = null;
        }
        if (null != downloadReceiver) {
            try {
                LocalBroadcastManager.getInstance(BaseApplication.context).unregisterReceiver(downloadReceiver);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            downloadReceiver = null;
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        if (clickListenerSet)
            throw new RuntimeException("已经设置了click事件.");
        clickListenerSet = true;
        super.setOnClickListener(l);
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag != null) {
            if (tag instanceof AppInfo) {
                appInfo = (AppInfo) tag;
            } else if (tag instanceof DownloadTask) {
                appInfo = UserSession.getAppInfo((DownloadTask) tag);
            } else {
                throw new RuntimeException("tag must be AppInfo or DownloadFile.");
            }
            relatedInfo = appInfo.createAccelCopy();
        }
    }

    /**
     * 根据应用信息和下载任务计算按钮状态
     */
    public static final int getButtonState(AppInfo info) {
        int status = info.state;
        int updatableFlag = 1;
        int state = 4;
        if (status == 4) {
            return info.warmupState == 1 && UserSession.isLoggedIn() ? 11 : 10;
        }
        if (info.state == 3) {
            return 12;
        }
        if (info.typeId == 3) {
            return 13;
        }
        AppInfo related = info.createAccelCopy();
        String hash = info.fileHash;
        String packageName = info.packageName;
        DownloadTask task = ServiceBridge.getTask(hash);
        boolean downloading = ServiceBridge.isDownloading(hash);
        boolean waiting = !downloading ? ServiceBridge.isWaiting(hash) : false;
        if (task == null && related != null) {
            String relatedHash = related.fileHash;
            task = ServiceBridge.getTask(relatedHash);
            downloading = ServiceBridge.isDownloading(relatedHash);
            if (!downloading) {
                waiting = ServiceBridge.isWaiting(relatedHash);
            }
        }
        if (!downloading && !waiting) {
            // 5: 下载完成
            if (task != null && task.status != DownloadTask.STATUS_DONE) {
                state = 6;
            } else {
                int versionCode = info.versionCode;
                PackageInfo packageInfo = AppUtil.getPackageInfoOf(BaseApplication.context, packageName);
                // The flag is 1 only when versionCode is positive, the package is installed and
                // the record's versionCode exceeds the installed one. A versionCode of 0 or less
                // therefore never yields 9.
                state = (versionCode <= 0 || packageInfo == null || versionCode <= packageInfo.versionCode ? 0 : updatableFlag) != 0 ? 9
                        : AppUtil.isAppInstalled(packageName) ? 7
                        : task != null && task.status == DownloadTask.STATUS_DONE
                        && (FileUtils.isFileExists(task.filePath) || FileUtils.isFileExists(AppUtil.removeApkSuffix(task.filePath))) ? 8 : 3;
            }
        } else if (!downloading) {
            state = 5;
        }
        return state;
    }

    @Override
    public void onProgress(DownloadTask file, int status) {

        // 补全缺失的包大小、hash和下载地址
        if (appInfo != null && TextUtils.isEmpty(appInfo.packageUrl)
                && TextUtils.equals(file.appId, appInfo.appId)) {
            appInfo.packageBytes = file.totalBytes();
            appInfo.fileHash = file.fileHash;
            appInfo.packageUrl = file.url;

        } else if (relatedInfo != null && TextUtils.isEmpty(relatedInfo.packageUrl)
                && TextUtils.equals(file.appId, relatedInfo.appId)) {
            relatedInfo.packageBytes = file.totalBytes();
            relatedInfo.fileHash = file.fileHash;
            relatedInfo.packageUrl = file.url;

            appInfo.accelPackageBytes = relatedInfo.packageBytes;
            appInfo.accelFileHash = relatedInfo.fileHash;
            appInfo.accelPackageUrl = relatedInfo.packageUrl;
        }

        // For status 3, progress for a hash other than fileHash or accelFileHash is dropped, so
        // the button does not redraw for another app's progress. Every other status redraws
        // unconditionally.
        if (status == 3) {
            // 只刷新与当前包hash一致的进度
            String hash = file.fileHash;
            if (appInfo == null) {
                return;
            }
            if (!TextUtils.equals(hash, appInfo.fileHash)
                    && !TextUtils.equals(hash, appInfo.accelFileHash)) {
                return;
            }
        }
        refreshView();
    }

    @Override
    public void onComplete(DownloadTask file, int status) {
        refreshView();
    }

    /**
     * 有关联包时弹窗确认，否则直接执行
     */
    public void performAction() {

        // With a related copy, the user confirms through ConfirmDialog, whose callback receives
        // this button. If there is no valid Activity, nothing happens.
        if (relatedInfo != null) {
            if (getCurrActivity() != null) {
                new ConfirmDialog(getCurrActivity(), new MagicButtonActionCallback(this)).show();
            }
        } else {
            UserSession.handleAppAction(appInfo, null, null);
        }
    }

    /**
     * get order info request servers
     */
    public void requestOrderData() {
        // The progress dialog is shown before the request is scheduled. This method never
        // dismisses it.
        progressDialog.setMessage("正在请求服务器...");
        progressDialog.show();
        PageNavigator.applySchedulers(new OrderRequestTask(this))
                .subscribe(new OrderResponseHandler(this));

    }

    /**
     * check if bind phone
     */
    public void checkPhoneAndAct() {
        // A warmupState of 1 skips the phone check. Otherwise, an empty phone from UserSession
        // shows a bind-phone prompt instead of sending the request, and only when an Activity is
        // available.
        if (appInfo.warmupState == 1 || !TextUtils.isEmpty(UserSession.getPhone())) {
            requestOrderData();
        } else {
            if (getCurrActivity() != null) {
                MessageDialog dialog = new MessageDialog(getCurrActivity(), "当前账号未绑定手机号，请绑定后再预约游戏");
                dialog.gravity = 3;
                dialog.positiveText = "";
                dialog.negativeText = "";
                dialog.subtitle = "";
                dialog.positiveListener = new MagicButtonClickListener(this);
                dialog.show();
            }
        }
    }
}
