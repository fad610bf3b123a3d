/*
 * Exercises the download flow against the stub server through the app's own buttons: a list button
 * downloads a package, hands it to the system installer and opens the game; pause keeps the bytes
 * on disk and continue asks only for the rest; the mobile-data prompt, a direct start on Wi-Fi and
 * a missing file each leave the button in a set state; package broadcasts move the button; the
 * detail page's big button follows its download; and the settings switch stores the Wi-Fi-only
 * choice. Each download test starts the app and connects the download service before tapping. The
 * game helper edits the server's data, and onWifi switches the network the app sees.
 */
package com.obvadex.android.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.SettingActivity;
import com.obvadex.android.ui.widgets.button.BigMagicButton;
import com.obvadex.android.ui.widgets.button.MagicButton;
import com.obvadex.android.ui.widgets.button.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import app.download.DownloadStore;
import app.download.ServiceBridge;
import app.download.task.DownloadTask;
import app.model.AppInfo;
import app.navigation.SettingStore;

public class DownloadTest extends DownloadTestBase {

    /** I3: a list's download button downloads the package, the installer opens it, then it opens the game. */
    @Test
    public void listButtonDownloadsInstallsAndOpensTheGame() throws Exception {
        MainActivity main = startApp();
        connectDownloadService();
        Application app = RuntimeEnvironment.getApplication();
        openChannel(main, CHANNEL_OFFICIAL);
        MagicButton button = magicButton(main.getWindow().getDecorView(), "2001");
        assertEquals("Download", button.getText().toString());
        AppInfo info = button.appInfo;
        PackageInfo archive = archiveOf(info);
        // Empties the queue of started activities, so the next one read after the download is the
        // installer's intent.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened (the permission request) is not looked at here
        }

        tap(button);
        confirmMobileData();
        backFromInstaller(main, info);
        assertTrue(waitFor(() -> "Install".equals(button.getText().toString()), 40000));
        DownloadTask task = ServiceBridge.getTask(info.fileHash);
        assertEquals(DownloadTask.STATUS_DONE, task.status);
        // The MD5 of the saved file equals the task's fileHash, so the whole package arrived
        // intact.
        assertEquals(info.fileHash, md5(new File(task.filePath)));

        // the finished download goes to the system installer as a content Uri of the package
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the system installs it and says so: the button offers to open the game
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Installs the package and gives it an activity with a MAIN/LAUNCHER filter, so the
        // package manager can resolve a launcher activity for it; the Open tap below is expected
        // to start that component.
        pm.installPackage(archive);
        ComponentName launcher = new ComponentName(info.packageName, info.packageName + ".GameActivity");
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        // Sent as the system would after an install; without it the button stays at Install.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + info.packageName)));
        assertTrue(waitFor(() -> "Open".equals(button.getText().toString()), 12000));

