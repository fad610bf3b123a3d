package app.log;

import android.util.Log;

/**
 * Debug log switch. Nothing is written until enabled is set (AppManager.init sets it).
 */
public class Logger {
    public static boolean enabled;

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void print(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
