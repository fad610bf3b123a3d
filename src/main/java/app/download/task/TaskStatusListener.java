package app.download.task;

/**
 * status observer of download task
 * 
 */
public interface TaskStatusListener {

	/**
	 * This is also called with status 3 when threads start, not only when a task stops.
	 */
	void onTaskStopped(DownloadTask taskInfo, int status);
	
	void onTaskError(DownloadTask taskInfo, int errorcode);

}
