/*
 * Measures download speed. addBytes adds up the bytes received since the last sample. Once the
 * configured interval has passed, sampleSpeed turns that count into a rate and starts a new sample
 * window. Calling setStartOffset first makes lastSampleTime mark the start of the first window.
 */
package app.download.task;

public class SpeedMeter {

	public long totalBytes;
	public long startOffset;
	public long bytesSinceSample;
	public long lastSampleTime;
	public int speed;

	public StringBuilder logBuilder = new StringBuilder();

	public synchronized boolean sampleSpeed() {
		long time = System.currentTimeMillis() - lastSampleTime;
		boolean has = time > DownloadSettings.getInstance().sampleInterval;
		if (has) {
			// Gives an integer rate in bytes per millisecond: 50000 bytes over 250 ms gives 200.
			speed = (int) (bytesSinceSample / time);
			lastSampleTime = System.currentTimeMillis();
			bytesSinceSample = 0;
		}
		return has;
	}

	public synchronized void addBytes(long count) {
		bytesSinceSample += count;
	}

	public void setStartOffset(long offset) {
		this.startOffset = offset;
		this.lastSampleTime = System.currentTimeMillis();
	}

	public synchronized int getSpeed() {
		return speed;
	}

	public void onProgress(long progress) {

	}

	/**
	 * Joins the exception and each stack frame, ending each with the literal marker [n]; a null
	 * exception yields a fixed message.
	 */
	public static String stackTraceToString(Exception e) {
		StringBuffer sb = new StringBuffer();
		if (e != null) {
			sb.append(e.toString() + "[n]");
			StackTraceElement[] trace = e.getStackTrace();
			if (trace != null) {
				for (int i = 0; i < trace.length; i++) {
					if (trace[i] != null) {
						sb.append(trace[i].toString() + "[n]");
					}
				}
			}
		} else {
			sb.append("no exception. [n]");
		}
		return sb.toString();
	}
}
