/*
 * Covers registration, password recovery by SMS and both ways of changing a password, all through
 * taps on the app's pages. Each success path ends by checking the server's result with loginWorks,
 * a fresh LoginRequest login with the new credentials after clearing the session. The validation
 * tests type bad input in a fixed order and expect one toast per step, so the order shows which
 * check the page runs first. Users are added to the server's store directly, with or without a
 * phone, before the pages are opened.
 */
package com.obvadex.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.FindPwdActivity;
import com.obvadex.android.ui.activity.LoginByAccountActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.ModifyPwdActivity;
import com.obvadex.android.ui.activity.ModifyPwdByPhoneActivity;
import com.obvadex.android.ui.activity.RegisterActivity;
import com.obvadex.android.ui.activity.SettingActivity;

import org.junit.Test;

import app.session.UserSession;

/** E3 register (102), E4 find password (108), E5 change password (107), E6 change it by SMS (108). */
public class PasswordTest extends AccountTestBase {

    private static RegisterActivity openRegister() {
        // With no one signed in, the head opens the phone login page, and the register link is on
        // that page.
        LoginByPhoneActivity byPhone = openFromHead(startOnMineTab());
        click(byPhone, R.id.tv_account_register);
        return openNext(byPhone);
    }

    /** Signed in, from the mine tab's settings button to the password entry of the settings. */
    private static <T extends android.app.Activity> T openPasswordPage(String name, String password) {
        signIn(name, password);
        MainActivity main = startOnMineTab();
        click(main, R.id.btn_setting);
        SettingActivity settings = openNext(main);
        click(settings, R.id.app_layout_pwd);
        return openNext(settings);
    }

    private static boolean loginWorks(String name, String password) {
        // Lets pending replies arrive first, so a late reply cannot log the old session back in
        // during the check.
        idle(1500); // reloads after the last login land first
        UserSession.clearSession();
        new app.community.LoginRequest(null).login(name, password);
        // A refused login never signs in, so a false result costs the full 12-second wait.
        return waitFor(UserSession::isLoggedIn, 12000);
    }

    @Test
    public void registerCreatesTheUserAndLogsIn() {
        RegisterActivity register = openRegister();
        String name = newName();
        type(register, R.id.et_username, name);
        type(register, R.id.et_pwd, "reg12345");
        ((CheckBox) register.findViewById(R.id.cb_licence)).setChecked(true);
        click(register, R.id.btn_register);
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
        assertEquals(name, UserSession.getUsername());
        assertNotNull(serverUser(name));
        assertTrue(waitFor(register::isFinishing, 8000));
        // Registration stored the password, so it works for a plain login afterwards.
        assertTrue(loginWorks(name, "reg12345"));
    }

