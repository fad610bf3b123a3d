/*
 * Checks restoring a saved login when the app process starts again. restart drops the in-memory
 * session and runs AppManager init once more. That logs in from the saved account file unless the
 * logout flag is set. A token the server refuses is cleared from the file. phoneStorage runs
 * before each test so both storage and settings start fresh.
 */
package com.obvadex.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import app.community.LoginRequest;
import app.init.AppManager;
import app.model.UserInfo;
import app.navigation.SettingStore;
import app.pay.channel2.FileUtils;
import app.session.UserSession;

/** I9 at the start: AppManager.init restores the saved account with a 103 token login. */
public class SessionTest extends AppTestBase {

    @Before
    public void phoneStorage() {
        // Storage is reported as mounted and the settings singleton is cleared, so each test
        // starts with storage available and preferences read anew.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingStore.instance = null;
    }

    static UserInfo lastSaved() {
        // The settings key holds the name of the last saved account file; it defaults to an empty
        // name when none is stored.
        return FileUtils.readUserInfo(SettingStore.getInstance().getPreferences().getString("LAST_USER_DATA_FILE_NAME", ""));
    }

    /** The app's process starts again: memory is gone, files and settings stay. */
    static void restart() {
        UserSession.userInfo = null;
        AppManager.getInstance().init();
    }

    @Test
    public void savedAccountLogsInAgainAtStartUnlessLoggedOut() {
        new LoginRequest(null).login("tester", "123456");
        assertTrue(waitFor(() -> UserSession.userInfo != null, 20000));
        String token = UserSession.userInfo.token;
        // Login has already written the account file with the same token that the restart will
        // send.
        assertEquals(token, lastSaved().token);

        restart();
        assertTrue("103 with the saved token", waitFor(() -> UserSession.userInfo != null, 20000));
        assertEquals("tester", UserSession.userInfo.userName);
        assertEquals(token, UserSession.userInfo.token);
        MainActivity main = startApp();
        StartTest.clickTab(main, 4);
        String nickname = UserSession.userInfo.nickName;
        // The mine tab shows the restored nickname, so MainActivity picks up a session restored
        // before it started.
        assertTrue(waitFor(() -> visibleTexts(main).contains(nickname), 12000));

        // after an explicit logout the start does not log in
        SettingStore.getInstance().putBoolean("user_logout", true);
        restart();
        idle(1500);
        assertNull(UserSession.userInfo);
    }

    @Test
    public void deadSavedTokenIsAnInvalidSessionAndIsDropped() {
        UserInfo saved = new UserInfo();
        saved.userId = "10001";
        saved.userName = "tester";
        // A token the stub server does not know, so the restart's login is refused.
        saved.token = "0123456789abcdef0123456789abcdef";
        FileUtils.saveUserInfo(saved);

        restart();
        // 200011 on 103: the saved token is cleared, nobody is logged in
        assertTrue(waitFor(() -> lastSaved().token.isEmpty(), 20000));
        assertNull(UserSession.userInfo);
        // Only the token is cleared; the user name stays in the file.
        assertEquals("tester", lastSaved().userName);
        restart();
        idle(1000);
        // A second restart with the emptied token logs nobody in either.
        assertFalse(UserSession.userInfo != null);
    }
}
