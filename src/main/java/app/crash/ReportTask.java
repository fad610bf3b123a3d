/*
 * Carries an error code, channel and message to an ErrorLogRequest on a pool thread; any exception
 * from the request is printed and dropped, so a failed report never reaches the pool.
 */
package app.crash;

import app.game.task.ErrorLogRequest;

/**
 * 错误上报任务
 * 
 */
public final class ReportTask implements Runnable {
	public final int errorCode;
	public final String channel;
	public final String message;

	public ReportTask(int errorCode, String channel, String message) {
		this.errorCode = errorCode;
		this.channel = channel;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			ErrorLogRequest request = new ErrorLogRequest();
			request.reportError(errorCode, channel, message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