        tap(button);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(launcher, open.getComponent());
    }

    /** Pause keeps what is on disk; continue asks the server only for the rest (Range) and the file comes out whole. */
    @Test
    public void pauseAndContinueResumeFromTheBytesOnDisk() throws Exception {
        MainActivity main = startApp();
        connectDownloadService();
        // Slowed so the pause lands while the download is in the middle.
        server.throttleFiles(32 * 1024);
        openChannel(main, CHANNEL_OFFICIAL);
        MagicButton button = magicButton(main.getWindow().getDecorView(), "2003");
        AppInfo info = button.appInfo;
        archiveOf(info);
        // Requests counted before the tap, so only this download's requests are searched at the
        // end.
        int asked = server.fileRequests().size();

        tap(button);
        confirmMobileData();
        assertTrue(waitFor(() -> button.getText().toString().matches("[1-9][0-9]?%"), 40000));
        tap(button);
        assertTrue(waitFor(() -> "Continue".equals(button.getText().toString()), 20000));
        DownloadTask task = ServiceBridge.getTask(info.fileHash);
        // The kept count is above zero and below the package size, so a partial file remains to
        // resume from.
        assertTrue(waitFor(() -> task.getHaveRead() > 0, 12000));
        long kept = task.getHaveRead();
        assertTrue(kept < info.packageBytes);
        assertEquals(DownloadTask.STATUS_STOPPED, task.status);
        // the row keeps the resume point too, for a start after the process ended
        assertTrue(waitFor(() -> DownloadStore.getInstance().queryTasks("key = ?", new String[] {info.fileHash}, null)
                .get(0).getHaveRead() == kept, 8000));
        // Gives any late progress update time to arrive; the label must still read Continue
        // afterwards.
        idle(1500);
        assertEquals("Continue", button.getText().toString());

        // Full speed again so the resumed part finishes within the wait.
        server.throttleFiles(0);
        tap(button);
        confirmMobileData();
        backFromInstaller(main, info);
        assertTrue(waitFor(() -> "Install".equals(button.getText().toString()), 40000));
        assertEquals(info.fileHash, md5(new File(task.filePath)));
        // The request list holds entries of the form "file bytes=start-end"; the resume must ask
        // from the kept byte, ending at most 128 KiB later or at the file's end. For example, with
        // kept = 40960 and a package over 172032 bytes, the expected entry is bytes=40960-172031.
        assertTrue(server.fileRequests().subList(asked, server.fileRequests().size())
                .contains("game_2003.apk bytes=" + kept + "-" + (Math.min(info.packageBytes, kept + 128 * 1024) - 1)));
    }

    /**
     * On mobile data the user is asked first (cancel: nothing is downloaded); on WiFi the download
     * starts at once, an address the button lacks is fetched first (90210), and a file the server
     * does not have stops the task where it can be continued.
     */
    @Test
    public void mobileDataAsksFirstWifiStartsAtOnceAndAMissingFileStops() throws Exception {
        // Points 5002 at a file the server lacks; the finally block puts the real address back,
        // since the server's data outlives this test.
        synchronized (server.data()) {
            game("5002").addProperty("packageaddress", server.baseUrl() + "/files/missing.apk");
        }
        try {
            MainActivity main = startApp();
            connectDownloadService();
            openChannel(main, CHANNEL_TOOLS);
            MagicButton tool = magicButton(main.getWindow().getDecorView(), "5001");
            tap(tool);
            idle(200);
            // The left button cancels: no task is created and the label stays Download.
            tap(dialogWith("非WiFi网络").leftButton);
            idle(500);
            assertNull(ServiceBridge.getTask(tool.appInfo.fileHash));
            assertEquals("Download", tool.getText().toString());

            onWifi();
            String hash = tool.appInfo.fileHash;
            // With the URL cleared the download can only succeed if the address is fetched first;
            // the MD5 check below proves the right file came back.
            tool.appInfo.packageUrl = null;
            tap(tool);
            backFromInstaller(main, tool.appInfo);
            assertTrue(waitFor(() -> "Install".equals(tool.getText().toString()), 40000));
            // On Wi-Fi no prompt is left showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(hash, md5(new File(ServiceBridge.getTask(hash).filePath)));

            MagicButton missing = magicButton(main.getWindow().getDecorView(), "5002");
            tap(missing);
            assertTrue(waitFor(() -> "Continue".equals(missing.getText().toString()), 40000));
            DownloadTask task = ServiceBridge.getTask(missing.appInfo.fileHash);
            assertEquals(DownloadTask.STATUS_STOPPED, task.status);
            // A missing file stops the task where it can be continued, and no file is left on
            // disk.
            assertFalse(new File(task.filePath).exists());
        } finally {
            synchronized (server.data()) {
                game("5002").addProperty("packageaddress", server.baseUrl() + "/files/game_5002.apk");
            }
        }
    }

    /** AppStateReceiver's package events move the button: installed Open, an older one replaced Update, removed Download. */
    @Test
    public void buttonFollowsThePackageEvents() {
        MainActivity main = startApp();
        connectDownloadService();
        Application app = RuntimeEnvironment.getApplication();
        // Read from the page shown after start, without switching channel.
        MagicButton button = magicButton(main.getWindow().getDecorView(), "5003");
        String pkg = button.appInfo.packageName;
        PackageInfo installed = new PackageInfo();
        installed.packageName = pkg;
        // The installed version equals the offered one, so the expected label is Open.
        installed.versionCode = button.appInfo.versionCode;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());

        pm.installPackage(installed);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        assertTrue(waitFor(() -> "Open".equals(button.getText().toString()), 12000));

        // One version lower than the offered one: after the replace event the expected label is
        // Update.
        installed.versionCode = button.appInfo.versionCode - 1;
        pm.installPackage(installed);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + pkg)));
        assertTrue(waitFor(() -> "Update".equals(button.getText().toString()), 12000));

        // Once the package is gone the button returns to Download.
        pm.deletePackage(pkg);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        assertTrue(waitFor(() -> "Download".equals(button.getText().toString()), 12000));
    }

    /** The detail page's big button downloads the game too, its state following the download. */
    @Test
    public void detailPageButtonDownloadsTheGame() {
        MainActivity main = startApp();
        connectDownloadService();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened (the permission request) is not looked at here
        }
        openChannel(main, CHANNEL_OFFICIAL);
        tap(item(main.getWindow().getDecorView(), "2001"));
        GameDetailActivity detail = openNext(main);
        assertTrue(waitFor(() -> detail.gameInfo != null, 20000));
        BigMagicButton button = detail.mBigMagicBtn;
        // The test expects state 3 before the tap, 4 while the slowed download runs and 8 once it
        // is done.
        assertEquals(3, button.buttonState);
        archiveOf(detail.gameInfo);
        // Slowed so the intermediate state can be seen before the download completes.
        server.throttleFiles(64 * 1024);

        tap(button);
        confirmMobileData();
        assertTrue(waitFor(() -> button.buttonState == 4, 20000));
        server.throttleFiles(0);
        assertTrue(waitFor(() -> button.buttonState == 8, 40000));
        assertEquals(DownloadTask.STATUS_DONE, ServiceBridge.getTask(detail.gameInfo.fileHash).status);
    }

    /** The clickable part of the list item around the app's magic button. */
    static View item(View root, String appId) {
        // Walks up from the magic button to the first ancestor with a click listener, which is the
        // row a user taps to open the detail page.
        View view = (View) magicButton(root, appId).getParent();
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The settings' "save data" SwitchButton: on by default; a tap on its row or on it flips it and stores the choice. */
    @Test
    public void settingsSwitchFlipsAndKeepsTheWifiOnlyChoice() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.view_tab4));
        idle(1000);
        tap(main.fragments.get(4).getView().findViewById(R.id.btn_setting));
        SettingActivity settings = openNext(main);
        SwitchButton toggle = settings.findViewById(R.id.switch_button_save_flow);
        // The switch is on when no choice is stored, since freshDownloads clears the settings
        // before each test.
        assertTrue(SwitchButton.getState(toggle));

        tap(settings.findViewById(R.id.rl_save_flow));
        idle(500);
        assertFalse(SwitchButton.getState(toggle));
        assertEquals(0f, toggle.progress, 0f);
        assertFalse(SettingStore.getInstance().getPreferences().getBoolean("only_wifi_download", true));
        // A newly built settings screen reads the stored choice, not the previous screen's state.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(SwitchButton.getState((SwitchButton) again.findViewById(R.id.switch_button_save_flow)));

        tap(toggle);
        idle(500);
        assertTrue(SwitchButton.getState(toggle));
        assertEquals(1f, toggle.progress, 0f);
        assertTrue(SettingStore.getInstance().getPreferences().getBoolean("only_wifi_download", false));
    }

    /**
     * Scans the server's games array for the entry with this appid, returning null if none
     * matches; callers hold the lock on the server data around it.
     */
    static JsonObject game(String appId) {
        for (JsonElement e : server.data().getAsJsonArray("games")) {
            if (appId.equals(e.getAsJsonObject().get("appid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Makes the active network a connected Wi-Fi one, so the app starts downloads without the
     * mobile-data prompt.
     */
    static void onWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }
}
