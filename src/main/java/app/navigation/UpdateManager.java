/*
 * Shows update dialogs and follows the update package download. checkUpdate stores the limited
 * flag and starts an UpdateCheckTask, which calls back into showUpdateDialog. The dialog counts
 * how often it was shown for each update id in shared preferences and, in limited mode, stops once
 * tipsNum is reached. When downType is not 1, tapping the positive button registers this manager
 * as a DownloadObserver listener. onProgress then drives progress notification 1, and a finished
 * state or onComplete removes it through cancelDownload. The singleton holds this state, so a
 * later check replaces the updateInfo that the listener callbacks match against.
 */
package app.navigation;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import app.session.UserSession;
import androidx.core.app.NotificationCompat;

import com.obvadex.android.R;
import com.obvadex.android.common.download.DownloadService;
import com.obvadex.android.ui.widgets.button.BaseMagicButton;
import com.obvadex.framework.base.BaseApplication;

import app.model.AppInfo;
import app.model.UpdateInfo;
import app.download.DownloadObserver;
import app.download.ServiceBridge;
import app.init.AppManager;
import app.pay.channel2.FileUtils;
import app.dialog.MessageDialog;
import app.base.SharedPrefs;
import app.core.ActivityStack;
import app.download.task.DownloadTask;

public class UpdateManager implements DownloadObserver.DownloadListener {

  public static UpdateManager instance;

  /**
   * Set by each checkUpdate call. True suppresses the failure and up-to-date toasts and enables
   * the tipsNum cap.
   */
  public boolean limited;

  /**
   * App info from the last dialog whose downType was not 1. The download callbacks compare task
   * hashes against its fileHash.
   */
  public AppInfo updateInfo;

  /**
   * Replaced on each tap of the update button and cleared by cancelDownload.
   */
  public DownloadObserver downloadTask;

  /**
   * Created on the first matching progress event. cancelDownload nulls only the manager, which is
   * enough to make onProgress rebuild both fields.
   */
  public NotificationManager notificationManager;
  public NotificationCompat.Builder notifyBuilder;

  public static synchronized UpdateManager getInstance() {
    if (instance == null) {
      instance = new UpdateManager();
    }
    return instance;
  }

  /**
   * limited must be stored before the task runs, since the task and showUpdateDialog read it
   * later. A second call made while a check is still running overwrites it for both.
   */
  public void checkUpdate(boolean limited) {
    this.limited = limited;
    UpdateCheckTask task = new UpdateCheckTask(this);
    task.execute();
  }

  public static boolean isLimited(UpdateManager manager) {
    return manager.limited;
  }

