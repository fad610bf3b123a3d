/*
 * Drives the login screens through real taps against the test server and checks both the app's
 * session and the server's user store. Each test starts with no saved accounts, because the base
 * class clears the account cache folders, the settings and the session before it and again after
 * it. Phone logins take the code the server recorded for that phone. Restart tests call the
 * application's onCreate again to rerun start-up. The real-name test changes the server's shared
 * config and puts it back in a finally block so that later tests see the gate off.
 */
package com.obvadex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.obvadex.android.R;
import com.obvadex.android.ThisApplication;
import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.model.UserInfo;
import app.pay.channel2.FileUtils;
import app.session.UserSession;

/** E1 phone + SMS login, E2 account login (101) and token login (103), I9 auto-login at start. */
public class LoginTest extends AccountTestBase {

    @Test
    public void phoneAndSmsCodeLogInANewUserFromTheMineTab() {
        MainActivity main = startOnMineTab();
        // With no one signed in, the head opens the phone login page; its more button stays hidden
        // because no saved account exists yet.
        LoginByPhoneActivity login = openFromHead(main);
        assertNotNull(login);
        assertEquals(View.GONE, login.mIvMore.getVisibility());
        String phone = newPhone();
        type(login, R.id.et_phone, phone);
        click(login, R.id.tv_get_code);
        assertTrue(codeSent(phone));
        // After a code is sent, the get-code button is disabled and shows a countdown that ends in
        // "s", so the wait checks both.
        assertTrue(waitFor(() -> !login.mTvGetCode.isEnabled() && text(login, R.id.tv_get_code).endsWith("s"), 12000));
        type(login, R.id.et_code, server.lastCode(phone));
        login.mCbLicence.setChecked(true);
        click(login, R.id.btn_login);
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
        assertEquals(phone, UserSession.getPhone());
        // The server user is looked up by the phone as its username, so this also requires the SMS
        // login to have created a user named after the phone.
        assertEquals(phone, str(serverUser(phone), "phone"));
        assertTrue(waitFor(login::isFinishing, 8000));
    }

    @Test
    public void phoneLoginStopsAtTheLicenceAnEmptyFieldOrAWrongCodeAndTheCountdownEnds() {
        LoginByPhoneActivity login = openFromHead(startOnMineTab());
        click(login, R.id.tv_get_code);
        // Asking for a code with an empty phone field is refused before any request is sent.
        assertTrue(toasted("请输入手机号"));
        String phone = newPhone();
        type(login, R.id.et_phone, phone);
        login.mCbLicence.setChecked(false);
        click(login, R.id.btn_login);
        // The checks run in a fixed order: first the licence box, then an empty code, then the
        // code on the server.
        assertTrue(toasted("请同意《用户协议和隐私协议》"));
        login.mCbLicence.setChecked(true);
        click(login, R.id.btn_login);
        assertTrue(toasted("请输入短信验证码"));
        click(login, R.id.tv_get_code);
        assertTrue(codeSent(phone));
        // A code that differs from the real one is always typed: if the server sent "000000" the
        // test types "111111", otherwise "000000".
        type(login, R.id.et_code, "000000".equals(server.lastCode(phone)) ? "111111" : "000000");
        click(login, R.id.btn_login);
        assertTrue(toasted("验证码错误"));
        assertFalse(UserSession.isLoggedIn());
        idle(200);
        // Advances the main looper's clock by 61 seconds without real waiting, so every countdown
        // tick scheduled on it runs and the button returns to its resend state.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertEquals("重新获取", text(login, R.id.tv_get_code));
        assertTrue(login.mTvGetCode.isEnabled());
    }

