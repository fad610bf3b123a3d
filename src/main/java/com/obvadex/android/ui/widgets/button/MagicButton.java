/*
 * Turns the tagged AppInfo into a numeric state through BaseMagicButton.getButtonState, then draws
 * that state as text, background and selection in refreshView. onButtonClick branches on the same
 * stored state. It looks up the download task by file hash through ServiceBridge, and falls back
 * to relatedInfo's task when appInfo has none or its finished file is gone. Each action is handed
 * to PageNavigator, UserSession, ApkInstaller, AppUtil or BaseMagicButton.performAction. In this
 * class only refreshView assigns buttonState, so a click acts on the state last drawn.
 */
package com.obvadex.android.ui.widgets.button;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.session.UserSession;

import com.obvadex.android.R;

import app.download.ServiceBridge;
import app.navigation.ApkInstaller;
import app.navigation.PageNavigator;
import app.model.ActivityAction;
import app.model.AppInfo;
import app.dialog.ConfirmDialog;
import app.download.task.DownloadTask;
import app.init.AppUtil;
import app.pay.channel2.FileUtils;
import app.util.ToastUtil;
import ui.button.listeners.MagicButtonCallback;

/**
 * The list-row download button (BigMagicButton is the detail-page one): download, pause, continue,
 * install, open, update, reserve, with the percent while downloading. Tag it with an AppInfo or a
 * DownloadTask, then call refresh (BaseMagicButton; also named refreshState/updateState).
 */
public class MagicButton extends BaseMagicButton {

    /** Rebate lists: the download state is drawn highlighted. */
    public boolean rebateMode;

    public MagicButton(Context context) {
        super(context, null, 0);
    }

    public MagicButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public MagicButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Redraws at once, so the highlight follows the new mode.
     */
    public void setRebateMode(boolean rebateMode) {
        this.rebateMode = rebateMode;
        refreshView();
    }

    public int getState() {
        return buttonState;
    }

    /**
     * Same actions as BigMagicButton: pause while downloading or waiting, open, install, update
     * (asking which package when there is a related one), reserve, play H5, else download.
     */
    @Override
    public void onButtonClick() {

        // info may be swapped to relatedInfo below; appInfo stays the tagged app.
        AppInfo info = appInfo;
        if (info == null)
            return;

        // refreshView disables the button in this state; a click that still arrives does nothing.
        if (buttonState == 12) {
            return;
        }

        if (buttonState == 13) {
            ActivityAction action = new ActivityAction();
            action.actionId = 3;
            action.url = appInfo.h5Url;
            PageNavigator.handleJump(action);
            return;
        }
        if (buttonState == 10 || buttonState == 11) {
            // Reserve states need a login; without one the login page opens instead.
            if (!UserSession.isLoggedIn()) {
                PageNavigator.openLogin(null);
            } else {
                checkPhoneAndAct();
            }
            return;
        }
        String filehash = info.fileHash;
        String packagename = info.packageName;
        DownloadTask file = ServiceBridge.getTask(filehash);
        // When appInfo has no task, or its task is done but the file is gone, relatedInfo's task
        // is tried instead. That task is dropped again on the same test, and info becomes
        // relatedInfo even when the lookup finds nothing.
        if (file == null || (file.status == DownloadTask.STATUS_DONE && !FileUtils.isFileExists(file.filePath))) {
            if (relatedInfo != null) {
                filehash = relatedInfo.fileHash;
                file = ServiceBridge.getTask(filehash);
                if (file != null && file.status == DownloadTask.STATUS_DONE && !FileUtils.isFileExists(file.filePath)) {
                    file = null;
                }
                info = relatedInfo;
            }
        }

        // In states 4 and 5 a found task goes to UserSession.openInstalledApk with the hash in
        // use, which may be the related package's.
        if (file != null && (buttonState == 4 || buttonState == 5)) {
            UserSession.openInstalledApk(filehash);
            return;
        }
        if (buttonState == 9) {
            // With a related package a ConfirmDialog handled by MagicButtonCallback is shown; with
            // no activity nothing happens. Without a related package, info returns to appInfo and
            // falls through to handleAppAction.
            if (relatedInfo != null) {
                Activity activity = getActivity(this);
                if (activity != null) {
                    new ConfirmDialog(activity, new MagicButtonCallback(this)).show();
                }
                return;
            }
            info = appInfo;

        } else if (buttonState == 7) {
            // Launches by appInfo's package name, even when the task lookup switched to the
            // related package.
            AppUtil.launchApp(getContext(), packagename);
            return;

        } else if (buttonState == 8) {
            // Taps during an install only show a toast.
            if (ApkInstaller.getInstance().isInstalling(packagename)) {
                ToastUtil.showToast(R.string.installing_and_wait);
                return;
            }
            DownloadTask f = ServiceBridge.getTask(filehash);
            // Accepts the file at its stored path or at the path AppUtil.removeApkSuffix returns,
            // preferring the stored one.
            if (f != null && f.status == DownloadTask.STATUS_DONE
                    && (FileUtils.isFileExists(f.filePath) || FileUtils.isFileExists(AppUtil.removeApkSuffix(f.filePath)))) {
                ApkInstaller.getInstance().install(FileUtils.isFileExists(f.filePath) ? f.filePath : AppUtil.removeApkSuffix(f.filePath));
                return;
            }
            ToastUtil.showToast(R.string.magic_file_deleted);
            return;

        } else if (buttonState != 6 || file == null) {
            performAction();
            return;
        } else if (relatedInfo != null && TextUtils.equals(file.fileHash, relatedInfo.accelFileHash)) {
            info = relatedInfo;
        }

        // Reached from state 6 with a task, and from state 9 with no related package.
        UserSession.handleAppAction(info, null, null);
    }

