package com.obvadex.android.download;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;

import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.widgets.button.BaseMagicButton;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Paths;
import java.security.MessageDigest;

import app.dialog.BaseInputDialog;
import app.download.ServiceBridge;
import app.download.task.DownloadTask;
import app.init.StoragePaths;
import app.model.AppInfo;
import app.navigation.ApkInstaller;
import app.navigation.SettingStore;
import app.session.UserSession;
import app.util.ToastUtil;

/** Download tests: the app's own buttons, the download service connected, the stub server's files. */
abstract class DownloadTestBase extends AppTestBase {

    @Before
    public void freshDownloads() {
        // StoragePaths keeps the storage of the first start in this JVM, as a process keeps its
        // storage: the FileProvider roots must see the same one
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.EXTERNAL_DIR));
        server.throttleFiles(0);
        SettingStore.getInstance().getPreferences().edit().clear().commit();
        UserSession.clearSession();
        ToastUtil.lastMessage = null;
    }

    @After
    public void fullSpeed() {
        server.throttleFiles(0);
    }

    /** The shown magic button of the app under root (a list row or a detail page). */
    static <T extends BaseMagicButton> T magicButton(View root, String appId) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof BaseMagicButton && ((BaseMagicButton) root).appInfo != null
                && appId.equals(((BaseMagicButton) root).appInfo.appId)) {
            @SuppressWarnings("unchecked")
            T button = (T) root;
            return button;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = magicButton(((ViewGroup) root).getChildAt(i), appId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Home channel pages (HomeMainFragment's pager), in the order of their tabs tv_option1..5. */
    static final int CHANNEL_OFFICIAL = 2;
    static final int CHANNEL_TOOLS = 4;

    /** The dialog shown last, which must be one of the app's message dialogs with this text. */
    static BaseInputDialog dialogWith(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).toString(),
                visibleTexts(dialog.getWindow().getDecorView()).toString().contains(text));
        return (BaseInputDialog) dialog;
    }

    /** The phone is on mobile data (Robolectric's default network): the app asks first; go on. */
    static void confirmMobileData() {
        idle(200);
        tap(dialogWith("非WiFi网络").rightButton);
    }

    /**
     * A finished download goes to the system installer, whose page comes up over the app; the user
     * then comes back to the app. Waits for the download and for ApkInstaller's hand-off, then
     * hides and shows the app's window as that return does. The list buttons refresh when their
     * window is shown again; a button that refreshed while the hand-off was queued reads
     * "Installing", and nothing else refreshes it when the hand-off is done.
     */
    static void backFromInstaller(Activity activity, AppInfo info) {
        waitFor(() -> {
            DownloadTask task = ServiceBridge.getTask(info.fileHash);
            return task != null && task.status == DownloadTask.STATUS_DONE;
        }, 40000);
        waitFor(() -> !ApkInstaller.getInstance().isInstalling(info.packageName), 12000);
        View window = activity.getWindow().getDecorView();
        window.setVisibility(View.INVISIBLE);
        idle(100);
        window.setVisibility(View.VISIBLE);
        idle(100);
    }

    /** Where the app saves the package of the app. */
    static String apkPath(AppInfo info) {
        return StoragePaths.APK_DIR + info.fileHash + ".apk";
    }

    /** The package inside the server's file, as the system reads it from the archive. */
    static PackageInfo archiveOf(AppInfo info) {
        PackageInfo archive = new PackageInfo();
        archive.packageName = info.packageName;
        archive.versionCode = info.versionCode;
        archive.versionName = info.versionName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apkPath(info), archive);
        return archive;
    }

    static String md5(File file) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                md.update(buf, 0, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
