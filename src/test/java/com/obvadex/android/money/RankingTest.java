/*
 * Opens the user rankings and the invite rankings from the make-money tab and checks them against
 * server data that each test seeds under the server lock before startApp. ranking finds a ranking
 * page's fragment by its KEY_TYPE argument and waits for its rows: type 3 is the points list, type
 * 4 the sign list. The invite test reads the adapter's CoinRank items and flips the show-name
 * switch, then checks that the switch reached the server.
 */
package com.obvadex.android.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.InviteRankingsActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.UserRankingActivity;
import com.obvadex.android.ui.fragment.UserRankingListFragment;

import org.junit.Test;

import app.model.CoinRank;
import app.model.RankedUser;

/** G8 the user rankings from the make-money tab, G9 the invite rankings with the show-name switch. */
public class RankingTest extends MoneyTestBase {

    /**
     * Returns the first attached fragment with that type once its loader has rows; when no
     * fragment matches, the test fails with AssertionError.
     */
    static UserRankingListFragment ranking(UserRankingActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserRankingListFragment && f.getArguments().getInt("KEY_TYPE") == type) {
                UserRankingListFragment list = (UserRankingListFragment) f;
                assertTrue(waitFor(() -> list.dataLoader.items.size() > 0, 20000));
                return list;
            }
        }
        throw new AssertionError("no ranking " + type);
    }

    @Test
    public void pointsRankingPutsTheRichestFirstAndShowsMyRank() {
        synchronized (server.data()) {
            // A score of 100000 is meant to put the tester above every seeded user, so the tester
            // is first.
            tester().addProperty("score", "100000");
        }
        MainActivity main = startApp();
        login();
        tap(openMakeMoneyTab(main).layoutRanking);
        UserRankingActivity activity = openNext(main);
        UserRankingListFragment points = ranking(activity, 3);
        assertTrue(waitFor(() -> points.mTvMySort.getText().toString().equals("我的排名：第1名"), 12000));
        assertEquals("恭喜 测试玩家 积分榜第一", points.titleView.getText().toString());
        assertEquals("100000", points.totalView.getText().toString());
        assertEquals("总积分：100000", points.mTvTotal.getText().toString());
        // the first is the header; the rows start at rank 2
        RankedUser second = (RankedUser) points.dataLoader.items.get(0);
        assertEquals(2, second.no);
        // The list holds at most ten users and the first is shown in the header; with 4 users, for
        // example, min(4, 10) - 1 gives 3 rows.
        int users = server.data().getAsJsonArray("users").size();
        assertEquals(Math.min(users, 10) - 1, points.dataLoader.items.size());
    }

    @Test
    public void loggedOutRankingAsksToLogIn() {
        // the second of the sign ranking has three medals; the third is the sign medal
        synchronized (server.data()) {
            // Copies at most the first three of the tester's medals onto the second user in the
            // users array.
            JsonArray three = new JsonArray();
            tester().getAsJsonArray("medallist").forEach(m -> { if (three.size() < 3) three.add(m); });
            // Replaces that user's medal list on the server.
            server.data().getAsJsonArray("users").get(1).getAsJsonObject().add("medallist", three);
        }
        MainActivity main = startApp();
        tap(openMakeMoneyTab(main).layoutRanking);
        UserRankingActivity activity = openNext(main);
        UserRankingListFragment signs = ranking(activity, 4);
        // Logged out, the my-rank line asks to log in and the total view is hidden.
        assertTrue(waitFor(() -> signs.mTvMySort.getText().toString().equals("我的排名：登录后查看"), 12000));
        assertEquals(View.GONE, signs.mTvTotal.getVisibility());
        // Looks among the direct row children of the list for the row that holds the text 路人甲.
        View second = find(signs.recyclerView, v -> v.getParent() == signs.recyclerView && viewWithText(v, "路人甲") != null);
        assertEquals("签到:", ((TextView) second.findViewById(R.id.tv_grade)).getText().toString());
    }

    @Test
    public void inviteRankingListsInvitersAndHidesMyNameOnRequest() {
        synchronized (server.data()) {
            // showname 1 makes the button read 隐藏名字; one tap should store 2 on the server and
            // switch the label to 展示名字.
            account().addProperty("showname", 1);
        }
        MainActivity main = startApp();
        login();
        // Row 5 of the make-money tab's list opens the invite rankings.
        clickRow(openMakeMoneyTab(main).recyclerView, 5);   // 邀请排行 -> jump 801
        InviteRankingsActivity invites = openNext(main);
        assertTrue(waitFor(() -> invites.adapter.items.size() >= 2, 20000));
        CoinRank top = (CoinRank) invites.adapter.items.get(0);
        // The first inviter's name comes back masked from the server.
        assertEquals("路**", top.showName);                 // player2 hides the name
        assertEquals(5, top.total);
        CoinRank mine = (CoinRank) invites.adapter.items.get(1);
        assertEquals("测试玩家", mine.showName);

        assertTrue(waitFor(() -> "隐藏名字".equals(invites.mBtnShowName.getText().toString()), 12000));
        tap(invites.mBtnShowName);
        assertTrue(waitFor(() -> "展示名字".equals(invites.mBtnShowName.getText().toString()), 20000));
        assertEquals(2, account().get("showname").getAsInt());
    }
}
