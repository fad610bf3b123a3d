/*
 * Checks two protocol rules through the app's screens against the stub server. The first is that
 * the ranking list keeps paging until the server has no more. The second is that a failed
 * command's message reaches the user as a toast. The paging test adds twelve games to the shared
 * server data and takes them out again in finally, so later tests see the seeded list.
 */
package com.obvadex.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.SettingActivity;
import com.obvadex.android.ui.fragment.GameRankingListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtil;

/** The protocol rules the start's jobs rest on, through the app's own screens. */
public class ProtocolTest extends AppTestBase {

    @Test
    public void rankingListPagesOnToTheLastPage() {
        JsonArray games = server.data().getAsJsonArray("games");
        List<JsonObject> added = new ArrayList<>();
        int bt = 0;
        // Edits to the shared server data are made while holding its monitor, as the other tests
        // here do.
        synchronized (server.data()) {
            JsonObject model = null;
            for (JsonElement e : games) {
                // Counts the seeded type-1 games and keeps the last of them as the model that the
                // twelve new games are copied from.
                if (e.getAsJsonObject().get("typeid").getAsInt() == 1) {
                    model = e.getAsJsonObject();
                    bt++;
                }
            }
            for (int i = 1; i <= 12; i++) {
                JsonObject g = model.deepCopy();
                g.addProperty("appid", "page" + i);
                g.addProperty("appname", "分页游戏" + i);
                g.addProperty("downloads", 13 - i);
                games.add(g);
                added.add(g);
            }
        }
        try {
            // total is every type-1 game the server will page through; e.g. with 5 seeded ones it
            // is 17.
            int total = bt + added.size();
            MainActivity main = startApp();
            StartTest.clickTab(main, 1);
            GameRankingListFragment found = null;
            for (Fragment f : main.currentFragment.getChildFragmentManager().getFragments()) {
                // The ranking tab holds list fragments per type; only the type-1 list is checked.
                if (f instanceof GameRankingListFragment && ((GameRankingListFragment) f).typeId == 1) {
                    found = (GameRankingListFragment) f;
                }
            }
            GameRankingListFragment list = found;
            RecyclerView rows = list.recyclerView;
            // pages of 10: the first three of page 1 go to the header, the rest are rows
            assertTrue(waitFor(() -> list.dataLoader.getItemCount() == 7, 12000));
            // Scrolls to the last row up to three times, each scroll asking for the next page. The
            // loop ends early once the end-of-list footer is shown.
            for (int i = 0; i < 3 && !visibleTexts(main).contains("没有更多了"); i++) {
                rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
                idle(800);
            }
            // Every game but the three header ones ends up as a row; e.g. 17 games give 14 rows.
            assertEquals(total - 3, list.dataLoader.getItemCount());
            assertTrue(visibleTexts(main).contains("没有更多了"));
            assertTrue(visibleTexts(main).contains("分页游戏12"));
        } finally {
            synchronized (server.data()) {
                // Removes each added object from the shared array, so the seed data is restored
                // even when an assertion failed.
                added.forEach(games::remove);
            }
        }
    }

    @Test
    public void aFailedCommandShowsTheServersMessage() {
        MainActivity main = startApp();
        StartTest.clickTab(main, 4);
        tap(main.findViewById(R.id.btn_setting));
        Activity settings = openNext(main);
        assertTrue(settings instanceof SettingActivity);
        // Both the app's last-message holder and the toast shadow are cleared, so that only a
        // toast from this check can satisfy the wait.
        ToastUtil.lastMessage = null;
        ShadowToast.reset();
        // 90211 answers a failure when the app is up to date; the check from the settings says so
        tap(settings.findViewById(R.id.ll_check_update));
        // The toast text is the server's failure message, so waiting for that exact text proves
        // the message was passed through.
        assertTrue(waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 12000));
    }
}
