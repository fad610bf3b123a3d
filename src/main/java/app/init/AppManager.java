/*
 * Application-wide singleton for startup and shutdown. init binds the download service, prepares
 * the APK installer, logs in with a stored account unless the user logged out, starts the
 * background load of DownloadCache, listens for package install, replace and removal broadcasts,
 * and installs a crash handler. exitApp ends all activities and then the process. stopDownloads
 * halts running tasks and can also stop the download service.
 */
package app.init;

import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.obvadex.android.ThisApplication;
import com.obvadex.android.common.app.AppStateReceiver;
import com.obvadex.android.common.download.DownloadService;
import com.obvadex.framework.base.BaseApplication;
import com.obvadex.framework.download.BaseDownloadService;

import app.community.LoginRequest;
import app.core.ActivityStack;
import app.crash.CrashReporter;
import app.download.DownloadCache;
import app.download.ServiceBridge;
import app.download.core.ActionCallback;
import app.download.receiver.DownloadTaskListener;
import app.download.task.TaskStatusListener;
import app.log.Logger;
import app.model.UserInfo;
import app.navigation.ApkInstaller;
import app.navigation.SettingStore;
import app.pay.channel2.FileUtils;

import java.util.ArrayList;

public final class AppManager implements ServiceBridge.BindCallback, ActionCallback {
	public static AppManager instance;
	public ThisApplication app;
	public ServiceBridge.BindingHandle downloadHandle;
	public TaskStatusListener cacheStore;

	public AppManager(ThisApplication mainApi) {
		this.app = mainApi;
		this.cacheStore = new DownloadTaskListener();
	}

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			// The application object must be a ThisApplication, or this cast throws.
			AppManager manager = new AppManager((ThisApplication) BaseApplication.instance);
			instance = manager;
		}

		return instance;
	}

	public void init() {
		Logger.enabled = true;
		this.downloadHandle = ServiceBridge.bind(this.app, this);
		ApkInstaller.getInstance().init(this.app);
		// A stored user_logout flag of true skips automatic login entirely.
		if (!SettingStore.getInstance().getPreferences().getBoolean("user_logout", false)) {
			UserInfo userInfo;
			if (FileUtils.isStorageReady()) {
				try {
					// prefer the last logged-in account, otherwise the best one saved on the sd card
					if (FileUtils.isStorageReady()) {
						try {
							// An exception while reading the last user's file leaves userInfo null
							// and falls through to the saved-user list.
							userInfo = FileUtils.readUserInfo(SettingStore.getInstance().getPreferences().getString("LAST_USER_DATA_FILE_NAME", ""));
						} catch (Exception e) {
							e.printStackTrace();
							userInfo = null;
						}
					} else {
						userInfo = null;
					}

					if (userInfo != null) {
						Logger.log("egame", "最新账号：" + userInfo.userId);
					} else {
						ArrayList<UserInfo> savedUsers;
						// Short-circuiting calls findSavedUsers only when storage is ready, and
						// index 0 is taken, so the order of that list decides which account is
						// used.
						if (FileUtils.isStorageReady() && (savedUsers = FileUtils.findSavedUsers()) != null && savedUsers.size() > 0) {
							userInfo = savedUsers.get(0);
						} else {
							userInfo = null;
						}

						if (userInfo != null) {
							Logger.log("egame", "sd卡中挑选到最优的账号：" + userInfo.userId);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					userInfo = null;
				}
			} else {
				userInfo = null;
			}

			// Login is sent only with a non-empty token; any failure above leaves userInfo null
			// and no login happens.
			if (userInfo != null && !TextUtils.isEmpty(userInfo.token)) {
				(new LoginRequest(null)).login(userInfo.userName, userInfo.token, userInfo.userId);
			}
		}

		DownloadCache.loadAsync();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.PACKAGE_ADDED");
		filter.addAction("android.intent.action.PACKAGE_REPLACED");
		filter.addAction("android.intent.action.PACKAGE_REMOVED");
		// Package broadcasts carry package: URIs, so without this data scheme the filter would
		// match none of them.
		filter.addDataScheme("package");
		BaseApplication.instance.registerReceiver(new AppStateReceiver(), filter);
		// Replaces any earlier default handler for every thread in the process.
		Thread.setDefaultUncaughtExceptionHandler(new CrashReporter());
	}

	public void exitApp() {
		ActivityStack.getInstance().finishAll();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Stops every task in the service's task manager when bound; with isFinish it also unbinds and
	 * stops DownloadService. Any exception is printed and ends the method, so a failure while
	 * stopping tasks skips the unbind and the service stop.
	 */
	public void stopDownloads(boolean isFinish) {
		try {
			if (ServiceBridge.isBound()) {
				BaseDownloadService.getTaskManager(ServiceBridge.service.outer).stopAll();
			}

			if (isFinish) {
				if (downloadHandle != null) {
					ServiceBridge.unbind(this.downloadHandle);
				}

				this.app.stopService(new Intent(this.app, DownloadService.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
