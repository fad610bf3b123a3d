package com.obvadex.framework.download;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import app.download.core.ActionCallback;
import app.download.task.DownloadDaoBase;
import app.download.task.TaskStatusListener;
import app.download.task.manager.DownloadTaskManager;

/**
 * Download service: owns the DownloadTaskManager and runs in the foreground (it is started with
 * startForegroundService on O and later). Clients bind to it and reach the manager through
 * ServiceBinder.outer.
 */
public abstract class BaseDownloadService extends Service {

	public static final int NOTIFICATION_ID = 0x444c;

	public DownloadTaskManager taskManager;
	public ActionCallback callback;
	public ServiceBinder binder;

	public static class ServiceBinder extends Binder {
		public final BaseDownloadService outer;

		public ServiceBinder(BaseDownloadService outer) {
			this.outer = outer;
		}

		public void registerListener(TaskStatusListener listener) {
			outer.taskManager.addListener(listener);
		}
	}

	public static DownloadTaskManager getTaskManager(BaseDownloadService service) {
		return service.taskManager;
	}

	public static void setCallback(BaseDownloadService service, ActionCallback callback) {
		service.callback = callback;
	}

	/** Where the tasks are stored. */
	public abstract DownloadDaoBase createTaskStore();

	/** The notification shown while the service runs in the foreground. */
	public abstract Notification createNotification();

	@Override
	public void onCreate() {
		super.onCreate();
		binder = new ServiceBinder(this);
		taskManager = new DownloadTaskManager(createTaskStore());
		goForeground();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// every startForegroundService call must be answered with startForeground
		goForeground();
		return START_STICKY;
	}

	public void goForeground() {
		Notification notification = createNotification();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
		} else {
			startForeground(NOTIFICATION_ID, notification);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		if (taskManager != null) {
			taskManager.stopAll();
		}
		stopForeground(true);
		super.onDestroy();
	}
}
