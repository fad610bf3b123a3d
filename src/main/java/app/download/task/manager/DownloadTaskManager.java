package app.download.task.manager;

import android.text.TextUtils;

import app.download.DownloadCache;
import app.download.task.DownloadController;
import app.download.task.DownloadDaoBase;
import app.download.task.DownloadTask;
import app.download.task.DownloadRunner;
import app.download.task.TaskStatusListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The download service's tasks: every known task by key (loaded from the store, so finished and
 * paused downloads are known after a restart), the ones running (at most maxRunning) and the ones
 * waiting. Task events go to globalListener first, then to the added listeners; they arrive on
 * worker threads.
 */
public class DownloadTaskManager {

	public Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
	public TaskStatusListener globalListener;
	public List<TaskStatusListener> listeners = new CopyOnWriteArrayList<>();
	public Map<String, DownloadRunner> running = new ConcurrentHashMap<>();
	public LinkedList<String> waiting = new LinkedList<>();
	public int maxRunning = 2;
	public DownloadDaoBase store;
	public TaskStatusListener dispatcher = new Dispatcher(null);

	public DownloadTaskManager(DownloadDaoBase store) {
		this.store = store;
		List<DownloadTask> saved = store.query(null, null);
		if (saved != null) {
			for (DownloadTask task : saved) {
				if (TextUtils.isEmpty(task.key)) {
					continue;
				}
				// a task that was running or waiting when the process ended is paused now
				if (task.status != DownloadTask.STATUS_DONE) {
					task.setStatus(DownloadTask.STATUS_STOPPED);
				}
				tasks.put(task.key, task);
			}
		}
	}

	public void addListener(TaskStatusListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(TaskStatusListener listener) {
		listeners.remove(listener);
	}

	public DownloadTask getTask(String key) {
		return key != null ? tasks.get(key) : null;
	}

	public synchronized boolean isDownloading(String key) {
		DownloadRunner runner = key != null ? running.get(key) : null;
		return runner != null && !runner.stopped;
	}

	public synchronized boolean isWaiting(String key) {
		return key != null && waiting.contains(key);
	}

	/** Adds the task, or resumes it; it waits while maxRunning tasks run. */
	public void startTask(DownloadTask task) {
		if (task == null || TextUtils.isEmpty(task.key)) {
			return;
		}
		synchronized (this) {
			String key = task.key;
			tasks.put(key, task);
			if (isDownloading(key) || waiting.contains(key)) {
				return;
			}
			running.remove(key);
			if (TextUtils.isEmpty(task.taskId)) {
				task.taskId = !TextUtils.isEmpty(task.tag) ? task.tag : key;
			}
			task.setStatus(DownloadTask.STATUS_WAITING);
			task.info.updateTime = System.currentTimeMillis();
			List<DownloadTask> rows = store.query("key = ? ", new String[] { key });
			if (rows == null || rows.isEmpty()) {
				store.insert(task);
			} else {
				store.updateTask(task);
			}
			waiting.add(key);
		}
		dispatcher.onTaskStopped(task, DownloadTask.STATUS_WAITING);
		scheduleNext();
	}

	/** Pauses the task: a running one stops its connections, a waiting one leaves the queue. */
	public void stopTask(String key) {
		DownloadTask task;
		DownloadRunner runner;
		boolean wasWaiting;
		synchronized (this) {
			task = key != null ? tasks.get(key) : null;
			if (task == null) {
				return;
			}
			runner = running.get(key);
			wasWaiting = waiting.remove(key);
			if (runner == null && wasWaiting) {
				task.setStatus(DownloadTask.STATUS_STOPPED);
				store.updateTask(task);
			}
		}
		if (runner != null) {
			runner.stopTask(DownloadTask.STATUS_STOPPED);
		} else if (wasWaiting) {
			dispatcher.onTaskStopped(task, DownloadTask.STATUS_STOPPED);
		}
	}

	/** Stops the task and forgets it (also its row); the file is the caller's. */
	public void cancelTask(String key) {
		DownloadTask task;
		DownloadRunner runner;
		synchronized (this) {
			task = key != null ? tasks.remove(key) : null;
			waiting.remove(key);
			runner = key != null ? running.get(key) : null;
		}
		if (runner != null) {
			runner.stopTask(DownloadTask.STATUS_STOPPED);
		} else if (task != null) {
			dispatcher.onTaskStopped(task, DownloadTask.STATUS_STOPPED);
		}
		if (key != null) {
			store.delete(key);
		}
	}

	public void stopAll() {
		ArrayList<String> keys;
		synchronized (this) {
			keys = new ArrayList<>(waiting);
			keys.addAll(running.keySet());
		}
		for (String key : keys) {
			stopTask(key);
		}
	}

	/** Starts waiting tasks while fewer than maxRunning run. */
	public void scheduleNext() {
		synchronized (this) {
			while (running.size() < maxRunning && !waiting.isEmpty()) {
				String key = waiting.poll();
				DownloadTask task = tasks.get(key);
				if (task != null) {
					launch(task);
				}
			}
		}
	}

	/** Builds the runner of a task and starts it on its own thread (DownloadController.run). */
	private void launch(DownloadTask task) {
		String url = !TextUtils.isEmpty(task.url) ? task.url : task.resUrl;
		File file = new File(task.filePath);
		DownloadRunner runner = new DownloadRunner(task.taskId, url, task.fileName, task.getFileSize(), task.key,
				0, 0, file.getParent(), file.getName(), null, null, null, null, null, null, task.mimeType,
				null, null, null, null, null, null, null);
		runner.taskInfo = task;
		runner.listener = new Dispatcher(runner);
		runner.taskStore = store;
		runner.maxPauseCount = Math.max(1, runner.settings.maxRetry * Math.max(1, runner.settings.connections));
		runner.controller = new DownloadController(runner, task);
		running.put(task.key, runner);
		Thread thread = new Thread(runner.controller, "download-" + task.key);
		thread.start();
	}

	/** A runner ended (stopped, failed or done): its slot goes to the next waiting task. */
	private void finished(DownloadTask task, DownloadRunner runner) {
		synchronized (this) {
			if (runner != null && running.get(task.key) == runner) {
				running.remove(task.key);
			}
		}
		task.progressInfo.speed = 0;
		scheduleNext();
	}

	/** Events of one runner (null: the manager's own): keeps the bookkeeping, then tells the listeners. */
	private class Dispatcher implements TaskStatusListener {

		private final DownloadRunner runner;

		Dispatcher(DownloadRunner runner) {
			this.runner = runner;
		}

		@Override
		public void onTaskStopped(DownloadTask task, int status) {
			task.setStatus(task.status);
			if (tasks.get(task.key) == task) {
				DownloadCache.putTask(task.key, task);
			}
			if (status == DownloadTask.STATUS_STOPPED || status == DownloadTask.STATUS_DONE) {
				finished(task, runner);
			}
			if (globalListener != null) {
				globalListener.onTaskStopped(task, status);
			}
			for (TaskStatusListener listener : listeners) {
				listener.onTaskStopped(task, status);
			}
		}

		@Override
		public void onTaskError(DownloadTask task, int errorcode) {
			task.setStatus(task.status);
			if (tasks.get(task.key) == task) {
				DownloadCache.putTask(task.key, task);
			}
			finished(task, runner);
			if (globalListener != null) {
				globalListener.onTaskError(task, errorcode);
			}
			for (TaskStatusListener listener : listeners) {
				listener.onTaskError(task, errorcode);
			}
		}
	}
}
