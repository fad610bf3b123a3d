/*
 * Robolectric tests of the app's runtime permission requests: at start the main screen asks for
 * phone state and storage with request code 1, and the avatar's photo option asks for storage and
 * camera with code 3. Each test reads the recorded request from the activity's shadow and passes a
 * result back through onRequestPermissionsResult by hand. It then checks the toast or the intents
 * the activity started. takePhoto must be given an already opened UserInfoActivity, and
 * startedAfter consumes every queued intent up to the one it returns.
 */
package com.obvadex.android.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import app.community.LoginRequest;
import app.session.UserSession;
import app.util.ToastUtil;
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

public class PermissionTest extends DownloadTestBase {

    /**
     * Short aliases for the result codes; each result array must hold one of them per requested
     * permission, in the order of requestedPermissions.
     */
    static final int DENIED = PackageManager.PERMISSION_DENIED;
    static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    /** I8: the start asks for the phone state and storage (code 1); a denial only warns. */
    @Test
    public void startAsksForPhoneAndStorageAndWarnsWhenDenied() {
        MainActivity main = startApp();
        // Only the most recent request is kept, so this is the one startApp made as long as
        // nothing else asked in between.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                request.requestedPermissions);
        // Empties the queue of started activities so the assertNull below sees only what the
        // denial itself starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start opened (the system's permission screen) is not looked at here
        }

        // The shadow only records the request, so the answer is delivered directly; the two DENIED
        // entries pair with the two requested permissions.
        main.onRequestPermissionsResult(1, request.requestedPermissions, new int[] {DENIED, DENIED});
        idle(200);
        assertEquals("缺少相关权限会影响下载及相关功能!", ToastUtil.lastMessage);
        // A denial at start must open nothing, neither a settings screen nor a second request.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The avatar's "take photo" asks for the camera: granted, the camera opens; denied for good, the settings dialog leads to the app's settings. */
    @Test
    public void cameraForTheAvatarGrantedOpensTheCameraDeniedForGoodLeadsToSettings() {
        MainActivity main = startApp();
        new LoginRequest(null).login("downloader", "seed-token-9201", "9201");
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
        tap(main.findViewById(R.id.view_tab4));
        idle(1000);
        // The avatar lives in the view of the fragment at index 4 of main.fragments, which the tab
        // tap brings up.
        tap(main.fragments.get(4).getView().findViewById(R.id.iv_head));
        UserInfoActivity userInfo = openNext(main);
        String[] camera = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        // denied with "never ask again": the settings dialog, whose OK opens the app's settings
        takePhoto(userInfo);
        ShadowActivity.PermissionsRequest request = shadowOf(userInfo).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertArrayEquals(camera, request.requestedPermissions);
        userInfo.onRequestPermissionsResult(3, camera, new int[] {DENIED, DENIED});
        // EasyPermissions reports the permanent denial by starting AppSettingsDialogHolderActivity
        // for a result; the request code must be exactly 16061.
        ShadowActivity.IntentForResult settingsDialog = shadowOf(userInfo).getNextStartedActivityForResult();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settingsDialog.intent.getComponent().getClassName());
        assertEquals(16061, settingsDialog.requestCode);
        // Started activities are only queued, so the holder is built from the captured intent; its
        // setup shows the dialog read back on the next line.
        Activity holder = Robolectric.buildActivity(AppSettingsDialogHolderActivity.class, settingsDialog.intent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).containsAll(
                Arrays.asList("需要权限", "使用该功能需要开启相关必要权限，请到设置中打开！")));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idle(200);
        // The settings intent is started by the holder, not by userInfo, so the holder's queue is
        // searched.
        Intent settings = startedAfter(holder, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        assertEquals("package:" + userInfo.getPackageName(), settings.getData().toString());

        // asked again and granted: the camera opens for the photo
        takePhoto(userInfo);
        request = shadowOf(userInfo).getLastRequestedPermission();
        // Granting on the application shadow makes later permission checks pass; the result
        // callback alone would leave them denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        userInfo.onRequestPermissionsResult(3, camera, new int[] {GRANTED, GRANTED});
        assertNotNull(startedAfter(userInfo, MediaStore.ACTION_IMAGE_CAPTURE));
    }

    /** The next activity started (for a result) with that action; the system's permission screens before it are passed over. */
    static Intent startedAfter(Activity activity, String action) {
        // Each call takes one intent off the queue, so every intent before the match is consumed;
        // an exhausted queue yields null.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(started.intent.getAction())) {
                return started.intent;
            }
        }
        return null;
    }

    static void takePhoto(UserInfoActivity userInfo) {
        tap(userInfo.findViewById(R.id.app_layout_userhead));
        // The photo dialog must exist before getLatestDialog reads it, and the second idle lets
        // the take-photo tap start its request.
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.app_tv_take_photo));
        idle(200);
    }
}
