/*
 * Tests the app start against the stub server: splash to MainActivity, the five bottom tabs, deep
 * links, the float entrance panel and the licence prompt on one channel. It also covers the red
 * dots on the tabs and the update check at start. Helpers read expected names straight from the
 * server's shared data, so the assertions follow whatever data the server is seeded with. Tests
 * that change server data or the application info put it back in finally blocks.
 */
package com.obvadex.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.SplashActivity;
import com.obvadex.android.ui.fragment.HomeMainFragment;
import com.obvadex.android.ui.fragment.HomeMakeMoneyFragment;
import com.obvadex.android.ui.fragment.HomeMineFragment;
import com.obvadex.android.ui.fragment.HomeRankFragment;
import com.obvadex.android.ui.fragment.HomeRebateFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.navigation.AppConfigStore;
import app.navigation.RedDotManager;
import app.navigation.SettingStore;
import app.navigation.UpdateManager;
import module.main.app.ui.dialog.FloatEntranceDialog;
import module.main.app.ui.dialog.LicenseDialog;

/** A1/A2 and what the start reaches of I5/I6: Splash -> Main, its tabs, link, dialogs, red dots, update. */
public class StartTest extends AppTestBase {

    @Before
    public void freshSettings() {
        // the stores hold the preferences of the test that made them
        SettingStore.instance = null;
        AppConfigStore.instance = null;
    }