    /**
     * Text and background for the state of appInfo (BaseMagicButton.getButtonState).
     */
    @Override
    public void refreshView() {
        if (appInfo == null) {
            return;
        }
        buttonState = getButtonState(appInfo);
        int background = R.drawable.app_selector_magic_download;
        boolean highlighted = false;
        CharSequence text;
        switch (buttonState) {
        case 4:
            // With showPercent the label is the task's percent, for example "42%".
            text = showPercent ? UserSession.getPercent(findTask()) + "%" : getResources().getString(R.string.magic_pause);
            break;
        case 5:
            text = getResources().getString(R.string.magic_waiting);
            break;
        case 6:
            text = getResources().getString(R.string.magic_continue);
            break;
        case 7:
            text = getResources().getString(R.string.magic_open);
            break;
        case 8:
            text = getResources().getString(ApkInstaller.getInstance().isInstalling(appInfo.packageName)
                    ? R.string.magic_installing : R.string.magic_install);
            // Selected picks the highlighted look of the selector: install and update always get
            // it, and download only in rebateMode.
            highlighted = true;
            break;
        case 9:
            text = getResources().getString(R.string.magic_update);
            highlighted = true;
            break;
        case 10:
            text = getResources().getString(R.string.magic_reserve);
            break;
        case 11:
            text = getResources().getString(R.string.magic_reserved);
            background = R.drawable.app_selector_magic_has_ordered;
            break;
        case 12:
            text = getResources().getString(R.string.magic_unavailable);
            break;
        case 13:
            text = getResources().getString(R.string.magic_play);
            break;
        default:
            text = getResources().getString(R.string.magic_download);
            highlighted = rebateMode;
        }
        setVisibility(View.VISIBLE);
        // Disabled only in state 12, matching the early return in onButtonClick.
        setEnabled(buttonState != 12);
        setSelected(highlighted);
        setBackgroundResource(background);
        setText(text);
    }

    /** The task of appInfo's package, or of its related package. */
    private DownloadTask findTask() {
        DownloadTask task = ServiceBridge.getTask(appInfo.fileHash);
        // accelFileHash is only looked up when non-empty.
        if (task == null && !TextUtils.isEmpty(appInfo.accelFileHash)) {
            task = ServiceBridge.getTask(appInfo.accelFileHash);
        }
        return task;
    }
}
