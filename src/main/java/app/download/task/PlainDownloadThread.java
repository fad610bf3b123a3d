/*
 * Makes one connection without a Range request and loops until cancelled. Each attempt empties the
 * file, resets the controller's counters and copies the body from offset 0, then reports
 * streamDone. A status other than 200 stops the task with 16, and a failure to empty the file
 * stops it with 15. Any other IOException goes to retryLater, and the loop tries again.
 */
package app.download.task;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;

/**
 * Single connection without Range: the whole file from byte 0 (servers without Range support, or
 * single-thread settings). A failed attempt starts over.
 */
public class PlainDownloadThread extends ChunkWorker {

	public PlainDownloadThread(DownloadController controller, TaskStatusListener listener,
			DownloadRunner runner, DownloadDaoBase taskStore, DownloadTask taskInfo) {
		super(controller, listener, runner, taskStore, taskInfo);
	}

	@Override
	public void run() {
		while (!isCancelled()) {
			try {
				HttpURLConnection conn = connect(runner, -1, -1);
				int code = conn.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK) {
					conn.disconnect();
					throw new HttpError(code);
				}
				// getContentLength returns -1 when the length is unknown, so the short-read check
				// below is skipped.
				long length = conn.getContentLength();
				File file = controller.getFile();
				try {
					RandomAccessFile raf = new RandomAccessFile(file, "rw");
					raf.setLength(0);
					raf.close();
				} catch (IOException e) {
					conn.disconnect();
					throw new DiskError(e);
				}
				// This runs after truncation so that the received count and the resume point both
				// start at zero, matching the empty file.
				controller.restart();
				long written = copy(conn, file, 0, -1);
				if (isCancelled()) {
					return;
				}
				if (length >= 0 && written < length) {
					throw new IOException("connection closed at " + written + " of " + length);
				}
				controller.streamDone(written);
				return;
			} catch (HttpError e) {
				DownloadLog.log(getName() + " " + e.getMessage());
				runner.stopTask(16);
				return;
			} catch (DiskError e) {
				DownloadLog.log(getName() + " " + SpeedMeter.stackTraceToString(e));
				runner.stopTask(15);
				return;
			} catch (IOException e) {
				retryLater(e);
			}
		}
	}
}