    @Test
    public void registerChecksNameLengthPasswordLengthLicenceAndATakenName() {
        RegisterActivity register = openRegister();
        CheckBox licence = register.findViewById(R.id.cb_licence);
        type(register, R.id.et_username, "abc");
        click(register, R.id.btn_register);
        assertTrue(toasted("请输入4-16位数字/字母账号"));
        type(register, R.id.et_username, "tester");
        // Seventeen characters, one more than the 16 the toast allows.
        type(register, R.id.et_pwd, "12345678901234567");
        click(register, R.id.btn_register);
        assertTrue(toasted("请输入4-16位数字/字母密码"));
        type(register, R.id.et_pwd, "reg12345");
        licence.setChecked(false);
        click(register, R.id.btn_register);
        assertTrue(toasted("请勾选同意《用户协议和隐私协议》"));
        licence.setChecked(true);
        click(register, R.id.btn_register);
        // The name "tester" must already be in the server's store for the taken-name refusal to
        // appear.
        assertTrue(toasted("该账号已被注册"));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void findPasswordBySmsSetsANewPasswordAndOpensTheAccountLogin() {
        String phone = newPhone();
        String name = newName();
        addUser(name, "old12345", phone);
        LoginByPhoneActivity byPhone = openFromHead(startOnMineTab());
        click(byPhone, R.id.tv_account_login);
        LoginByAccountActivity byAccount = openNext(byPhone);
        click(byAccount, R.id.tv_find_pwd);
        FindPwdActivity find = openNext(byAccount);
        type(find, R.id.et_phone, phone);
        click(find, R.id.tv_get_code);
        assertTrue(codeSent(phone));
        type(find, R.id.et_code, server.lastCode(phone));
        type(find, R.id.et_pwd, "new12345");
        click(find, R.id.btn_submit);
        // On success the find-password page finishes and opens the account login with the phone in
        // the name field.
        assertTrue(waitFor(find::isFinishing, 20000));
        LoginByAccountActivity login = openNext(find);
        assertEquals(phone, text(login, R.id.et_username));
        // The new password works with the username, not only with the phone.
        assertTrue(loginWorks(name, "new12345"));
    }

    @Test
    public void findPasswordRefusesAnUnknownPhoneAWrongCodeAndAShortPassword() {
        LoginByPhoneActivity byPhone = openFromHead(startOnMineTab());
        click(byPhone, R.id.tv_account_login);
        LoginByAccountActivity byAccount = openNext(byPhone);
        click(byAccount, R.id.tv_find_pwd);
        FindPwdActivity find = openNext(byAccount);
        click(find, R.id.btn_submit);
        assertTrue(toasted("请输入手机号"));
        String unknown = newPhone();
        type(find, R.id.et_phone, unknown);
        click(find, R.id.tv_get_code);
        // An unknown phone is refused when a code is requested, before any code is sent.
        assertTrue(toasted("该手机号未注册"));
        String phone = newPhone();
        addUser(newName(), "old12345", phone);
        type(find, R.id.et_phone, phone);
        click(find, R.id.tv_get_code);
        assertTrue(codeSent(phone));
        // A two-digit code and a three-letter password are typed together; the toast shows that
        // the password length is checked before the code goes to the server.
        type(find, R.id.et_code, "12");
        type(find, R.id.et_pwd, "abc");
        click(find, R.id.btn_submit);
        assertTrue(toasted("请输入4-16位新密码"));
        type(find, R.id.et_pwd, "new12345");
        click(find, R.id.btn_submit);
        assertTrue(toasted("验证码错误"));
        // A wrong code keeps the page open so the user can try again.
        assertFalse(find.isFinishing());
    }

    @Test
    public void changePasswordFromTheSettingsWithTheOldOne() {
        String name = newName();
        addUser(name, "old12345", "");
        ModifyPwdActivity modify = openPasswordPage(name, "old12345");
        assertEquals(name, text(modify, R.id.tv_username));
        type(modify, R.id.et_old_pwd, "wrong123");
        type(modify, R.id.et_new_pwd, "new12345");
        click(modify, R.id.btn_ok);
        assertTrue(toasted("原密码错误"));
        // A wrong old password is refused by the server and the page stays open.
        assertFalse(modify.isFinishing());
        type(modify, R.id.et_old_pwd, "old12345");
        click(modify, R.id.btn_ok);
        assertTrue(waitFor(modify::isFinishing, 20000));
        // Changing the password keeps the current session.
        assertTrue(UserSession.isLoggedIn());
        // The old password stops working as soon as the new one is set.
        assertFalse(loginWorks(name, "old12345"));
        assertTrue(loginWorks(name, "new12345"));
    }

    @Test
    public void changePasswordBySmsForAPhoneAccount() {
        String phone = newPhone();
        JsonObject user = addUser(phone, "old12345", phone);
        // The flag is set before signing in, so the settings open the SMS page for this user.
        synchronized (server.data()) {
            user.addProperty("pwdmodifymode", 1);
        }
        ModifyPwdByPhoneActivity modify = openPasswordPage(phone, "old12345");
        assertEquals(phone, text(modify, R.id.tv_username));
        type(modify, R.id.et_pwd, "new12345");
        click(modify, R.id.btn_ok);
        // Confirming before a code is typed is refused on the page itself.
        assertTrue(toasted("请输入手机验证码"));
        click(modify, R.id.tv_get_code);
        assertTrue(codeSent(phone));
        type(modify, R.id.et_code, server.lastCode(phone));
        click(modify, R.id.btn_ok);
        assertTrue(waitFor(modify::isFinishing, 20000));
        assertTrue(loginWorks(phone, "new12345"));
    }
}
