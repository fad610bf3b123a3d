package app.download.task;

/**
 * Listener a DownloadRunner starts with: writes each event to the download log.
 */
public class TaskEventLogger implements TaskStatusListener {

	@Override
	public void onTaskStopped(DownloadTask taskInfo, int status) {
		DownloadLog.log("task " + (taskInfo != null ? taskInfo.key : null) + " status " + status);
	}

	@Override
	public void onTaskError(DownloadTask taskInfo, int errorcode) {
		DownloadLog.log("task " + (taskInfo != null ? taskInfo.key : null) + " error " + errorcode);
	}
}
