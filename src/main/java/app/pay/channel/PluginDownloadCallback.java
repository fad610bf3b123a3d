/*
 * Listens to the download of a payment plugin APK. A stop with code 5 finishes the callback,
 * installs StoragePaths.APK_DIR joined with pluginName and closes the callback; other stop codes
 * are ignored. Any download error reports one fixed failure message.
 */
package app.pay.channel;

import com.obvadex.android.common.pay.presenter.WeiXinPluginPresenter;

import app.download.task.DownloadTask;
import app.download.task.TaskStatusListener;
import app.init.StoragePaths;
import app.navigation.ApkInstaller;

public class PluginDownloadCallback implements TaskStatusListener {
	public final WeiXinPluginPresenter presenter;

	public final String pluginName;

	public PluginDownloadCallback(WeiXinPluginPresenter presenter,
			String pluginName) {
		this.presenter = presenter;
		this.pluginName = pluginName;
	}

	@Override
	public void onTaskStopped(DownloadTask task, int stopCode) {
		// 5: 下载完成
		if (stopCode == 5) {
			presenter.callback.onFinished();
			ApkInstaller.getInstance().install(StoragePaths.APK_DIR + pluginName);
			presenter.callback.onClose();
		}
	}

	@Override
	public void onTaskError(DownloadTask task, int httpStatusCode) {
		presenter.callback.onFailure("下载支付插件失败");
	}
}
