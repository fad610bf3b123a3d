package com.obvadex.android.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;

import java.util.function.Predicate;

import app.model.AppInfo;
import app.model.UserInfo;
import app.session.UserSession;

/** Helpers of the detail tests: view lookups, the seeded test user, the server's store. */
abstract class DetailTestBase extends AppTestBase {

    static View find(View v, Predicate<View> p) {
        if (v.getVisibility() == View.VISIBLE && p.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(Activity a, Predicate<View> p) {
        return find(a.getWindow().getDecorView(), p);
    }

    /** The clickable view that carries the AppInfo of that name (tag keyed by its own id). */
    static View appItem(Activity a, String appName) {
        return find(a, v -> v.getTag(v.getId()) instanceof AppInfo
                && appName.equals(((AppInfo) v.getTag(v.getId())).appName) && v.hasOnClickListeners());
    }

    /** The clickable list row (a RecyclerView child) that shows the text, or null. */
    static View row(Activity a, String text) {
        return find(a, v -> v.getParent() instanceof androidx.recyclerview.widget.RecyclerView && v.hasOnClickListeners()
                && find(v, t -> t instanceof android.widget.TextView
                && text.equals(String.valueOf(((android.widget.TextView) t).getText()))) != null);
    }

    /** From the start: the home list item of that game, clicked; the page it opens. */
    static <T extends Activity> T openFromHome(String appName) {
        MainActivity main = startApp();
        if (!waitFor(() -> appItem(main, appName) != null || row(main, appName) != null, 8000)) {
            throw new AssertionError("no home item " + appName + " in " + visibleTexts(main));
        }
        drain(main);
        (appItem(main, appName) != null ? appItem(main, appName) : row(main, appName)).performClick();
        return openNext(main);
    }

    /** Drops what the activity started so far (a permission request of the start, say). */
    static void drain(Activity a) {
        while (org.robolectric.Shadows.shadowOf(a).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** The seeded user 9001 ("detailer") as the session user. */
    static void login() {
        UserInfo u = new UserInfo();
        u.userId = "9001";
        u.userName = "detailer";
        u.token = "seed-token-9001";
        u.phone = "13800009001";
        UserSession.userInfo = u;
    }

    /** The live store object of the list whose field has that value, or null. */
    static JsonObject stored(String list, String field, String value) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray(list)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(field) && value.equals(o.get(field).getAsString())) {
                    return o;
                }
            }
        }
        return null;
    }

    static boolean listHas(JsonObject o, String key, String value) {
        synchronized (server.data()) {
            if (o == null || !o.has(key)) {
                return false;
            }
            for (JsonElement e : o.getAsJsonArray(key)) {
                if (value.equals(e.getAsString())) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Texts of the dialog shown last, or "" when none. */
    static String dialogText() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return "";
        }
        java.util.List<String> texts = new java.util.ArrayList<>();
        collectTexts(d.getWindow().getDecorView(), texts);
        return String.join("|", texts);
    }

    private static void collectTexts(View v, java.util.List<String> out) {
        if (v instanceof android.widget.TextView) {
            out.add(String.valueOf(((android.widget.TextView) v).getText()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static String toast() {
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    static boolean textShown(Activity a, String text) {
        return visibleTexts(a).stream().anyMatch(t -> t.contains(text));
    }
}