    @Test
    public void savedAccountsPopupFillsThePhoneAndDeletesAnAccount() {
        String phone = newPhone();
        // The username is the phone itself, so the saved account later shows that phone.
        addUser(phone, "secret1", phone);
        signIn(phone, "secret1");
        // The steps below expect the saved account to survive a logout: the account page opens
        // instead of the phone page, with the name already filled in.
        UserSession.logout();
        MainActivity main = startOnMineTab();
        LoginByAccountActivity byAccount = openFromHead(main);
        assertEquals(phone, text(byAccount, R.id.et_username));
        click(byAccount, R.id.tv_phone_login);
        LoginByPhoneActivity login = openNext(byAccount);
        // With one saved account, the phone page shows the more button that opens the
        // saved-accounts popup.
        assertEquals(View.VISIBLE, login.mIvMore.getVisibility());
        click(login, R.id.iv_more);
        idle(500);
        assertTrue(login.accountsPopup.isShowing());
        // The list is laid out by the popup's own window (as wide as the phone row).
        ViewGroup list = login.accountsPopup.recyclerView;
        assertEquals(phone, ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        // Tapping the first row copies its account into the phone field and closes the popup.
        tap(list.getChildAt(0));
        idle(300);
        assertEquals(phone, text(login, R.id.et_phone));
        // Choosing an account closes the popup: it is opened again to delete one.
        click(login, R.id.iv_more);
        idle(500);
        assertTrue(login.accountsPopup.isShowing());
        tap(list.getChildAt(0).findViewById(R.id.iv_delete));
        // Deleting the only saved account hides the more button and leaves nothing in the
        // saved-user files.
        assertEquals(View.GONE, login.mIvMore.getVisibility());
        assertTrue(FileUtils.findSavedUsers().isEmpty());
    }

    @Test
    public void accountAndPasswordLogInThenTheSavedTokenLogsInAgain() {
        String name = newName();
        addUser(name, "pass1234", "");
        LoginByPhoneActivity byPhone = openFromHead(startOnMineTab());
        click(byPhone, R.id.tv_account_login);
        LoginByAccountActivity login = openNext(byPhone);
        type(login, R.id.et_username, name);
        type(login, R.id.et_pwd, "pass1234");
        login.mCbLicence.setChecked(true);
        click(login, R.id.btn_login);
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
        assertEquals(name, UserSession.getUsername());
        assertTrue(toasted("登录成功"));
        String token = UserSession.getToken();
        idle(1500); // the mine tab's reload after the login lands first

        // Only the in-memory session is cleared; the saved account keeps its token, so the account
        // page opens in token mode and the login button sends the token instead of a password.
        UserSession.clearSession();
        LoginByAccountActivity again = openFromHead(startOnMineTab());
        assertEquals(name, text(again, R.id.et_username));
        assertTrue(again.autoLogin);
        again.mCbLicence.setChecked(true);
        click(again, R.id.btn_login);
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
        // The token login brings back the same token the password login got.
        assertEquals(token, UserSession.getToken());
    }

    @Test
    public void accountLoginRulesWrongPasswordAndABadTokenThatIsDropped() {
        String name = newName();
        addUser(name, "pass1234", "");
        // A saved account with a made-up token makes the account page start in token mode, so the
        // first click sends that token and the server rejects it.
        UserInfo saved = new UserInfo();
        saved.userName = name;
        saved.userId = str(serverUser(name), "userid");
        saved.token = "not-a-token";
        FileUtils.saveUserInfo(saved);
        LoginByAccountActivity login = openFromHead(startOnMineTab());
        assertTrue(login.autoLogin);
        login.mCbLicence.setChecked(true);
        click(login, R.id.btn_login);
        assertTrue(toasted("登录已失效，请重新登录"));
        assertEquals("", text(login, R.id.et_pwd));
        // get(0) is the only saved account, because none existed before the test; after the
        // rejection its token is blanked, so the next start does not try it again.
        assertTrue(waitFor(() -> "".equals(FileUtils.findSavedUsers().get(0).token), 12000));
        assertFalse(UserSession.isLoggedIn());

        // Token mode is turned off so the clicks below check the typed fields: first the name
        // length, then the password length, then the password on the server.
        login.autoLogin = false;
        type(login, R.id.et_username, "abc");
        click(login, R.id.btn_login);
        assertTrue(toasted("请输入4-16位账号"));
        type(login, R.id.et_username, name);
        type(login, R.id.et_pwd, "abc");
        click(login, R.id.btn_login);
        assertTrue(toasted("请输入4-16位密码"));
        type(login, R.id.et_pwd, "wrong123");
        click(login, R.id.btn_login);
        assertTrue(toasted("密码错误"));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void theNextStartLogsTheSavedAccountInWithItsTokenUnlessLoggedOut() {
        // Robolectric reports external storage as mounted for the rest of this test.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        String name = newName();
        addUser(name, "pass1234", "");
        signIn(name, "pass1234");
        String token = UserSession.getToken();
        UserSession.clearSession();
        // Rerunning the application's onCreate repeats start-up, which logs the saved account in
        // with its token and no password.
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
        assertEquals(name, UserSession.getUsername());
        assertEquals(token, UserSession.getToken());
        MainActivity main = startOnMineTab();
        assertTrue(visibleTexts(main).toString(), visibleTexts(main).contains(name));

        UserSession.logout();
        // With the logout flag stored in the settings, the next start-up leaves the user logged
        // out even though the account is still saved.
        app.navigation.SettingStore.getInstance().putBoolean("user_logout", true);
        RuntimeEnvironment.getApplication().onCreate();
        idle(1500);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void aForcedRealNameGateAfterLoginOpensTheIdentityPageOrSwitchesAccount() {
        // The server's config object is shared with its request threads, so it is only changed
        // under the data lock; value 2 turns on a forced real-name gate after login.
        com.google.gson.JsonObject idconf = server.data().getAsJsonObject("config802").getAsJsonObject("idconf");
        try {
            synchronized (server.data()) {
                idconf.addProperty("realnameauth_loginafter", 2);
                idconf.addProperty("realnameauth_loginaftertip", "请先完成实名认证");
            }
            String name = newName();
            addUser(name, "pass1234", "");
            MainActivity main = startOnMineTab();
            signIn(name, "pass1234");
            assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.dialog.MessageDialog, 12000));
            app.dialog.MessageDialog gate = (app.dialog.MessageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The gate ignores the back key, so the user has to choose one of its two buttons.
            gate.onBackPressed();
            assertTrue(gate.isShowing());
            // The right button closes the gate and opens the identity page.
            tap(gate.rightButton);
            idle(300);
            com.obvadex.android.ui.activity.IdentityCollectNewActivity identity = openNext(main);
            // The identity page hides its back button, and a back press only shows the gate's tip,
            // so the page stays open.
            assertEquals(View.GONE, identity.backButton.getVisibility());
            identity.onBackPressed();
            assertTrue(toasted("请先完成实名认证"));
            assertFalse(identity.isFinishing());

            // 去实名 closed the gate and the identity page cannot be left, so the other choice is
            // there when the app starts again with the real name still missing: the gate shows again.
            assertFalse(gate.isShowing());
            MainActivity again = startApp();
            // A new start with the real name still missing shows a new gate, so the wait looks for
            // a showing dialog that is not the old one.
            assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.dialog.MessageDialog
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog() != gate
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 12000));
            app.dialog.MessageDialog gateAgain = (app.dialog.MessageDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // Drains the activities the start itself opened, so the next getNextStartedActivity
            // returns the one opened by the left button.
            while (org.robolectric.Shadows.shadowOf(again).getNextStartedActivity() != null) {
                // the start's own requests go first
            }
            // The left button logs out and opens the account login page.
            tap(gateAgain.leftButton);
            assertFalse(UserSession.isLoggedIn());
            assertEquals(LoginByAccountActivity.class.getName(),
                    org.robolectric.Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        } finally {
            synchronized (server.data()) {
                idconf.addProperty("realnameauth_loginafter", 0);
                idconf.addProperty("realnameauth_loginaftertip", "");
            }
            // The app keeps its own copy of the gate setting from start-up, so it is reset too;
            // otherwise the next test would log in behind a gate.
            app.init.AppUtil.idConfig.realNameLoginAfter = 0;
        }
    }
}
