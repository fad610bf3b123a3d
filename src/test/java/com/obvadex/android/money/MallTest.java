/*
 * Drives the points mall through the real screens against the stub server, then checks the
 * server's JSON record alongside what the pages show. openMall writes the tester's score and a
 * stock of 5 on every mall item before the app starts, logs in and opens the mall from the
 * make-money tab. exchange taps an item's Exchange word and confirms the dialog that follows, and
 * mallItem reads an item back from the server. The tests compare score, stock and orders on the
 * server with the mall header, toasts and the points-detail expense list.
 */
package com.obvadex.android.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.IntegralDetailActivity;
import com.obvadex.android.ui.activity.IntegralMallListActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.dialog.InputDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ExchangeConfirmDialog;
import app.dialog.MessageDialog;
import app.home.tabs.IntegralListFragment;
import app.model.Reward;

/** G7: the points mall from the make-money tab, exchanges that really spend points, the points detail. */
public class MallTest extends MoneyTestBase {

    /**
     * The score is stored as a string because testerScore parses it back with Integer.parseInt.
     */
    static IntegralMallListActivity openMall(int score) {
        // The stub server reads the same JSON object, so the seeding runs under its lock and
        // before startApp.
        synchronized (server.data()) {
            tester().addProperty("score", String.valueOf(score));
            for (com.google.gson.JsonElement e : server.data().getAsJsonObject("money").getAsJsonArray("mall")) {
                e.getAsJsonObject().addProperty("_stock", 5);
            }
        }
        MainActivity main = startApp();
        login();
        tap(openMakeMoneyTab(main).layoutIntegralMall);
        IntegralMallListActivity mall = openNext(main);
        // Both conditions are needed: the three items can arrive before the header shows the
        // seeded score.
        assertTrue(waitFor(() -> mall.adapter.items.size() == 3
                && String.valueOf(score).equals(mall.integralsText.getText().toString()), 20000));
        return mall;
    }

    /** Taps a mall item's Exchange word and confirms in the exchange dialog. */
    static void exchange(IntegralMallListActivity mall, int position) {
        // rowView scrolls the list first and adds any header rows, so position counts data items
        // only.
        tap(rowView(mall.recyclerView, position, R.id.tv_exchange));
        // The pause lets the confirm dialog appear before it is read as the latest dialog.
        idle(300);
        // If some other dialog is the latest, this cast throws ClassCastException.
        ExchangeConfirmDialog confirm = (ExchangeConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        tap(confirm.rightButton);
        idle(200);
    }

    /**
     * A linear search by id over the server's mall array; an unknown id fails the test with
     * AssertionError.
     */
    static JsonObject mallItem(int id) {
        for (com.google.gson.JsonElement e : server.data().getAsJsonObject("money").getAsJsonArray("mall")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError();
    }

    @Test
    public void exchangeSpendsThePointsAndShowsInThePointsDetail() {
        IntegralMallListActivity mall = openMall(200);
        // Starting from 200, a 50-point exchange should leave 150 on the server and then in the
        // header.
        exchange(mall, 1);                                  // 游戏礼包, 50 points
        assertTrue(waitFor(() -> testerScore() == 150, 20000));
        assertTrue(waitFor(() -> "150".equals(mall.integralsText.getText().toString()), 12000));
        // Row 1 is item id 2, whose stock openMall set to 5, so one exchange leaves 4.
        assertEquals(4, mallItem(2).get("_stock").getAsInt());
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog, 12000));

        tap(mall.mTvTitleTextBtn);                // 积分明细
        IntegralDetailActivity detail = openNext(mall);
        IntegralListFragment expense = null;
        // Keeps the last attached fragment whose KEY_TYPE is 1; if none matches, spent stays null
        // and the wait below throws.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof IntegralListFragment && f.getArguments().getInt("KEY_TYPE") == 1) {
                expense = (IntegralListFragment) f;
            }
        }
        // The lambda needs an effectively final copy of the variable.
        IntegralListFragment spent = expense;
        assertTrue(waitFor(() -> spent.dataLoader.items.size() > 0, 20000));
        // The first loaded entry is expected to be the exchange just made.
        Reward last = (Reward) spent.dataLoader.items.get(0);
        assertEquals("-50", last.score);
        assertEquals("兑换游戏礼包", last.type);
    }

    @Test
    public void phoneCardNeedsAPhoneAndTooFewPointsAreRefused() {
        // Start at 120: the phone card takes 100 and leaves 20, then the 50-point item is short by
        // 30.
        IntegralMallListActivity mall = openMall(120);
        exchange(mall, 0);                                  // 10元话费 (type 3): asks for the phone first
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        // Blank input must be refused before anything reaches the server, which the unchanged 120
        // proves.
        input.mEt.setText("  ");
        tap(input.rightButton);
        idle(200);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(120, testerScore());
        input.mEt.setText("13900000000");
        tap(input.rightButton);
        assertTrue(waitFor(() -> testerScore() == 20, 20000));
        // The order just placed is expected to be the last entry of the server's orders array.
        JsonObject order = server.data().getAsJsonObject("money").getAsJsonArray("orders").get(
                server.data().getAsJsonObject("money").getAsJsonArray("orders").size() - 1).getAsJsonObject();
        assertEquals("13900000000", order.get("phone").getAsString());

        exchange(mall, 1);                                  // 50 points with 20 left
        assertTrue(waitFor(() -> "积分不足，还差30积分".equals(ShadowToast.getTextOfLatestToast()), 20000));
        assertEquals(20, testerScore());
        assertEquals("20", mall.integralsText.getText().toString());
    }

    @Test
    public void loggedOutMallShowsNoPointsAndSendsToLogin() {
        // No login here, so the mall loads its items but has no score to show.
        MainActivity main = startApp();
        tap(openMakeMoneyTab(main).layoutIntegralMall);
        IntegralMallListActivity mall = openNext(main);
        assertTrue(waitFor(() -> mall.adapter.items.size() == 3, 20000));
        assertEquals("未登录", mall.integralsText.getText().toString());
        // Tapping the row itself, not its Exchange word, is enough to be sent to login.
        clickRow(mall.recyclerView, 1);
        idle(200);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Only the class name is checked, by the substring "Login".
        assertTrue(shadowOf(mall).getNextStartedActivity().getComponent().getClassName().contains("Login"));
    }
}
