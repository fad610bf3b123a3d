package app.util;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvadex.android.ui.dialog.DateSelectDialog;

import app.pay.channel2.FileUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Short code sequences shared by many call sites.
 */
public class TextBuilder {

    // new StringBuilder().append(s)

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    // sb.append(s), then the whole text goes into the view

    public static void setText(StringBuilder sb, String s, TextView view) {
        sb.append(s);
        view.setText(sb.toString());
    }

    public static String appendAll(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    // inflate a layout with the context of the given view

    public static View inflate(View view, int layout, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(view.getContext()).inflate(layout, parent, attach);
    }

    // Gson parse; callers cast the result

    public static Object fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    // broadcast an action with no extras

    public static void sendBroadcast(String action) {
        FileUtils.sendBroadcast(new Intent(action));
    }

    // concatenation

    public static StringBuilder concat(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    // command maps: (v1, map, k1, k2, v2) puts k1=v1 and k2=v2

    public static void fillParams(int v1, Hashtable<String, Object> ht, String k1, String k2, String v2) {
        ht.put(k1, v1);
        ht.put(k2, v2);
    }

    // (v1, map, k1, k2, v2, v3, k3) puts k1=v1, k2=v2 and k3=v3

    public static void putParams(int v1, Hashtable<String, Object> ht, String k1, String k2, String v2, String v3, String k3) {
        ht.put(k1, v1);
        ht.put(k2, v2);
        ht.put(k3, v3);
    }

    // (v1, map, k1, v2, k2) puts k1=v1 and k2=v2

    public static void putPair(int v1, Hashtable<String, Object> ht, String k1, int v2, String k2) {
        ht.put(k1, v1);
        ht.put(k2, v2);
    }

    // adds the map to the batch and returns a new empty one

    public static Hashtable<String, Object> addAndCreate(ArrayList<Hashtable<String, Object>> list, Hashtable<String, Object> ht) {
        list.add(ht);
        return new Hashtable<>();
    }

    /**
     * One step of a date picker loop: adds value, two digits, to list and returns i + step.
     */
    public static int addDateItem(DateSelectDialog dialog, int value, ArrayList<String> list, int i, int step) {
        list.add(dialog.formatTwoDigits(value));
        return i + step;
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }
}