    /**
     * Collects the given field of each entry in the server array under key. A null filter takes
     * all entries; otherwise only entries whose integer filter field equals value are taken. Reads
     * under the data lock so it does not race with writes to the server data.
     */
    static List<String> names(String key, String field, String filter, int value) {
        List<String> out = new ArrayList<>();
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                if (filter == null || o.get(filter).getAsInt() == value) {
                    out.add(o.get(field).getAsString());
                }
            }
        }
        return out;
    }

    static void clickTab(MainActivity main, int index) {
        tap(main.mViewBottombar.findViewById(main.mViewBottombar.tabViewIds[index]));
        // The wait lets the tab's fragment show and start its requests before the caller looks at
        // it.
        idle(1500);
    }

    static boolean redPoint(MainActivity main, int index) {
        View tab = main.mViewBottombar.findViewById(main.mViewBottombar.tabViewIds[index]);
        // Each tab view has its own red_point child; the dot counts as on only when that child is
        // VISIBLE.
        return tab.findViewById(R.id.red_point).getVisibility() == View.VISIBLE;
    }

    @Test
    public void splashOpensMainWithTheHomeTabFilledFromTheServer() {
        MainActivity main = startApp();
        // MainActivity holds all five tab fragments, with home shown first as tab 0.
        assertEquals(5, main.fragments.size());
        assertTrue(main.currentFragment instanceof HomeMainFragment);
        assertEquals(0, main.mViewBottombar.getCurrentTabId());
        HomeMainFragment home = (HomeMainFragment) main.currentFragment;
        // the search hint of the BT channel comes from 90120, the lists from the channel commands
        assertTrue(waitFor(() -> names("hotwords", "content", "typeid", 1).contains(home.mTvSearchTip.getText().toString()), 12000));
        List<String> texts = visibleTexts(main);
        List<String> btGames = names("games", "appname", "typeid", 1);
        assertTrue(texts + " shows no BT game of " + btGames, texts.stream().anyMatch(btGames::contains));
    }

    @Test
    public void bottomBarSwitchesTabsEachShowingItsFirstScreen() {
        MainActivity main = startApp();
        Class<?>[] screens = {HomeMainFragment.class, HomeRankFragment.class, HomeRebateFragment.class,
                HomeMakeMoneyFragment.class, HomeMineFragment.class};
        // Expected text per tab, indexed like screens. A null for home means only its fragment
        // type is checked. The rebate tab's text is the first FAQ title of optype 1 read from the
        // server.
        String[] shown = {null, "排行榜", names("faq", "title", "_optype", 1).get(0), "每日签到", "未登录"};
        // Visits tabs 1 to 4 and then 0, so switching back to home is checked too.
        for (int i : new int[] {1, 2, 3, 4, 0}) {
            clickTab(main, i);
            // Copied to an effectively final local so the lambda below can use it.
            int tab = i;
            assertTrue(screens[i].isInstance(main.currentFragment));
            assertEquals(i, main.mViewBottombar.getCurrentTabId());
            for (int j = 0; j < 5; j++) {
                // Exactly one fragment is both added and not hidden: the selected tab's.
                assertEquals(j == i, main.fragments.get(j).isAdded() && !main.fragments.get(j).isHidden());
            }
            if (shown[i] != null) {
                assertTrue(tab + ": " + visibleTexts(main), waitFor(() -> visibleTexts(main).contains(shown[tab]), 12000));
            }
        }
        // the ranking tab's list comes from 90209: a BT game in the header
        clickTab(main, 1);
        List<String> btGames = names("games", "appname", "typeid", 1);
        assertTrue(waitFor(() -> visibleTexts(main).stream().anyMatch(btGames::contains), 12000));
    }

    @Test
    public void viewLinkWithJumpdataIsHandedOnToMainAndActedOn() {
        String appId = names("games", "appid", "typeid", 1).get(0);
        String json = "{\"actid\":209,\"dataid\":\"" + appId + "\",\"title\":\"x\"}";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("obvadex://jump?jumpdata=" + Uri.encode(json)));
        // The manifest must route the link to SplashActivity, which hands the jumpdata on to
        // MainActivity as the JUMP_KEY extra.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        MainActivity main = startApp(link);
        assertEquals(json, main.getIntent().getStringExtra("JUMP_KEY"));
        Intent next;
        Intent detail = null;
        // Drains every intent MainActivity started and keeps the last one aimed at
        // GameDetailActivity; any other started intents are skipped.
        while ((next = shadowOf(main).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && GameDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                detail = next;
            }
        }
        assertNotNull("the link opens the game detail", detail);
        assertEquals(appId, detail.getStringExtra("key_app_id"));

        // 206: the ranking tab of the running MainActivity
        MainActivity ranking = startApp(new Intent(Intent.ACTION_VIEW, Uri.parse("obvadex://jump?jumpdata=" + Uri.encode("{\"actid\":206}"))));
        assertTrue(deliverToMain(ranking));
        assertTrue(ranking.currentFragment instanceof HomeRankFragment);
        assertEquals(1, ranking.mViewBottombar.getCurrentTabId());
    }

    @Test
    public void floatEntranceOpensItsPanelFromTheServer() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.btn_float_entrance));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FloatEntranceDialog);
        // A null filter takes every signinnav entry, and the panel must show all their names.
        List<String> entries = names("signinnav", "name", null, 0);
        assertTrue(waitFor(() -> visibleTexts(dialog.getWindow().getDecorView()).containsAll(entries), 12000));
    }

    @Test
    public void licencePromptOnTheSpecialChannelOnlyUntilAgreed() throws Exception {
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // Kept so the finally block can point the app back at its own APK.
        String apk = info.sourceDir;
        // the channel is the APK's META-INF/egame_channel_<id> entry
        File special = File.createTempFile("channel", ".apk");
        // A temp zip holding only the channel entry is enough for the channel to be read from it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(special))) {
            zip.putNextEntry(new ZipEntry("META-INF/egame_channel_11245"));
            zip.closeEntry();
        }
        try {
            // With the normal APK no licence dialog appears.
            assertFalse(hasLicenceDialog(startApp()));
            info.sourceDir = special.getPath();
            startApp();
            LicenseDialog licence = (LicenseDialog) ShadowDialog.getLatestDialog();
            assertTrue(licence.isShowing());
            tap(viewWithText(licence.getWindow().getDecorView(), "同意"));
            idle(200);
            // Agreeing closes the dialog and stores has_showed_licence, so a later start on the
            // same channel shows no prompt.
            assertFalse(licence.isShowing());
            assertTrue(SettingStore.getInstance().getPreferences().getBoolean("has_showed_licence", false));
            // Reset so the dialog from the earlier start cannot be taken as the latest one.
            ShadowDialog.reset();
            assertFalse(hasLicenceDialog(startApp()));
        } finally {
            info.sourceDir = apk;
            special.delete();
        }
    }

    static boolean hasLicenceDialog(MainActivity main) {
        // Looks only at the most recent dialog Robolectric recorded, which must be a LicenseDialog
        // that is showing; callers reset ShadowDialog when an older dialog could still be the
        // latest.
        return ShadowDialog.getLatestDialog() instanceof LicenseDialog && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void redDotsFromTheServerOnTheBottomBarUntilTheTabIsOpened() {
        // Clears the cached dot state, so the dots come only from this start's server reply.
        RedDotManager.getInstance().cache.clear();
        MainActivity main = startApp();
        // 10602 at start: modules 14, 13, 12 are the ranking, rebate and make-money tabs
        assertTrue(waitFor(() -> redPoint(main, 1) && redPoint(main, 2) && redPoint(main, 3), 12000));
        clickTab(main, 1);
        // Opening a tab turns its own dot off and leaves the other tabs' dots on.
        assertFalse(redPoint(main, 1));
        assertTrue(redPoint(main, 2));
        // A new MainActivity in the same process still has tab 2 unread.
        MainActivity again = startApp();
        assertTrue(waitFor(() -> redPoint(again, 2), 12000));
        assertFalse("read stays read", redPoint(again, 1));
    }

    static boolean updateOffered() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An update offer is a showing dialog with a 立即更新 button; a null dialog means nothing was
        // shown.
        return dialog != null && dialog.isShowing() && viewWithText(dialog.getWindow().getDecorView(), "立即更新") != null;
    }

    @Test
    public void updateCheckAtStartOffersANewerVersionUpToItsTipsNumber() {
        JsonObject update = server.data().getAsJsonObject("update");
        int seeded = update.get("versioncode").getAsInt();
        int seededTips = update.get("tipsnum").getAsInt();
        // Clearing the UpdateManager singleton resets its state before the first start.
        UpdateManager.instance = null;
        startApp();
        assertFalse("the seeded version is not newer", updateOffered());
        synchronized (server.data()) {
            // 99 is above the app's version code, and tipsnum 2 allows the same update to be
            // offered twice.
            update.addProperty("versioncode", 99);
            update.addProperty("tipsnum", 2);
        }
        try {
            // the start's check is limited: the same update is offered tipsnum times, then no more
            int tips = update.get("tipsnum").getAsInt();
            for (int i = 0; i < tips; i++) {
                // Reset before each start so updateOffered sees only that start's dialog.
                ShadowDialog.reset();
                startApp();
                assertTrue("start " + i, updateOffered());
                List<String> texts = visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
                assertTrue(texts.toString(), texts.contains(update.get("title").getAsString()) && texts.contains("以后再说"));
            }
            ShadowDialog.reset();
            // With tipsnum 2, starts 0 and 1 offer the update, and this third start must not.
            startApp();
            assertFalse(updateOffered());
        } finally {
            synchronized (server.data()) {
                // Restores the seed values for later tests even when an assertion failed.
                update.addProperty("versioncode", seeded);
                update.addProperty("tipsnum", seededTips);
            }
        }
    }
}
