/*
 * Tests of the app's self-update against the test server's "update" record. Before each test the
 * record is raised to version 2, the stored count of shown update dialogs is removed and
 * UpdateManager's singleton is cleared, so the next start checks afresh. Afterwards the saved
 * version code and the name "1.0" are put back. One test downloads an optional update and follows
 * the progress notification to the install intent, another shows that a forced update only lets
 * the user leave, and a third checks the limit on repeat dialogs and the settings screen's own
 * check. Writes to server.data() are made while holding its lock.
 */
package com.obvadex.android.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.common.download.DownloadService;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import app.dialog.BaseInputDialog;
import app.download.ServiceBridge;
import app.download.task.DownloadTask;
import app.navigation.AppConfigStore;
import app.navigation.UpdateManager;
import app.util.ToastUtil;

public class SelfUpdateTest extends DownloadTestBase {

    /**
     * Version code the server held before the test, kept so seededVersionAgain can restore it.
     */
    private int seededVersion;

    /** The server offers version 2 of this app (the app is version 1); no update dialog was counted yet. */
    @Before
    public void newerVersionOnServer() {
        JsonObject update = server.data().getAsJsonObject("update");
        synchronized (server.data()) {
            seededVersion = update.get("versioncode").getAsInt();
            update.addProperty("versioncode", 2);
            update.addProperty("versionname", "2.0");
        }
        // Both keys are removed so the shown-count left by an earlier test cannot suppress the
        // dialog; the limit test writes them again itself.
        AppConfigStore.getInstance().getPreferences().edit().remove("MSG_SHOW_TIME_ID").remove("MSG_SHOW_TIME").commit();
        // Cleared so getInstance builds a fresh manager without update info from an earlier test.
        UpdateManager.instance = null;
    }

    @After
    public void seededVersionAgain() {
        synchronized (server.data()) {
            server.data().getAsJsonObject("update").addProperty("versioncode", seededVersion);
            server.data().getAsJsonObject("update").addProperty("versionname", "1.0");
        }
    }

    /** I5: the start finds version 2; "立即更新" downloads it with a progress notification, then installs it. */
    @Test
    public void startOffersTheUpdateAndDownloadsItWithAProgressNotification() throws Exception {
        startApp();
        connectDownloadService();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        BaseInputDialog dialog = dialogWith("发现新版本");
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("以后再说"));
        // The offered archive must carry this app's own package name to count as an update of it.
        PackageInfo archive = archiveOf(UpdateManager.getInstance().updateInfo);
        assertEquals("com.obvadex.android", archive.packageName);
        // Drains earlier starts so the install intent read at the end is the next one queued.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened is not looked at here
        }
        // File serving is throttled (64 * 1024 = 65536) so the download is still running when the
        // progress notification is read; throttleFiles(0) lifts it later.
        server.throttleFiles(64 * 1024);

        assertEquals("立即更新", dialog.rightButton.getText().toString());
        tap(dialog.rightButton);
        confirmMobileData();
        // Notification id 1 carries the update progress and is removed once the download ends.
        assertTrue(waitFor(() -> shadowOf(notifications).getNotification(1) != null, 32000));
        Notification progress = shadowOf(notifications).getNotification(1);
        assertEquals("下载更新", progress.extras.getString(Notification.EXTRA_TITLE));
        // The text must be the prefix followed by digits and a percent sign, for example a value
        // ending in "37%".
        assertTrue(progress.extras.getCharSequence(Notification.EXTRA_TEXT).toString().matches("已下载\\d+%"));
        assertEquals("开始下载更新包，请稍候", ToastUtil.lastMessage);

        server.throttleFiles(0);
        // The download task is keyed by the update's fileHash, which also has to equal the md5 of
        // the finished file.
        DownloadTask task = ServiceBridge.getTask(UpdateManager.getInstance().updateInfo.fileHash);
        assertTrue(waitFor(() -> task.status == DownloadTask.STATUS_DONE, 40000));
        assertTrue(waitFor(() -> shadowOf(notifications).getNotification(1) == null, 12000));
        assertEquals(UpdateManager.getInstance().updateInfo.fileHash, md5(new File(task.filePath)));
        // The install starts once the file is done, as an ACTION_VIEW intent with the APK MIME
        // type.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** A forced update cannot be put off: the dialog stays, and its other button stops the downloads and the service. */
    @Test
    public void forcedUpdateOffersOnlyToLeave() {
        synchronized (server.data()) {
            // isforce is set for this test only; the finally block resets it to 0 even when an
            // assertion fails.
            server.data().getAsJsonObject("update").addProperty("isforce", 1);
        }
        try {
            startApp();
            connectDownloadService();
            Application app = RuntimeEnvironment.getApplication();
            BaseInputDialog dialog = dialogWith("发现新版本");
            assertFalse(visibleTexts(dialog.getWindow().getDecorView()).contains("以后再说"));
            assertEquals("退出应用", dialog.leftButton.getText().toString());
            // Back must not dismiss a forced update dialog.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());

            tap(dialog.leftButton);
            idle(200);
            // Leaving unbinds ServiceBridge and stops DownloadService, seen as the next stopped
            // service.
            assertFalse(ServiceBridge.isBound());
            Intent stopped = shadowOf(app).getNextStoppedService();
            assertEquals(DownloadService.class.getName(), stopped.getComponent().getClassName());
        } finally {
            synchronized (server.data()) {
                server.data().getAsJsonObject("update").addProperty("isforce", 0);
            }
        }
    }

    /** The start's check shows the same update at most tipsnum (3) times; the settings' check says when there is none. */
    @Test
    public void startShowsAnUpdateAtMostTipsNumTimesAndSettingsSaysUpToDate() {
        // A stored id of "u2" with a count of 3 already reaches the limit of 3, so the start shows
        // no dialog for that update.
        AppConfigStore.getInstance().putString("MSG_SHOW_TIME_ID", "u2");
        AppConfigStore.getInstance().getPreferences().edit().putInt("MSG_SHOW_TIME", 3).commit();
        MainActivity main = startApp();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Passes whether no dialog was ever made or the latest one is hidden.
        assertTrue(shown == null || !shown.isShowing());

        // The @After method is called early to put the server's version back, so the settings
        // check finds nothing newer.
        seededVersionAgain();
        tap(main.findViewById(R.id.view_tab4));
        idle(1000);
        tap(main.fragments.get(4).getView().findViewById(R.id.btn_setting));
        SettingActivity settings = openNext(main);
        tap(settings.findViewById(R.id.ll_check_update));
        assertTrue(waitFor(() -> "当前已是最新版本".equals(ToastUtil.lastMessage), 20000));
    }
}
