/*
 * Process-wide in-memory index of DownloadTask objects keyed by task key, filled in the background
 * by DownloadCacheLoader and read or edited through static synchronized methods that lock on the
 * class. The loader writes the Hashtable directly, outside that lock.
 */
package app.download;

import android.text.TextUtils;

import app.download.task.DownloadTask;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

public class DownloadCache {
	public static boolean loaded;
	public static Hashtable<String, DownloadTask> cache = new Hashtable<>();

	/**
	 * Linear scan over every cached task comparing tags; TextUtils.equals treats two nulls as
	 * equal, so a null argument matches a task whose tag is null.
	 */
	public static synchronized boolean hasTaskWithTag(String apkPackageName) {
		Enumeration keys = cache.keys();

		while(keys.hasMoreElements()) {
			DownloadTask downloadTask = cache.get(keys.nextElement());
			if (downloadTask != null && TextUtils.equals(apkPackageName, downloadTask.tag)) {
				return true;
			}
		}

		return false;
	}

	public static synchronized DownloadTask getTask(String key) {
		DownloadTask task;
		// A null or empty key returns null without a lookup.
		if (!TextUtils.isEmpty(key) && cache != null) {
			task = cache.get(key);
		} else {
			task = null;
		}

		return task;
	}

	public static synchronized ArrayList<DownloadTask> getAllTasks() {
		Enumeration keys = cache.keys();
		ArrayList<DownloadTask> tasks = new ArrayList<>();

		while(keys.hasMoreElements()) {
			DownloadTask task = cache.get(keys.nextElement());
			if (task != null) {
				tasks.add(task);
			}
		}

		return tasks;
	}

	public static synchronized void putTask(String key, DownloadTask task) {
		// Null or empty keys and null tasks are dropped without error.
		if (cache != null && !TextUtils.isEmpty(key) && task != null) {
			cache.put(key, task);
		}

	}

	public static synchronized void loadAsync() {
		// The flag is set before the thread starts, so only the first call while loaded is false
		// launches a loader.
		if (!loaded) {
			loaded = true;
			(new Thread(new DownloadCacheLoader())).start();
		}
	}

	public synchronized static void removeTask(String key) {
		if (!TextUtils.isEmpty(key) && cache != null) {
			cache.remove(key);
		}

	}
}
