/*
 * Base presenter holding a view reference, the application context, a handler and an optional
 * broadcast receiver. The constructor asks addActions for intent actions; if any were added, it
 * registers a PresenterReceiver for them, which routes broadcasts to onReceive, and onDestroy
 * unregisters it. Messages from obtainMessage sent through handler arrive at handleMessage. The
 * remaining lifecycle methods are empty hooks that the owning screen calls.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import app.pay.channel2.FileUtils;
import app.util.ToastUtil;
import com.obvadex.framework.base.BaseApplication;
import com.obvadex.framework.base.BaseBroadcastReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BasePresenter<V> {
    public V view;
    public Context context;
    public Handler handler;
    public ArrayList<String> acts;
    public BaseBroadcastReceiver receiver;

    public BasePresenter() {
        this(null);
    }

    public BasePresenter(V v) {
        this.view = v;
        this.context = BaseApplication.context;
        // The handler is created without an explicit looper, so it uses the looper of the
        // constructing thread, and that thread must have one.
        handler = new PresenterHandler(this);
        acts = new ArrayList<>();
        // addActions runs inside the base constructor, before any subclass field initializers, so
        // an override must not rely on subclass fields.
        addActions(acts);
        if (acts != null && acts.size() > 0) {
            IntentFilter filter = new IntentFilter();
            for (String act : acts) {
                filter.addAction(act);
            }
            receiver = new PresenterReceiver(this);
            FileUtils.onRegisterReceiver(receiver, filter);
            try {
                // A failed registration is only printed. receiver stays set, so onDestroy still
                // tries to unregister it and catches any error there.
                BaseApplication.context.registerReceiver(receiver, filter);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public void handleMessage(Message msg) {

    }

    public Message obtainMessage() {
        return handler.obtainMessage();
    }

    public void log(String msg) {
        ToastUtil.showToast(msg);
    }

    public void addActions(ArrayList<String> actions) {

    }

    public void onReceive(Context context, Intent intent) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

    }

    public void onCreate() {

    }

    public void onStart() {

    }

    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {
        if (receiver != null) {
            FileUtils.onUnregisterReceiver(receiver);
            try {
                BaseApplication.context.unregisterReceiver(receiver);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * handle msg on the looper of the thread that created the presenter
     */
    private static class PresenterHandler extends Handler {
        public final WeakReference<BasePresenter> presenterRef;

        public PresenterHandler(BasePresenter presenter) {
            this.presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BasePresenter presenter = presenterRef.get();
            if (presenter != null) {
                presenter.handleMessage(msg);
            }
        }
    }
}
