package app.download.task;

/**
 * One download: a row of the Download table (key = file hash) and the live state of its transfer.
 * The columns the table has no own column for (appId, packageName, ...) travel in ext1..ext10, see
 * writeExt/readExt.
 */
public class DownloadTask {

	/** 1 queued, 3 running, 4 stopped or paused, 5 done. */
	public static final int STATUS_WAITING = 1;
	public static final int STATUS_RUNNING = 3;
	public static final int STATUS_STOPPED = 4;
	public static final int STATUS_DONE = 5;

	public long id;
	public String key;
	public String resUrl;
	public String url;
	public String filePath;
	public String fileName;
	public String mimeType;
	public String tag;
	public String targetPackage;
	public String packageName;
	public String appId;
	public String fileHash;
	public String version;
	public String iconUrl;
	public String taskId;
	public String ext1;
	public String ext2;
	public String ext3;
	public String ext4;
	public String ext5;
	public String ext6;
	public String ext7;
	public String ext8;
	public String ext9;
	public String ext10;
	public String ext11;
	public String ext12;
	public String ext13;
	public String ext14;
	public String ext15;
	public String ext16;

	public long fileSize;
	/** The same status under the three names callers read; setStatus keeps them equal. */
	public int state;
	public int status;
	public int fileState;
	public int classId;
	public int isDelete;

	/** Field copies of downloadedBytes()/totalBytes(), refreshed with the progress. */
	public long downloadedBytes;
	public long totalBytes;

	/** When the task was last added or resumed (the download list shows the newest first). */
	public static class Info {
		public long updateTime;
	}

	public final Info info = new Info();

	/** Speed of the running transfer. */
	public SpeedMeter progressInfo = new SpeedMeter();

	/** Bytes from the start of the file that are all on disk: a download resumes from here. */
	private long haveRead;
	/** Bytes received so far, including chunks beyond haveRead; what the progress shows. */
	private long readSize;

	public long getFileSize() {
		return fileSize;
	}

	public long getHaveRead() {
		return haveRead;
	}

	/** Sets the resume point and the shown progress together. */
	public void setHaveRead(long haveRead) {
		this.haveRead = haveRead;
		setReadSize(haveRead);
	}

	/** Moves only the resume point, leaving the shown progress as it is. */
	public void setResumePoint(long haveRead) {
		this.haveRead = haveRead;
	}

	public long getReadSize() {
		return readSize;
	}

	public void setReadSize(long readSize) {
		this.readSize = readSize;
		this.downloadedBytes = readSize;
		this.totalBytes = fileSize;
	}

	public long downloadedBytes() {
		return readSize;
	}

	public long totalBytes() {
		return fileSize;
	}

	public void setStatus(int status) {
		this.status = status;
		this.state = status;
		this.fileState = status;
	}

	/** Before a row is written: status is the one callers set, the named fields go to ext1..ext10. */
	public void writeExt() {
		setStatus(status);
		ext1 = appId;
		ext2 = packageName;
		ext3 = iconUrl;
		ext4 = version;
		ext5 = fileHash;
		ext6 = url;
		ext7 = targetPackage;
		ext8 = tag;
		ext9 = taskId;
		ext10 = String.valueOf(info.updateTime);
	}

	/** After a row is read: the stored state becomes the status, ext1..ext10 the named fields. */
	public void readExt() {
		setStatus(state);
		appId = ext1;
		packageName = ext2;
		iconUrl = ext3;
		version = ext4;
		fileHash = ext5;
		url = ext6;
		targetPackage = ext7;
		tag = ext8;
		taskId = ext9;
		try {
			info.updateTime = ext10 != null ? Long.parseLong(ext10) : 0;
		} catch (NumberFormatException e) {
			info.updateTime = 0;
		}
		totalBytes = fileSize;
	}
}
