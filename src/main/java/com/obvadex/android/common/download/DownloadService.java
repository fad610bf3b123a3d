/*
 * Supplies the two hooks the base download service asks for: a DownloadDao bound to this service
 * as the task store, and a notification. The notification uses a low-importance channel, which is
 * created on first use on Android O and later. It is ongoing and, when the package has a launch
 * activity, opens that activity when tapped.
 */
package com.obvadex.android.common.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.obvadex.android.R;
import com.obvadex.framework.download.BaseDownloadService;

import app.download.DownloadDao;
import app.download.task.DownloadDaoBase;

/**
 * The app's download service: tasks in the Download table, a quiet notification on its own channel.
 */
public class DownloadService extends BaseDownloadService {

	public static final String CHANNEL_ID = "download";

	@Override
	public DownloadDaoBase createTaskStore() {
		return new DownloadDao(this);
	}

	@Override
	public Notification createNotification() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// The channel is created only if it is missing, so repeated calls reuse the existing
			// one.
			if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
				manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
						getString(R.string.download_channel_name), NotificationManager.IMPORTANCE_LOW));
			}
		}
		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle(getString(R.string.app_name))
				.setContentText(getString(R.string.download_service_running))
				.setPriority(NotificationCompat.PRIORITY_LOW)
				.setOngoing(true);
		Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
		if (launch != null) {
			int flags = PendingIntent.FLAG_UPDATE_CURRENT;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				// Android 12 requires an explicit mutability flag on PendingIntents, and
				// FLAG_IMMUTABLE only exists from API 23, hence the version check.
				flags |= PendingIntent.FLAG_IMMUTABLE;
			}
			builder.setContentIntent(PendingIntent.getActivity(this, 0, launch, flags));
		}
		return builder.build();
	}
}
