/*
 * Adds a background thread to a presenter. The constructor starts a HandlerThread and binds a
 * WorkerHandler to its looper, so messages built with obtainWorkerMessage and sent through
 * workerHandler reach handleWorkerMessage off the main thread. onDestroy unregisters the broadcast
 * receiver that the base class may have registered, then quits the worker looper, which ends the
 * thread.
 */
package app.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.pay.channel2.FileUtils;
import com.obvadex.framework.base.BaseApplication;
import com.obvadex.framework.base.BaseBroadcastReceiver;

import java.lang.ref.WeakReference;

public abstract class BaseBackgroundPresenter<V> extends BasePresenter<V> {
    public HandlerThread workerThread;
    public Handler workerHandler;

    public BaseBackgroundPresenter() {
        this(null);
    }

    public BaseBackgroundPresenter(V v) {
        super(v);
        // The thread name includes the concrete subclass name, so each presenter type can be told
        // apart in thread dumps.
        workerThread = new HandlerThread("background worker:" + getClass().getSimpleName());
        workerThread.start();
        // getLooper blocks until the started thread has prepared its looper, so the handler is
        // usable as soon as the constructor returns.
        workerHandler = new WorkerHandler(this, workerThread.getLooper());
    }

    public void handleWorkerMessage(Message msg) {

    }

    @Override
    public void onDestroy() {
        BaseBroadcastReceiver receiver = this.receiver;
        if (receiver != null) {
            FileUtils.onUnregisterReceiver(receiver);
            try {
                BaseApplication.context.unregisterReceiver(receiver);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        if (workerHandler != null) {
            if (workerHandler.getLooper() != null) {
                // Quitting discards any pending worker messages, and the thread then leaves its
                // loop.
                workerHandler.getLooper().quit();
            }
        }
    }

    public Message obtainWorkerMessage() {
        return workerHandler.obtainMessage();
    }

    /**
     * handle msg in worker thread
     */
    private static class WorkerHandler extends Handler {
        public final WeakReference<BaseBackgroundPresenter> workerRef;

        public WorkerHandler(BaseBackgroundPresenter worker, Looper looper) {
            super(looper);
            this.workerRef = new WeakReference<>(worker);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The weak reference lets the presenter be garbage-collected while messages are still
            // queued; if it has been, the message is dropped.
            BaseBackgroundPresenter worker = workerRef.get();
            if (worker != null) {
                worker.handleWorkerMessage(msg);
            }
        }
    }

}
