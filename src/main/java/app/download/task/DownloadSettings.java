/*
 * Holds the download parameters. getInstance creates one shared object under the class lock on
 * first call, and copy builds a separate object with the same field values, so a task can change
 * its own settings without touching the shared ones.
 */
package app.download.task;

/**
 * Current download settings, shared by all tasks. A task that needs other values (a server without
 * Range support) works on a copy.
 */
public class DownloadSettings {

	public static DownloadSettings instance;

	public int connections = 1;
	public NetworkInfo networkInfo;
	public boolean followRedirect = true;
	public NetworkType networkType = NetworkType.UNKNOWN;
	public boolean multiThread;
	public int timeout = 20000;
	public long sampleInterval = 1000;
	public int maxRetry = 3;
	public int chunkSize = 512 * 1024;
	public boolean resumable;
	private boolean segmented;

	public static synchronized DownloadSettings getInstance() {
		if (instance == null) {
			instance = new DownloadSettings();
		}
		return instance;
	}

	public void setSegmented(boolean segmented) {
		this.segmented = segmented;
	}

	public boolean isSegmented() {
		return segmented;
	}

	/**
	 * Only the networkInfo reference is shared between the original and the copy; every other
	 * field is a primitive or an enum value.
	 */
	public DownloadSettings copy() {
		DownloadSettings s = new DownloadSettings();
		s.connections = connections;
		s.networkInfo = networkInfo;
		s.followRedirect = followRedirect;
		s.networkType = networkType;
		s.multiThread = multiThread;
		s.timeout = timeout;
		s.sampleInterval = sampleInterval;
		s.maxRetry = maxRetry;
		s.chunkSize = chunkSize;
		s.resumable = resumable;
		s.segmented = segmented;
		return s;
	}
}
