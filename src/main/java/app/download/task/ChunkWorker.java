package app.download.task;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A worker thread of a DownloadRunner. DownloadRunner.stopTask only sets stopped, so every loop here
 * checks it. Chunk workers take ranges from the DownloadController until none is left.
 */
public abstract class ChunkWorker extends Thread {

	/** The server answered with this status where another was needed (200 to a Range request: 14). */
	public static class HttpError extends IOException {
		public final int code;

		public HttpError(int code) {
			super("http status " + code);
			this.code = code;
		}
	}

	/** Writing the file failed (error 15). */
	public static class DiskError extends IOException {
		public DiskError(IOException cause) {
			super(cause);
		}
	}

	public volatile boolean stopped;

	public final DownloadController controller;
	public final TaskStatusListener listener;
	public final DownloadRunner runner;
	public final DownloadDaoBase taskStore;
	public final DownloadTask taskInfo;

	/** End of what the current request has written so far. */
	public long position;

	public ChunkWorker(DownloadController controller, TaskStatusListener listener, DownloadRunner runner,
			DownloadDaoBase taskStore, DownloadTask taskInfo) {
		this.controller = controller;
		this.listener = listener;
		this.runner = runner;
		this.taskStore = taskStore;
		this.taskInfo = taskInfo;
	}

	public boolean isCancelled() {
		return stopped || controller.isStopped() || runner.stopped;
	}

	/**
	 * Opens runner.currentUrl with the task's headers; start >= 0 asks for bytes start..end (end < 0:
	 * to the end). Redirects are followed here (also http to https) when the settings allow it, and
	 * the last address is kept in runner.currentUrl.
	 */
	public static HttpURLConnection connect(DownloadRunner runner, long start, long end) throws IOException {
		String address = runner.currentUrl;
		DownloadSettings settings = runner.settings;
		for (int redirects = 0;; redirects++) {
			HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
			conn.setConnectTimeout(settings.timeout);
			conn.setReadTimeout(settings.timeout);
			conn.setInstanceFollowRedirects(false);
			conn.setRequestProperty("Accept-Encoding", "identity");
			if (start >= 0) {
				conn.setRequestProperty("Range", "bytes=" + start + "-" + (end >= start ? String.valueOf(end) : ""));
			}
			if (runner.userAgent != null) {
				conn.setRequestProperty("User-Agent", runner.userAgent);
			}
			if (runner.referer != null) {
				conn.setRequestProperty("Referer", runner.referer);
			}
			if (runner.cookie != null) {
				conn.setRequestProperty("Cookie", runner.cookie);
			}
			int code = conn.getResponseCode();
			if (settings.followRedirect && code >= 300 && code < 400 && code != 304 && redirects < 5) {
				String location = conn.getHeaderField("Location");
				conn.disconnect();
				if (location == null) {
					throw new HttpError(code);
				}
				address = new URL(new URL(address), location).toString();
				runner.currentUrl = address;
				continue;
			}
			return conn;
		}
	}

	/** Reads the response into the file from offset on, at most max bytes (max < 0: to the end). */
	public long copy(HttpURLConnection conn, File file, long offset, long max) throws IOException {
		position = offset;
		RandomAccessFile out;
		try {
			out = new RandomAccessFile(file, "rw");
			out.seek(offset);
		} catch (IOException e) {
			conn.disconnect();
			throw new DiskError(e);
		}
		InputStream in = null;
		try {
			in = conn.getInputStream();
			byte[] buffer = new byte[8192];
			while (!isCancelled() && (max < 0 || position - offset < max)) {
				int want = max < 0 ? buffer.length : (int) Math.min(buffer.length, max - (position - offset));
				int n = in.read(buffer, 0, want);
				if (n < 0) {
					break;
				}
				try {
					out.write(buffer, 0, n);
				} catch (IOException e) {
					throw new DiskError(e);
				}
				position += n;
				controller.onBytes(n);
			}
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
			try {
				out.close();
			} catch (IOException e) {
			}
			conn.disconnect();
		}
		return position - offset;
	}

	/** Called after a chunk is on disk. */
	public void onChunkDone() {
	}

	/** Fetches chunks with Range requests until the controller has none left or the task stops. */
	public void downloadChunks() {
		while (!isCancelled()) {
			long[] chunk = controller.nextChunk();
			if (chunk == null) {
				return;
			}
			position = chunk[0];
			try {
				HttpURLConnection conn = connect(runner, chunk[0], chunk[1] - 1);
				int code = conn.getResponseCode();
				if (code != HttpURLConnection.HTTP_PARTIAL) {
					conn.disconnect();
					throw new HttpError(code);
				}
				copy(conn, controller.getFile(), chunk[0], chunk[1] - chunk[0]);
				if (position < chunk[1]) {
					if (isCancelled()) {
						controller.returnChunk(chunk, position);
						taskStore.update(taskInfo);
						return;
					}
					throw new IOException("connection closed at " + position);
				}
				controller.chunkDone(chunk[0], chunk[1]);
				runner.resetPauseCount();
				onChunkDone();
			} catch (HttpError e) {
				controller.returnChunk(chunk, position);
				DownloadLog.log(getName() + " " + e.getMessage());
				runner.stopTask(e.code == HttpURLConnection.HTTP_OK ? 14 : 16);
				return;
			} catch (DiskError e) {
				controller.returnChunk(chunk, position);
				DownloadLog.log(getName() + " " + SpeedMeter.stackTraceToString(e));
				runner.stopTask(15);
				return;
			} catch (IOException e) {
				controller.returnChunk(chunk, position);
				retryLater(e);
			}
		}
	}

	/** A failed attempt counts as a pause of the task; after too many in a row the task stops. */
	public void retryLater(IOException e) {
		DownloadLog.log(getName() + " " + SpeedMeter.stackTraceToString(e));
		runner.recordPause();
		if (!isCancelled()) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException ie) {
				stopped = true;
			}
		}
	}
}
