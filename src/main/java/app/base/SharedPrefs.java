/*
 * Thin wrapper over a named SharedPreferences file opened in private mode. Each getter and setter
 * fetches the preferences again through getPreferences and reads or writes a single key.
 */
package app.base;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class SharedPrefs {
    public Context context;
    public String name;
    public int mode;

    public SharedPrefs(Context context, String name) {
        this.context = context;
        this.name = name;
        // MODE_PRIVATE limits the preferences file to the calling app.
        this.mode = Context.MODE_PRIVATE;
    }

    public final SharedPreferences getPreferences() {
        return context.getSharedPreferences(name, mode);
    }

    public String getString(String key, String def) {
        // The default is returned when the key is missing; a value stored under another type
        // raises ClassCastException.
        return getPreferences().getString(key, def);
    }

    public boolean putString(String key, String val) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        // commit writes synchronously and returns whether the write succeeded, and each put method
        // passes that result back to its caller.
        return editor.putString(key, val).commit();
    }

    public boolean putLong(String key, long val) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        return editor.putLong(key, val).commit();
    }

    public long getLong(String key, long def) {
        return getPreferences().getLong(key, def);
    }

    public boolean putBoolean(String key, boolean val) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        return editor.putBoolean(key, val).commit();
    }

    public boolean putInt(String key, int val) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        return editor.putInt(key, val).commit();
    }

    public int getInt(String key, int def) {
        return getPreferences().getInt(key, def);
    }
}
