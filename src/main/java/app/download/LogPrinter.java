package app.download;

import android.util.Log;

import app.download.task.Logger;

/**
 * Download log output to logcat (set as DownloadLog.logger).
 */
public class LogPrinter implements Logger {

	public void print(String tag, String msg) {
		Log.d(tag, msg);
	}
}
