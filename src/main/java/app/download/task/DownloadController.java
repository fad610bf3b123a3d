package app.download.task;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.TreeMap;

/**
 * Shared state of one running DownloadRunner: asks the server for the size and Range support
 * (run), hands out byte ranges to the workers, tracks which bytes are on disk and finishes the
 * task when all are. DownloadRunner.stopTask calls setStopped(true).
 */
public class DownloadController implements Runnable {

	public final DownloadRunner runner;
	public final DownloadTask task;

	public volatile boolean stopped;

	/** File length, -1 while unknown. */
	public long total = -1;
	public boolean acceptRanges;
	/** Start of the first range not handed out yet. */
	public long nextOffset;
	/** All bytes before this are on disk. */
	public long watermark;
	/** Bytes received in this run, counted from watermark at the start. */
	public long received;
	/** Finished ranges beyond watermark: start -> end. */
	public final TreeMap<Long, Long> finished = new TreeMap<>();
	/** Ranges a failed worker gave back. */
	public final ArrayDeque<long[]> pending = new ArrayDeque<>();

	public DownloadController(DownloadRunner runner, DownloadTask task) {
		this.runner = runner;
		this.task = task;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	public boolean isStopped() {
		return stopped;
	}

	public File getFile() {
		return new File(runner.savePath, runner.fileName);
	}

	/** Prepares the task (retrying like a worker) and starts the worker threads. */
	@Override
	public void run() {
		int failures = 0;
		while (!stopped) {
			try {
				prepare();
				break;
			} catch (ChunkWorker.HttpError e) {
				DownloadLog.log("prepare " + runner.taskName + ": " + e.getMessage());
				runner.stopTask(16);
				return;
			} catch (IOException e) {
				DownloadLog.log("prepare " + runner.taskName + ": " + SpeedMeter.stackTraceToString(e));
				if (++failures > runner.settings.maxRetry) {
					runner.stopTask(12);
					return;
				}
				try {
					Thread.sleep(1000);
				} catch (InterruptedException ie) {
					return;
				}
			}
		}
		if (stopped) {
			return;
		}
		if (acceptRanges && watermark >= total) {
			complete();
			return;
		}
		int n = 1;
		DownloadSettings settings = runner.settings;
		if (settings.multiThread) {
			long chunkSize = Math.max(1, settings.chunkSize);
			long chunks = (total - watermark + chunkSize - 1) / chunkSize;
			n = (int) Math.max(1, Math.min(settings.connections, chunks));
		}
		runner.startThreads(n);
	}

	/**
	 * Reads size and Range support with a request for byte 0. Without Range support (or without a
	 * size) the task switches to a single plain connection. A resumable task keeps what is on disk
	 * when the size is still the same; otherwise it starts from byte 0.
	 */
	public void prepare() throws IOException {
		File file = getFile();
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		HttpURLConnection conn = ChunkWorker.connect(runner, 0, 0);
		int code = conn.getResponseCode();
		long length = -1;
		boolean ranges = false;
		if (code == HttpURLConnection.HTTP_PARTIAL) {
			ranges = true;
			length = parseTotal(conn.getHeaderField("Content-Range"));
		} else if (code == HttpURLConnection.HTTP_OK) {
			length = parseLong(conn.getHeaderField("Content-Length"));
		} else if (code != 416) {
			conn.disconnect();
			throw new ChunkWorker.HttpError(code);
		}
		runner.etag = conn.getHeaderField("ETag");
		runner.lastModified = conn.getHeaderField("Last-Modified");
		runner.contentType = conn.getContentType();
		conn.disconnect();
		if (length < 0) {
			ranges = false;
		}

		DownloadSettings settings = runner.settings;
		if (!ranges && settings.multiThread) {
			settings = settings.copy();
			settings.multiThread = false;
			settings.resumable = false;
			runner.settings = settings;
		}
		long have = task.getHaveRead();
		boolean resume = ranges && settings.resumable && file.exists() && have > 0 && have <= length
				&& task.getFileSize() == length && file.length() >= have;
		if (!resume && file.exists()) {
			file.delete();
		}
		synchronized (this) {
			total = length;
			acceptRanges = ranges;
			runner.contentLength = length;
			if (length >= 0) {
				task.fileSize = length;
			}
			watermark = resume ? have : 0;
			nextOffset = watermark;
			received = watermark;
			finished.clear();
			pending.clear();
			task.setHaveRead(watermark);
			SpeedMeter meter = task.progressInfo;
			meter.totalBytes = length;
			meter.startOffset = watermark;
			meter.bytesSinceSample = 0;
			meter.lastSampleTime = System.currentTimeMillis();
			meter.speed = 0;
		}
		DownloadLog.log("prepare " + runner.taskName + ": length " + length + ", ranges " + ranges + ", from " + watermark);
	}

	public static long parseTotal(String contentRange) {
		if (contentRange == null || contentRange.indexOf('/') < 0) {
			return -1;
		}
		return parseLong(contentRange.substring(contentRange.indexOf('/') + 1));
	}

	public static long parseLong(String value) {
		try {
			return value != null ? Long.parseLong(value.trim()) : -1;
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	/** Next range [start, end) to fetch, or null when none is left. */
	public synchronized long[] nextChunk() {
		if (stopped) {
			return null;
		}
		long[] chunk = pending.poll();
		if (chunk != null) {
			return chunk;
		}
		if (total < 0 || nextOffset >= total) {
			return null;
		}
		long end = Math.min(total, nextOffset + Math.max(1, runner.settings.chunkSize));
		chunk = new long[] { nextOffset, end };
		nextOffset = end;
		return chunk;
	}

	/** A worker stopped inside chunk at pos: what it wrote counts, the rest is fetched again. */
	public synchronized void returnChunk(long[] chunk, long pos) {
		if (pos > chunk[0]) {
			mark(chunk[0], Math.min(pos, chunk[1]));
		}
		if (pos < chunk[1]) {
			pending.add(new long[] { Math.max(pos, chunk[0]), chunk[1] });
		}
	}

	public void chunkDone(long start, long end) {
		boolean done;
		synchronized (this) {
			mark(start, end);
			done = total >= 0 && watermark >= total;
		}
		if (done) {
			complete();
		}
	}

	/** The plain connection read the whole file. */
	public void streamDone(long written) {
		synchronized (this) {
			if (total < 0) {
				total = written;
			}
			watermark = written;
			task.setResumePoint(written);
		}
		complete();
	}

	/** A plain connection starts the file again. */
	public synchronized void restart() {
		received = 0;
		watermark = 0;
		task.setHaveRead(0);
	}

	private void mark(long start, long end) {
		Long known = finished.get(start);
		finished.put(start, known != null ? Math.max(known, end) : end);
		Map.Entry<Long, Long> first;
		while ((first = finished.firstEntry()) != null && first.getKey() <= watermark) {
			finished.pollFirstEntry();
			if (first.getValue() > watermark) {
				watermark = first.getValue();
			}
		}
		task.setResumePoint(watermark);
	}

	/** Counts received bytes; reports progress (status 3) once per sample interval. */
	public void onBytes(long n) {
		boolean report;
		synchronized (this) {
			received += n;
			task.setReadSize(received);
			task.progressInfo.addBytes(n);
			report = task.progressInfo.sampleSpeed();
		}
		if (report && !stopped) {
			runner.listener.onTaskStopped(task, 3);
		}
	}

	/** All bytes are on disk: the task ends with status 5. */
	public void complete() {
		synchronized (runner) {
			if (runner.stopped) {
				return;
			}
			runner.stopped = true;
		}
		stopped = true;
		try {
			RandomAccessFile raf = new RandomAccessFile(getFile(), "rw");
			raf.setLength(total);
			raf.close();
		} catch (IOException e) {
			DownloadLog.log("complete " + runner.taskName + ": " + SpeedMeter.stackTraceToString(e));
		}
		task.fileSize = total;
		task.setHaveRead(total);
		task.progressInfo.speed = 0;
		task.setStatus(DownloadTask.STATUS_DONE);
		runner.taskStore.update(task);
		runner.workers.clear();
		DownloadLog.log("complete: " + runner.taskName);
		runner.listener.onTaskStopped(task, 5);
	}
}
