package com.obvadex.android.detail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.fragment.HomeMainFragment;

import app.model.AppInfo;
import app.model.UserInfo;
import app.session.UserSession;

/** Helpers of the detail tests: view lookups, the seeded test user, the server's store. */
abstract class DetailTestBase extends AppTestBase {

    /** The clickable view that carries the AppInfo of that name (tag keyed by its own id). */
    static View appItem(Activity a, String appName) {
        return find(a, v -> v.getTag(v.getId()) instanceof AppInfo
                && appName.equals(((AppInfo) v.getTag(v.getId())).appName) && v.hasOnClickListeners());
    }

    /** From the start: the home list item of that game, clicked; the page it opens. */
    static <T extends Activity> T openFromHome(String appName) {
        MainActivity main = startApp();
        if (!waitFor(() -> appItem(main, appName) != null || row(main, appName) != null, 32000)) {
            throw new AssertionError("no home item " + appName + " in " + visibleTexts(main));
        }
        drain(main);
        View item = appItem(main, appName) != null ? appItem(main, appName) : row(main, appName);
        showChannelOf(main, item);
        tap(item);
        return openNext(main);
    }

    /**
     * Every home channel keeps its page, shown or not: the user taps the channel tab of the page
     * that holds the view first, when that page is not the one shown.
     */
    static void showChannelOf(MainActivity main, View view) {
        androidx.viewpager.widget.ViewPager pager = ((HomeMainFragment) main.fragments.get(0)).mViewPager;
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() == pager) {
                if (pager.getScrollX() != v.getLeft()) {
                    openChannel(main, v.getLeft() / pager.getWidth());
                }
                return;
            }
        }
    }

    /**
     * Swipes the page up on its sticky layout until the header has scrolled away and the tabs
     * stick at the top, as a user does to reach the tabs and the lists under them.
     */
    static void scrollHeaderAway(com.obvadex.android.ui.widgets.stickynavlayout.StickyNavLayout sticky) {
        for (int i = 0; i < 6 && !sticky.isSticky(); i++) {
            swipeUp(sticky);
        }
        if (!sticky.isSticky()) {
            throw new AssertionError("the header did not scroll away: at " + sticky.getScrollY() + " of " + sticky.getTopHeight());
        }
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
