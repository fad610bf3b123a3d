/*
 * Binds contexts to the download service and keeps the resulting binder as static state shared
 * across the process. bind starts the service, then binds with flag 0 and records the connection
 * for each wrapper; unbind removes it and clears the binder once no connection remains. On
 * connect, the connection stores the binder, wires the AppManager callback and its cacheStore
 * listener into the service and task manager, sends a broadcast, and moves every pending listener
 * into the manager. The query helpers read the task manager only while a binder is held.
 */
package app.download;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;

import app.download.task.DownloadTask;
import app.download.task.TaskStatusListener;
import app.download.task.manager.DownloadTaskManager;
import app.init.AppManager;
import app.util.TextBuilder;

import com.obvadex.android.common.download.DownloadService;
import com.obvadex.framework.download.BaseDownloadService;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 用于服务绑定的桥梁
 */
public class ServiceBridge {

  /**
   * Keyed by the ContextWrapper created in bind; each call makes a new wrapper, so each bind gets
   * its own entry.
   */
  public static HashMap<Context, BridgeConnection> connections = new HashMap<>();

  /**
   * Set on connect and nulled on disconnect or when the last connection is unbound; isBound just
   * tests it.
   */
  public static BaseDownloadService.ServiceBinder service;

  /**
   * 等待服务绑定完成后再注册的监听器
   */
  public static ArrayList<TaskStatusListener> pendingListeners = new ArrayList<>();

  public interface BindCallback {}

  public static class BindingHandle {
    public ContextWrapper context;
    public BindingHandle(ContextWrapper wrapper) {
      context = wrapper;
    }
  }

  private static class BridgeConnection implements ServiceConnection {

    public BindCallback callback;

    public BridgeConnection(BindCallback callback) {
      this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder _service) {
      if (_service != null && _service instanceof BaseDownloadService.ServiceBinder) {
        service = (BaseDownloadService.ServiceBinder) _service;
        if (callback != null) {
          // The callback is cast to AppManager, so any other BindCallback implementation makes
          // this throw ClassCastException.
          AppManager callbackImpl = (AppManager) callback;
          TaskStatusListener listener = callbackImpl.cacheStore;
          if (ServiceBridge.isBound()) {
            BaseDownloadService.getTaskManager(service.outer).globalListener = listener;
          } else if (!pendingListeners.contains(listener)) {
            pendingListeners.add(listener);
          }
          if (ServiceBridge.isBound()) {
            BaseDownloadService.setCallback(service.outer, callbackImpl);
          }
          TextBuilder.sendBroadcast("com.obvadex.android.DOWNLOAD_SERVICE_BIND");
        }

        // Pending listeners are moved after the callback wiring and then cleared, so a later
        // reconnect does not add them again.
        if (pendingListeners != null && pendingListeners.size() > 0) {
          DownloadTaskManager manager = BaseDownloadService.getTaskManager(service.outer);
          for (TaskStatusListener l : pendingListeners) {
            manager.addListener(l);
          }
          // remove all pending listeners.
          pendingListeners.clear();
        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
      service = null;
    }
  }

  public static boolean isBound() {
    return service != null;
  }

  public static BindingHandle bind(Context context, BindCallback callback) {
    ContextWrapper wrapper = new ContextWrapper(context);
    // Only starts if not exists!!!
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      context.startForegroundService(new Intent(wrapper, DownloadService.class));
    } else {
      wrapper.startService(new Intent(wrapper, DownloadService.class));
    }
    BridgeConnection conn = new BridgeConnection(callback);
    // Flag 0 omits BIND_AUTO_CREATE, so the binding connects only to a service that is running,
    // which is why the service is started first.
    boolean bind = wrapper.bindService(new Intent().setClass(wrapper, DownloadService.class), conn, 0);
    if (bind) {
      // Only successful binds are recorded; on failure null is returned and nothing is kept.
      connections.put(wrapper, conn);
      return new BindingHandle(wrapper);
    }
    return null;
  }

  public static void unbind(BindingHandle handle) {
    // A null handle, or a wrapper already removed by an earlier unbind, returns without calling
    // unbindService.
    if (handle == null) return;

    ContextWrapper wrapper = handle.context;
    BridgeConnection conn = connections.remove(wrapper);
    if (conn == null) {
      return;
    }

    wrapper.unbindService(conn);

    // The shared binder is cleared only when the last recorded connection has gone.
    if (connections.isEmpty()) {
      service = null;
    }
  }

  /**
   * Returns false while unbound; isWaiting and getTask likewise give false or null.
   */
  public static boolean isDownloading(String key) {
    if (ServiceBridge.isBound()) {
      return BaseDownloadService.getTaskManager(service.outer).isDownloading(key);
    }
    return false;
  }

  public static boolean isWaiting(String key) {
    if (ServiceBridge.isBound()) {
      return BaseDownloadService.getTaskManager(service.outer).isWaiting(key);
    }
    return false;
  }

  public static DownloadTask getTask(String key) {
    DownloadTask task = null;
    if (ServiceBridge.isBound()) {
      DownloadTaskManager manager = BaseDownloadService.getTaskManager(service.outer);
      // Null when the manager holds no task under this key.
      task = (manager.tasks.containsKey(key) ? manager.tasks.get(key) : null);
    }
    return task;
  }
}
