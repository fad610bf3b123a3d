package com.obvadex.android.account;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.community.LoginRequest;
import app.navigation.SettingStore;
import app.session.UserSession;
import app.util.ToastUtil;
import app.init.StoragePaths;

/** Account tests: no saved accounts at the start, fresh server users, the app's own clicks. */
abstract class AccountTestBase extends AppTestBase {
    private static int seq;

    /** Lets replies still on their way (the mine tab reloads on a login) land before the next test. */
    @After
    public void settle() {
        idle(1500);
        forgetAccounts();
    }

    @Before
    public void forgetAccounts() {
        for (String dir : new String[] {StoragePaths.FILES_UCACHE_DIR, StoragePaths.UCACHE_DIR}) {
            File[] files = new File(dir).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                files[i].delete();
            }
        }
        SettingStore.getInstance().getPreferences().edit().clear().commit();
        UserSession.clearSession();
        ToastUtil.lastMessage = null;
    }

    /** A phone number no user has yet. */
    static String newPhone() {
        return String.format("139%08d", (System.currentTimeMillis() / 10 + seq++) % 100000000L);
    }

    /** Adds a user to the server's store: username, password, phone ("" for none). */
    static JsonObject addUser(String name, String password, String phone) {
        synchronized (server.data()) {
            JsonObject user = new JsonObject();
            int id = 20000;
            for (JsonElement e : server.data().getAsJsonArray("users")) {
                id = Math.max(id, e.getAsJsonObject().get("userid").getAsInt() + 1);
            }
            user.addProperty("userid", String.valueOf(id));
            user.addProperty("username", name);
            user.addProperty("_password", password);
            user.addProperty("nickname", name);
            user.addProperty("phone", phone);
            user.addProperty("headurl", server.baseUrl() + "/img/head_" + name + ".png");
            user.addProperty("isreg", 0);
            user.addProperty("sex", 0);
            server.data().getAsJsonArray("users").add(user);
            return user;
        }
    }

    static String newName() {
        return "acc" + (System.currentTimeMillis() % 100000) + (seq++);
    }

    static JsonObject serverUser(String name) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("users")) {
                if (name.equals(e.getAsJsonObject().get("username").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    static String str(JsonObject o, String key) {
        synchronized (server.data()) {
            return o.has(key) ? o.get(key).getAsString() : null;
        }
    }

    /** Signs in as the app's auto-login does, through LoginRequest against the server. */
    static void signIn(String name, String password) {
        new LoginRequest(null).login(name, password);
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
        idle(1500); // screens still open reload on LOGIN_SUCCESS (13101 brings the session back)
    }

    /** From the start: the mine tab. */
    static MainActivity startOnMineTab() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.view_tab4));
        idle(500);
        return main;
    }

    /** The mine tab's head opens the login page (or the profile when signed in). */
    static <T extends Activity> T openFromHead(MainActivity main) {
        tap(main.findViewById(R.id.iv_head));
        idle(300);
        return openNext(main);
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        tap(activity.findViewById(id));
        idle(300);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean toasted(String text) {
        return waitFor(() -> ShadowToast.showedToast(text), 20000);
    }

    static boolean codeSent(String phone) {
        return waitFor(() -> server.lastCode(phone) != null, 20000);
    }
}
