/*
 * Drives the settings screen end to end against the test server. Each test except the last adds a
 * fresh user, signs in and reaches settings through openSettings, then runs one feature: binding a
 * phone, re-binding it, real-name verification, or the Wi-Fi switch, cache clearing, update check
 * and logout. After each flow the test checks the toast or page state, the user record the server
 * holds and UserSession. The last test reaches the debug page with two long presses. It restores
 * the static ApiUrls.useProduction flag in a finally block so the switch does not leak into later
 * tests.
 */
package com.obvadex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.BindPhoneActivity;
import com.obvadex.android.ui.activity.DebugActivity;
import com.obvadex.android.ui.activity.IdentityCollectNewActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.ReBindPhoneActivity;
import com.obvadex.android.ui.activity.SettingActivity;
import com.obvadex.android.ui.activity.SplashActivity;
import com.obvadex.android.ui.widgets.button.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.dialog.MessageDialog;
import app.endpoints.ApiUrls;
import app.init.AppUtil;
import app.init.StoragePaths;
import app.navigation.SettingStore;
import app.session.UserSession;

import static org.robolectric.Shadows.shadowOf;

/** E7 bind / re-bind phone (109), E8 real name (112/113), E10 settings, F9 the debug page. */
public class SettingsTest extends AccountTestBase {

    /**
     * Starts on the Mine tab, clicks the settings button and returns the activity that click
     * started; it is called again after logout to see the logged-out layout.
     */
    private static SettingActivity openSettings() {
        MainActivity main = startOnMineTab();
        click(main, R.id.btn_setting);
        return openNext(main);
    }

