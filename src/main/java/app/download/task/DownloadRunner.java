/*
 * Holds one download task's parameters and runs its worker threads. The constructor builds default
 * network info, settings, listener and store, then copies the network info into the settings.
 * startThreads persists and announces the running status and spawns workers, whose class depends
 * on the multiThread and resumable settings. stopTask flags the controller and every registered
 * worker as stopped, persists the final status and reports once to the listener. The methods that
 * read or change the stop flag and the pause counter synchronize on the runner.
 */
package app.download.task;

import app.util.TextBuilder;
import java.util.ArrayList;
import java.util.List;

public class DownloadRunner {
	// observers
	public TaskStatusListener listener;

	// info about network
	public NetworkInfo netInfo;
	public DownloadSettings settings;

	public boolean stopped;
	public int pauseCount;
	/**
	 * Number of pauses allowed before recordPause turns a pause into an error stop.
	 */
	public int maxPauseCount = 3;

	/** seq id for the thread */
	public int threadSeq;

	// the worker threads
	public List<ChunkWorker> workers = new ArrayList<>();

	// task meta data
	public DownloadTask taskInfo;
	public DownloadController controller;
	public DownloadDaoBase taskStore;

	// task infomations
	public String taskId;
	public String taskName;
	public String fileKey;
	public int priority;
	public int flags;
	public String savePath;
	public String fileName;
	public long contentLength = -1;
	public String referer;
	public String cookie;
	public String userAgent;
	public String md5;
	public String etag;
	public String lastModified;
	public String contentType;
	public String charset;
	public String proxyHost;
	public String proxyPort;
	public String username;
	public String password;
	public String extraData;
	public String extraInfo;
	public String url;
	public String currentUrl;

	/**
	 * With the default limit of 3, the third call stops the task and reports error 12 to the
	 * listener.
	 */
	public synchronized void recordPause() {
		++pauseCount;
		if (pauseCount >= maxPauseCount) {
			stopTask(12);
		}
	}

	/** stop the task */
	public final synchronized void stopTask(int status) {
		// A second call returns here without touching workers, store or listener, so the stop is
		// reported only once.
		if (isStopped()) {
			return;
		}

		stopped = true;
		int n = workers.size();
		for (int i = 0; i < n; ++i) {
			ChunkWorker c = workers.get(i);
			c.stopped = true;
		}

		// The constructor does not set controller or taskInfo, so both must be assigned before a
		// stop.
		controller.setStopped(true);
		DownloadLog.log("stop: ---------" + taskName + " stopDownload----------");

		// A finished task keeps STATUS_DONE; any other status is replaced by STATUS_STOPPED before
		// it is persisted.
		if (taskInfo.status == DownloadTask.STATUS_DONE) {
		} else {
			taskInfo.status = DownloadTask.STATUS_STOPPED;
		}
		taskStore.update(taskInfo);

		// Code 4 is reported as a stop. Codes 12 to 16 go to onTaskError unchanged, and any other
		// code is reported as error 12. For example, pause() passes 13, which leads to
		// onTaskError(taskInfo, 13).
		switch (status) {
		case 4:
			listener.onTaskStopped(taskInfo, 4);
			break;
		case 12:
			listener.onTaskError(taskInfo, 12);
			break;
		case 13:
			listener.onTaskError(taskInfo, 13);
			break;
		case 14:
			listener.onTaskError(taskInfo, 14);
			break;
		case 15:
			listener.onTaskError(taskInfo, 15);
			break;
		case 16:
			listener.onTaskError(taskInfo, 16);
			break;
		default:
			listener.onTaskError(taskInfo, 12);
		}

		// The list is emptied only after each worker has been flagged, so threads that are still
		// running keep their stop flag.
		workers.clear();
	}

	/** copy the network info into the settings */
	public final void copyNetworkInfo() {
		// Stores netInfo in settings.networkInfo and reads the connection count from it in one
		// statement.
		settings.connections = (settings.networkInfo = netInfo).getConnections();
		settings.followRedirect = netInfo.isFollowRedirect();
		settings.networkType = netInfo.getNetworkType();
		settings.multiThread = netInfo.isMultiThread();
		settings.timeout = netInfo.getTimeout();
		settings.sampleInterval = netInfo.getSampleInterval();
		settings.maxRetry = netInfo.getMaxRetry();
		settings.chunkSize = netInfo.getChunkSize();
		settings.setSegmented(netInfo.isSegmented());
		// Resume support applies only with multiple threads, so a single-thread download is set
		// non-resumable here.
		settings.resumable = settings.multiThread ? netInfo.isResumable() : false;
		if (netInfo.isSegmented()) {
			// A segmented download on a G2 network forces both multiThread and resumable on,
			// overriding the values above.
			if (NetworkType.G2 == settings.networkType) {
				settings.multiThread = true;
				settings.resumable = true;
			}
		}
	}

