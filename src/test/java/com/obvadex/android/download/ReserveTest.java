package com.obvadex.android.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.BindPhoneActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.widgets.button.MagicButton;

import org.junit.Test;

import app.community.LoginRequest;
import app.session.UserSession;
import app.util.ToastUtil;

public class ReserveTest extends DownloadTestBase {

    /**
     * From the start: the home's "New game order" list and the reserve button of the upcoming game.
     * The list tabs sit under the banner and entrances: the page is scrolled up to them first.
     */
    static MagicButton reserveButton(MainActivity main) {
        swipeUp(main.findViewById(R.id.id_stickynavlayout_topview));
        tap(viewWithText(main.getWindow().getDecorView(), "New game order"));
        idle(1000);
        MagicButton button = magicButton(main.getWindow().getDecorView(), "1003");
        // the row shows its tags, so it reaches below the window: the list is pushed up first
        swipeUp((View) button.getParent());
        assertEquals("Reserve", button.getText().toString());
        return button;
    }

    static void login(String name, String token, String userId) {
        new LoginRequest(null).login(name, token, userId);
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
    }

    static boolean reserved(String userId, String appId) {
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (userId.equals(user.get("userid").getAsString())) {
                    for (JsonElement id : user.getAsJsonArray("_reserved")) {
                        if (appId.equals(id.getAsString())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }

    /** I4: a list's button reserves the upcoming game (90301) and a second tap cancels it. */
    @Test
    public void listButtonReservesTheUpcomingGameThenCancels() {
        MainActivity main = startApp();
        MagicButton button = reserveButton(main);
        login("downloader", "seed-token-9201", "9201");

        tap(button);
        assertTrue(waitFor(() -> "Reserved".equals(button.getText().toString()), 20000));
        assertTrue(dialogWith("预约成功，三国战魂预计在").isShowing());
        assertTrue(reserved("9201", "1003"));

        tap(button);
        assertTrue(waitFor(() -> "Reserve".equals(button.getText().toString()), 20000));
        assertEquals("已取消预约", ToastUtil.lastMessage);
        assertFalse(reserved("9201", "1003"));
    }

    /** Reserving needs an account with a phone: logged out it opens the login, without a phone the binding. */
    @Test
    public void reserveAsksForLoginThenForAPhone() {
        MainActivity main = startApp();
        MagicButton button = reserveButton(main);
        tap(button);
        idle(300);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));

        login("nophone", "seed-token-9202", "9202");
        tap(button);
        idle(300);
        tap(dialogWith("当前账号未绑定手机号，请绑定后再预约游戏").rightButton);
        idle(300);
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(reserved("9202", "1003"));
        assertEquals("Reserve", button.getText().toString());
    }
}
