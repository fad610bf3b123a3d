/*
 * Entry point for toasts from any thread: each message is posted to a ToastHandler on the main
 * looper, which decides whether to show it.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import com.obvadex.framework.base.BaseApplication;

/**
 * <pre>
 * 限制连续重复Toast
 * </pre>
 */
public class ToastUtil {
    /**
     * ToastHandler reads and updates the two fields below when it handles each message.
     */
    public static Handler handler = new ToastHandler(Looper.getMainLooper());
    public static String lastMessage;
    public static long lastToastTime;

    public static void showToast(int resId) {
        showToast(BaseApplication.context.getString(resId));
    }

    public static void showToast(String msg) {
        handler.obtainMessage(ToastHandler.MSG_TOAST, msg).sendToTarget();
    }
}