	/** start a new thread for downloading */
	public final void startThread() {
		boolean multiThread = settings.multiThread;
		boolean resumable = settings.resumable;
		// Does nothing once stopped. multiThread with resumable gives a ResumableDownloadThread,
		// multiThread alone gives a SegmentedDownloadThread, and otherwise a PlainDownloadThread
		// is used.
		if (!isStopped()) {
			Thread thread;
			if (multiThread) {
				if (resumable) {
					thread = new ResumableDownloadThread(controller, listener, this, taskStore,
							taskInfo);
				} else {
					thread = new SegmentedDownloadThread(controller, listener, this, taskStore,
							taskInfo);
				}
			} else {
				thread = new PlainDownloadThread(controller, listener, this, taskStore, taskInfo);
			}

			// threadSeq is pre-incremented, so thread names carry a sequence that starts at 1 and
			// grows over the runner's lifetime.
			thread.setName(TextBuilder.newBuilder("download").append(++threadSeq).toString());
			// Registered before start so that stopTask can set this worker's stopped flag.
			workers.add((ChunkWorker) thread);
			thread.start();
		}
	}

	/** Start the task by creating new threads accord to the connections
	 * param. If any stop signal received and return immediately */
	public final synchronized void startThreads(int n) {
		if (isStopped()) {
			return;
		}

		// The running status is persisted and announced through onTaskStopped before any worker
		// starts.
		taskInfo.status = DownloadTask.STATUS_RUNNING;
		taskStore.update(taskInfo);
		listener.onTaskStopped(taskInfo, DownloadTask.STATUS_RUNNING);

		// The stop flag is rechecked before each thread. An n of zero or less starts nothing but
		// still marks the task running.
		for (int i = 0; i < n; ++i) {
			if (isStopped()) {
				return;
			}
			startThread();

		}
	}

	
	public final synchronized boolean isStopped() {
		return stopped;
	}

	public synchronized void resetPauseCount() {
		pauseCount = 0;
	}

	/**
	 * Sets the counter to the limit without stopping; the next recordPause call then stops the
	 * task.
	 */
	public synchronized void maxOutPause() {
		pauseCount = maxPauseCount;
	}

	/**
	 * Pausing ends the task through stopTask with code 13.
	 */
	public synchronized void pause() {
		stopTask(13);
	}

	/** two tasks are the same if their file keys match, ignoring case */
	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;

		if (obj == this)
			return true;

		// Requiring the exact class means a subclass instance never equals a DownloadRunner.
		// Beyond identity, equality rests only on a case-insensitive match of fileKey, so two
		// runners with null keys are unequal.
		if (obj.getClass() != DownloadRunner.class)
			return false;

		if (obj instanceof DownloadRunner) {
			String key = ((DownloadRunner) obj).fileKey;
			if (null != key && key.equalsIgnoreCase(fileKey)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		return fileKey != null ? caseInsensitiveHash(fileKey) : 0;
	}

	private static int caseInsensitiveHash(String s) {
		int h = 0;
		for (int i = 0; i < s.length(); ) {
			int cp = s.codePointAt(i);
			// Folding each code point through upper then lower case makes "AbC" and "abc" hash
			// alike, in line with equals.
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(cp));
			i += Character.charCount(cp);
		}
		return h;
	}

	public DownloadRunner(String taskId, String url, String taskName, long contentLength,
						 String fileKey, int priority, final int flags, String savePath,
						 String fileName, String referer, String cookie, String userAgent, String md5,
						 String etag, String lastModified, String contentType, String charset,
						 String proxyHost, String proxyPort, String username, String password, String extraData, String extraInfo){

		this.taskId = taskId;
		this.url = url;
		this.currentUrl = url;
		this.taskName = taskName;
		this.contentLength = contentLength;
		this.fileKey = fileKey;
		this.priority = priority;
		this.flags = flags;
		this.savePath = savePath;
		this.fileName = fileName;
		this.referer = referer;
		this.cookie = cookie;
		this.userAgent = userAgent;
		this.md5 = md5;
		this.etag = etag;
		this.lastModified = lastModified;
		this.contentType = contentType;
		this.charset = charset;
		this.proxyHost = proxyHost;
		this.proxyPort = proxyPort;
		this.username = username;
		this.password = password;
		this.extraData = extraData;
		this.extraInfo = extraInfo;

		// init network info
		netInfo = new NetworkInfo();
		// Fresh defaults are created here. controller and taskInfo stay null until the caller sets
		// them.
		settings = DownloadSettings.getInstance();
		listener = new TaskEventLogger();
		taskStore = new DownloadDaoBase();
		// Runs last because it reads netInfo and writes into settings, both assigned just above.
		copyNetworkInfo();
	}

}
