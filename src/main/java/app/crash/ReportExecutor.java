/*
 * Holds one shared cached thread pool on which crash reports and error-code reports run as
 * ReportTask objects, off the caller's thread.
 */
package app.crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 错误上报执行管理器
 * 
 */
public class ReportExecutor {
	public static ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * 上报错误日志
	 * 
	 * @param errorCode
	 *            错误码
	 * @param channel
	 *            渠道
	 */
	public static void report(final int errorCode, final String channel) {
		executor.execute(new ReportTask(errorCode, channel, ""));
	}

}
