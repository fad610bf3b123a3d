/*
 * Robolectric UI test that logs the seeded tester in, opens the fourth bottom tab and checks the
 * profile counts, ranking text and welfare entries shown for that user; WalletTest also calls its
 * login and openMineTab helpers.
 */
package com.obvadex.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvadex.android.R;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.fragment.HomeMineFragment;

import org.junit.Test;

import app.community.LoginRequest;
import app.model.ActivityBanner2;
import app.session.UserSession;

public class MineTabTest extends AppTestBase {

    /** Logs in as the seeded tester through the app's own token login (cmd 103). */
    static void login() {
        new LoginRequest(null).login("tester", "seed-token-10001", "10001");
        // Login finishes asynchronously, so the session is polled for up to 20 seconds and the
        // test fails if it never appears.
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
    }

    static HomeMineFragment openMineTab(MainActivity main) {
        tap(main.findViewById(R.id.view_tab4));
        // The idle pause lets the tab switch settle before the fragment list is read, and the cast
        // expects index 4 to hold the mine fragment.
        idle(1500);
        return (HomeMineFragment) main.fragments.get(4);
    }

    @Test
    public void mineTabShowsTheProfileHomeOfTheLoggedInUser() {
        MainActivity main = startApp();
        login();
        HomeMineFragment mine = openMineTab(main);
        // The game count is polled as the sign that the profile has arrived, and the later fields
        // are then read once without waiting.
        assertTrue(waitFor(() -> "3".equals(mine.mTvPlayingGameNum.getText().toString()), 20000));
        assertEquals("测试玩家", mine.mTvNickname.getText().toString());
        assertEquals("1", mine.mTvGameSubscribeNum.getText().toString());
        assertEquals("3", mine.mTvFavorStrategyNum.getText().toString());
        assertEquals("1", mine.mTvMyCommentNum.getText().toString());
        // Rankings and the owner's welfare entries come with the profile home too.
        assertEquals("第1名", mine.mTvRankingSignTips.getText().toString());
        assertEquals(4, mine.welfareAdapter.items.size());
        assertEquals("VIP1", ((ActivityBanner2) mine.welfareAdapter.items.get(1)).desc);
    }
}
