package app.download.task;

/**
 * Chunk worker whose progress is saved after every chunk, so a stopped task goes on from where it
 * was.
 */
public class ResumableDownloadThread extends ChunkWorker {

	public ResumableDownloadThread(DownloadController controller, TaskStatusListener listener,
			DownloadRunner runner, DownloadDaoBase taskStore, DownloadTask taskInfo) {
		super(controller, listener, runner, taskStore, taskInfo);
	}

	@Override
	public void onChunkDone() {
		if (!isCancelled()) {
			taskStore.update(taskInfo);
		}
	}

	@Override
	public void run() {
		downloadChunks();
	}
}