    @Test
    public void bindAPhoneToAnAccountWithoutOne() {
        String name = newName();
        // An empty phone is the only setup difference from the re-bind test, and the same settings
        // row then opens BindPhoneActivity rather than ReBindPhoneActivity.
        JsonObject user = addUser(name, "pass1234", "");
        signIn(name, "pass1234");
        SettingActivity settings = openSettings();
        click(settings, R.id.app_layout_bindphone);
        BindPhoneActivity bind = openNext(settings);
        String phone = newPhone();
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.tv_get_code);
        assertTrue(codeSent(phone));
        // The code is read back from the test server for that number, so the flow completes
        // without a real message.
        type(bind, R.id.et_code, server.lastCode(phone));
        click(bind, R.id.btn_bind_phone);
        assertTrue(waitFor(bind::isFinishing, 20000));
        assertTrue(toasted("手机号绑定成功"));
        // user is the record the server holds, so this shows the server stored the phone; the
        // UserSession check shows the app updated its own copy too.
        assertEquals(phone, str(user, "phone"));
        assertEquals(phone, UserSession.getPhone());
    }

    @Test
    public void rebindNeedsTheCodesOfTheOldAndTheNewPhone() {
        String name = newName();
        String old = newPhone();
        JsonObject user = addUser(name, "pass1234", old);
        signIn(name, "pass1234");
        SettingActivity settings = openSettings();
        assertEquals(old, text(settings, R.id.app_tv_phone));
        click(settings, R.id.app_layout_bindphone);
        ReBindPhoneActivity rebind = openNext(settings);
        // Bind with nothing entered must be refused before any code is requested.
        click(rebind, R.id.btn_bind_phone);
        assertTrue(toasted("请输入新手机号"));
        click(rebind, R.id.tv_get_code);
        assertTrue(codeSent(old));
        // Requesting a code for the old number as the new one is refused, so the new number must
        // differ from the bound one.
        type(rebind, R.id.et_phone, old);
        click(rebind, R.id.tv_get_code_new);
        assertTrue(toasted("该手机号已被绑定"));
        String phone = newPhone();
        type(rebind, R.id.et_phone, phone);
        click(rebind, R.id.tv_get_code_new);
        assertTrue(codeSent(phone));
        // The two codes are swapped here, so this submit fails; this shows each field is checked
        // against its own phone.
        type(rebind, R.id.et_code, server.lastCode(phone));
        type(rebind, R.id.et_code_new, server.lastCode(old));
        click(rebind, R.id.btn_bind_phone);
        assertTrue(toasted("验证码错误"));
        // Correct pairing: et_code takes the old phone's code and et_code_new takes the new
        // phone's.
        type(rebind, R.id.et_code, server.lastCode(old));
        type(rebind, R.id.et_code_new, server.lastCode(phone));
        click(rebind, R.id.btn_bind_phone);
        assertTrue(waitFor(rebind::isFinishing, 20000));
        assertEquals(phone, str(user, "phone"));
        assertEquals(phone, UserSession.getPhone());
    }

    @Test
    public void realNameIsSubmittedOnceThenShownAsVerified() {
        String name = newName();
        JsonObject user = addUser(name, "pass1234", "");
        signIn(name, "pass1234");
        SettingActivity settings = openSettings();
        click(settings, R.id.app_layout_identity);
        IdentityCollectNewActivity identity = openNext(settings);
        // Validation runs field by field: empty name, then empty ID, then ID format. Each submit
        // below fixes one field and meets the next error.
        click(identity, R.id.btn_submit);
        assertTrue(toasted("姓名不能为空"));
        type(identity, R.id.et_username, "张三");
        click(identity, R.id.btn_submit);
        assertTrue(toasted("身份证号码不能为空"));
        // A five-character ID fails the format check; the 18-character one with a trailing X below
        // passes.
        type(identity, R.id.et_card, "12345");
        click(identity, R.id.btn_submit);
        assertTrue(toasted("身份证号码格式不正确"));
        type(identity, R.id.et_card, "11010119900307123X");
        click(identity, R.id.btn_submit);
        assertTrue(waitFor(identity::isFinishing, 20000));
        // The server keeps the flag as the string "1" and the session as the int 1; the identity
        // row in settings is then disabled.
        assertEquals("1", str(user, "isreg"));
        assertEquals(1, UserSession.userInfo.isReg);
        assertFalse(settings.mLayoutIdentity.isEnabled());

        // A new identity page, built directly, loads the stored name and ID and keeps submit
        // disabled, so a second submission is not possible.
        IdentityCollectNewActivity again = org.robolectric.Robolectric.buildActivity(IdentityCollectNewActivity.class,
                new Intent(settings, IdentityCollectNewActivity.class)).setup().get();
        assertTrue(waitFor(() -> "张三".equals(text(again, R.id.et_username)), 12000));
        assertEquals("11010119900307123X", text(again, R.id.et_card));
        assertFalse(again.btnSubmit.isEnabled());
    }

    @Test
    public void wifiSwitchCacheUpdateCheckAndLogout() throws IOException {
        // Mounted storage makes the cache paths usable; a 4096-byte image cache file gives a
        // non-zero size to show.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(StoragePaths.APP_DIR).mkdirs();
        File cached = new File(StoragePaths.IMAGE_CACHE_DIR, "cached.0");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // with the storage permission the app's own folder counts as cache, too
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The log file must also be gone after clearing (see the wait below), which shows the app
        // folder was counted.
        File log = new File(StoragePaths.LOG_FILE);
        log.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write(new byte[4096]);
        }
        String name = newName();
        addUser(name, "pass1234", "");
        signIn(name, "pass1234");
        SettingActivity settings = openSettings();
        assertEquals(AppUtil.getVersionName(), text(settings, R.id.tv_version));
        // The switch starts on. getBoolean defaults to true, so the false read after the row click
        // shows the preference was written.
        assertTrue(SwitchButton.getState(settings.mSwitchButtonSaveFlow));
        click(settings, R.id.rl_save_flow);
        assertFalse(SettingStore.getInstance().getPreferences().getBoolean("only_wifi_download", true));

        // The size label appears only once the size is computed, so the test waits for it before
        // clearing.
        assertTrue(waitFor(() -> settings.mTvCacheSize.getVisibility() == View.VISIBLE, 12000));
        click(settings, R.id.ll_clear_cache);
        MessageDialog dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        // The left dialog button confirms. The label hides at once, but the files are only checked
        // through a wait.
        tap(dialog.leftButton);
        assertEquals(View.GONE, settings.mTvCacheSize.getVisibility());
        assertTrue(waitFor(() -> !cached.exists() && !log.exists(), 12000));
        // With nothing left, a second clear shows the no-cache toast instead of a dialog.
        click(settings, R.id.ll_clear_cache);
        assertTrue(toasted("当前没有缓存"));

        click(settings, R.id.ll_check_update);
        assertTrue(toasted("当前已是最新版本"));

        // Logout clears the session, writes user_logout (default false, so true means it was set)
        // and finishes settings; reopened settings hides the logout button and the account
        // security row.
        click(settings, R.id.btn_logout);
        assertFalse(UserSession.isLoggedIn());
        assertTrue(SettingStore.getInstance().getPreferences().getBoolean("user_logout", false));
        assertTrue(settings.isFinishing());
        SettingActivity loggedOut = openSettings();
        assertEquals(View.GONE, loggedOut.mBtnLogout.getVisibility());
        assertEquals(View.GONE, loggedOut.mLayoutAccountSecurity.getVisibility());
    }

    @Test
    public void twoLongPressesOnTheSettingsButtonOpenTheDebugPageThatSwitchesServer() {
        MainActivity main = startOnMineTab();
        View setting = main.findViewById(R.id.btn_setting);
        // Drains activities started at launch so the check below sees only what the long presses
        // start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the start's own requests (permissions) go first
        }
        setting.performLongClick();
        // A single long press opens nothing; only the second, after idling, starts the debug page.
        assertNull(shadowOf(main).getNextStartedActivity());
        setting.performLongClick();
        idle(300);
        DebugActivity debug = openNext(main);
        assertEquals(AppUtil.getVersionName(), text(debug, R.id.tv_version_name));
        // The test URL choice starts checked; tapping the online one sets the static flags and
        // restarts the app at SplashActivity.
        assertTrue(debug.mRbtnUrlTest.isChecked());
        try {
            tap(debug.mRbtnUrlOnline);
            assertTrue(ApiUrls.useProduction);
            assertFalse(ApiUrls.useTest);
            assertEquals(SplashActivity.class.getName(),
                    shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ApiUrls.useProduction = false;
        }
    }
}
