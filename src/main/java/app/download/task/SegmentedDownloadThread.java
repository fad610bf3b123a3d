package app.download.task;

/**
 * Chunk worker for a task that is not resumable: it fetches ranges in parallel, but the task always
 * starts from byte 0 (DownloadController.prepare) and saves no progress on the way.
 */
public class SegmentedDownloadThread extends ChunkWorker {

	public SegmentedDownloadThread(DownloadController controller, TaskStatusListener listener,
			DownloadRunner runner, DownloadDaoBase taskStore, DownloadTask taskInfo) {
		super(controller, listener, runner, taskStore, taskInfo);
	}

	@Override
	public void run() {
		downloadChunks();
	}
}