  public final void showUpdateDialog(UpdateInfo updateInfo) {
    if (updateInfo == null) {
      return;
    }
    SharedPrefs prefs = AppConfigStore.getInstance();
    String updateId = updateInfo.updateId;
    // The stored count applies only while the stored id equals this update's id, so a new id
    // starts at 0. Example: ids match, count 2, tipsNum 2, limited: 2 >= 2 returns without a
    // dialog. A tipsNum of 0 never caps.
    int hasShow = 0;
    boolean equals = TextUtils.equals(prefs.getPreferences().getString("MSG_SHOW_TIME_ID", ""), updateId);
    if (equals) {
      hasShow = prefs.getPreferences().getInt("MSG_SHOW_TIME", 0);
    }
    if (this.limited) {
      int tipsNum = updateInfo.tipsNum;
      if (tipsNum > 0 && hasShow >= tipsNum) return;
    }

    // The count is written before show, so a dialog that is dismissed at once still counts as
    // shown.
    prefs = AppConfigStore.getInstance();
    prefs.putString("MSG_SHOW_TIME_ID", updateInfo.updateId);
    prefs.getPreferences().edit().putInt("MSG_SHOW_TIME", hasShow + 1).commit();

    MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), updateInfo.content);
    dialog.gravity = Gravity.LEFT;
    if (!TextUtils.isEmpty(updateInfo.title)) {
      dialog.title = updateInfo.title;
    }
    // An isForce of 1 makes the dialog non-cancelable and connects its negative button to
    // AppManager.stopDownloads(true).
    if (updateInfo.isForce == 1) {
      //强制更新
      dialog.setCancelable(false);
      dialog.touchOutsideCancel = false;
      dialog.negativeListener = view -> {
        AppManager.getInstance().stopDownloads(true);
      };
      dialog.negativeText = "退出应用";
    } else {
      dialog.negativeText = "以后再说";
    }
    View.OnClickListener positiveListener;
    String positiveText;
    // downType 1 downloads from a URL through ActionClickListener. With an empty URL, no positive
    // text or listener is set.
    if (updateInfo.downType == 1) {
      if (!TextUtils.isEmpty(updateInfo.downloadUrl)) {
        positiveListener = new ActionClickListener(updateInfo);
        positiveText = "立即下载";
        dialog.positiveText = positiveText;
        dialog.positiveListener = positiveListener;
      }
    } else {
      this.updateInfo = updateInfo.appInfo;
      AppInfo appInfo = this.updateInfo;
      if (appInfo != null) {
        boolean finished = false;
        DownloadTask task = ServiceBridge.getTask(appInfo.fileHash);
        // A task counts as finished only when its state is 5 and its file path is ready. The
        // button then installs instead of downloading.
        if (task != null) {
          finished = task.state == 5 && FileUtils.isFileReady(task.filePath);
        }
        if (!finished) {
          // The old observer is unregistered before a new one is registered, so repeated taps keep
          // one registration.
          positiveListener = v -> UserSession.handleAppAction(this.updateInfo, "开始下载更新包，请稍候", () -> {
            if (this.downloadTask != null) {
              this.downloadTask.unregister();
            }
            this.downloadTask = new DownloadObserver(this);
            this.downloadTask.register();
          });
          dialog.positiveText = "立即更新";
          dialog.positiveListener = positiveListener;
        } else {
          positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              FileUtils.startInstall(BaseApplication.instance, task.filePath);
            }
          };
          positiveText = "立即安装";
          dialog.positiveText = positiveText;
          dialog.positiveListener = positiveListener;
        }
      }
    }
    dialog.show();
  }

  @Override
  public void onProgress(DownloadTask task, int state) {
    // Events for tasks whose hash differs from the current update's are ignored. State 5 ends
    // tracking and removes the notification.
    if (updateInfo == null) return;
    final String hash = updateInfo.fileHash;
    if (task == null || !TextUtils.equals(task.fileHash, hash)) return;
    if (state == 5) {
      cancelDownload();
      return;
    }
    int buttonState = BaseMagicButton.getButtonState(updateInfo);
    String fileHash = updateInfo.fileHash;
    // The notification is updated only while the button state computed for updateInfo is 4 or 5.
    if (!(buttonState == 4 || buttonState == 5)) {
      return;
    }
    int percent = UserSession.getProgress(task);
    String text = UserSession.getPercent(task);

    if (notificationManager == null || notifyBuilder == null) {
      notifyBuilder = new NotificationCompat.Builder(BaseApplication.instance, DownloadService.CHANNEL_ID);
      notifyBuilder.setSmallIcon(R.mipmap.ic_launcher);
      notifyBuilder.setLargeIcon(BitmapFactory.decodeResource(BaseApplication.instance.getResources(), R.mipmap.ic_launcher));
      notifyBuilder.setContentTitle("下载更新");
      notifyBuilder.setContentText("开始下载");
      notifyBuilder.setAutoCancel(true);

      notificationManager = (NotificationManager) BaseApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    // percent fills a 0 to 100 bar. The getPercent text is shown with a percent sign appended.
    notifyBuilder.setProgress(100, percent, false);
    notifyBuilder.setContentText("已下载" + text + "%");
    notificationManager.notify(1, notifyBuilder.build());
  }

  /**
   * Nulls what it releases, so repeated calls are harmless.
   */
  public final void cancelDownload() {
    if (downloadTask != null) {
      downloadTask.unregister();
      downloadTask = null;
    }
    if (notificationManager != null) {
      notificationManager.cancel(1);
      notificationManager = null;
    }
  }

  @Override
  public void onComplete(DownloadTask task, int state) {
    // With no current updateInfo, every completion cancels. Otherwise only a task with the
    // matching hash does.
    if (updateInfo != null && (task == null || !TextUtils.equals(task.fileHash, updateInfo.fileHash))) return;
    cancelDownload();
  }
}
