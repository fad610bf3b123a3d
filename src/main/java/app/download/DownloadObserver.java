/*
 * Relays task status callbacks from the download service onto the main thread, where they reach a
 * DownloadListener that the handler holds only weakly. register and unregister attach the observer
 * to the bound service or its task manager, or, while no service is bound, to ServiceBridge's
 * pending list, which ServiceBridge drains into the task manager once it connects. Each callback
 * packs the task and an int into a Message, and the handler later unpacks it and chooses the
 * listener method by message code.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.download.task.DownloadTask;
import app.download.task.TaskStatusListener;

import com.obvadex.framework.download.BaseDownloadService;

import java.lang.ref.WeakReference;

/**
 * 文件下载的观察者
 */
public class DownloadObserver implements TaskStatusListener {

  public interface DownloadListener {
    void onComplete(DownloadTask task, int result);
    void onProgress(DownloadTask task, int process);
  }

  /**
   * Strong reference to the listener; while this observer is reachable, the handler's weak
   * reference to the same listener cannot be cleared.
   */
  public DownloadListener listener;

  public MessageHandler handler;

  public DownloadObserver(DownloadListener listener) {
    this.listener = listener;
    this.handler = new MessageHandler(Looper.getMainLooper(), listener);
  }

  public void register() {
    if (ServiceBridge.isBound()) {
      ServiceBridge.service.registerListener(this);
    } else if (!ServiceBridge.pendingListeners.contains(this)) {
      ServiceBridge.pendingListeners.add(this);
    }
  }

  /**
   * While unbound, removes the observer from the pending list.
   */
  public void unregister() {
    if (ServiceBridge.isBound()) {
      BaseDownloadService.getTaskManager(ServiceBridge.service.outer).removeListener(this);
    } else {
      ServiceBridge.pendingListeners.remove(this);
    }
  }

  @Override
  public void onTaskError(DownloadTask task, int state) {
    // The error state travels in arg1 under code 4096, which the handler routes to onComplete.
    Message msg = handler.obtainMessage();
    msg.what = 4096;
    msg.obj = task;
    msg.arg1 = state;
    handler.sendMessage(msg);
  }

  @Override
  public void onTaskStopped(DownloadTask task, int percent) {
    // The percent travels in arg1 under code 4097, which the handler routes to onProgress.
    Message msg = handler.obtainMessage();
    msg.what = 4097;
    msg.obj = task;
    msg.arg1 = percent;
    handler.sendMessage(msg);
  }

  private static class MessageHandler extends Handler {

    public final WeakReference<DownloadListener> listenerRef;

    public MessageHandler(Looper looper, DownloadListener listener) {
      super(looper);
      this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
      DownloadListener listener = listenerRef.get();
      // Drops the message if the listener has been collected or obj is not a task; any other code
      // falls through the switch with no call.
      if (listener != null && msg.obj != null && msg.obj instanceof DownloadTask) {
        DownloadTask task = (DownloadTask) msg.obj;
        switch (msg.what) {
          case 4097:
            listener.onProgress(task, msg.arg1);
            break;
          case 4096:
            listener.onComplete(task, msg.arg1);
            break;
        }
      }
    }
  }

}
