/*
 * Writes download-core log lines. When logging is enabled, each message goes to the configured
 * logger, or to standard output if none is set, and can also be appended to a log file.
 */
package app.download.task;

import app.download.LogPrinter;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 下载内核日志
 * 
 */
public class DownloadLog {

	public static boolean enabled = true;
	public static boolean writeToFile;
	public static String logFilePath;
	public static Logger logger;

	/** 记录日志 */
	public static void log(String log) {
		if (!enabled) {
			return;
		}
		if (logger != null) {
			((LogPrinter) logger).print("download", log);
		} else {
			System.out.println("download" + ":" + log);
		}

		// File output needs writeToFile and a non-empty path. The file and any missing parent
		// directories are created on the first write.
		if (writeToFile && logFilePath != null && !"".equals(logFilePath)) {
			FileOutputStream outs = null;
			try {
				File file = new File(logFilePath);
				if (!file.exists()) {
					File parentFile = file.getParentFile();
					if (!parentFile.exists()) {
						parentFile.mkdirs();
					}
					file.createNewFile();
				}
				// Opens the file in append mode, so each call adds one newline-terminated line.
				// The finally block closes the stream even when the write throws.
				outs = new FileOutputStream(file, true);
				outs.write((log + "\n").getBytes());
				outs.flush();
			} catch (Exception e) {
			} finally {
				if (outs != null) {
					try {
						outs.close();
					} catch (Exception e) {
					}
				}
			}
		}
	}
}
