package com.obvadex.android.money;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.fragment.HomeMakeMoneyFragment;

import org.junit.After;
import org.junit.Before;

import app.community.LoginRequest;
import ui.widget.listeners.recycler.LoadAdapter;
import app.session.UserSession;

/** Start, login and the make-money tab, as a user reaches them; the seeded tester's server state. */
abstract class MoneyTestBase extends AppTestBase {

    private String savedScore;
    private com.google.gson.JsonElement savedSignTotal;

    /** The tester's points and sign-in total are seen by other areas too: put them back after each test. */
    @Before
    public void saveTester() {
        synchronized (server.data()) {
            savedScore = tester().get("score").getAsString();
            savedSignTotal = tester().get("_signtotal");
        }
    }

    @After
    public void restoreTester() {
        synchronized (server.data()) {
            tester().addProperty("score", savedScore);
            if (savedSignTotal != null) {
                tester().add("_signtotal", savedSignTotal);
            }
        }
    }

    /** Logs in as the seeded tester through the app's own token login (cmd 103). */
    static void login() {
        new LoginRequest(null).login("tester", "seed-token-10001", "10001");
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
    }

    static HomeMakeMoneyFragment openMakeMoneyTab(MainActivity main) {
        tap(main.findViewById(R.id.view_tab3));
        idle(1000);
        HomeMakeMoneyFragment tab = (HomeMakeMoneyFragment) main.fragments.get(3);
        assertTrue(waitFor(() -> tab.dataLoader != null && tab.dataLoader.items.size() > 0, 20000));
        return tab;
    }

    /** The tester's record on the server. */
    static JsonObject tester() {
        for (com.google.gson.JsonElement e : server.data().getAsJsonArray("users")) {
            if ("10001".equals(e.getAsJsonObject().get("userid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no tester");
    }

    static int testerScore() {
        synchronized (server.data()) {
            return Integer.parseInt(tester().get("score").getAsString());
        }
    }

    /** The tester's make-money account on the server (tasks, signed days, cards...). */
    static JsonObject account() {
        return server.data().getAsJsonObject("money").getAsJsonObject("accounts").getAsJsonObject("10001");
    }

    /** The tester's task states on the server (the server makes the map on first use). */
    static JsonObject tasks() {
        JsonObject account = account();
        if (!account.has("tasks")) {
            account.add("tasks", new JsonObject());
        }
        return account.getAsJsonObject("tasks");
    }

    /** Taps the row view of a list item as a finger does, the list first scrolled to it. */
    static void clickRow(RecyclerView list, int position) {
        View target = rowItem(list, position);
        tap(target);
        idle(300);
    }

    /** The view with the id inside row position of the list, the list scrolled to that row. */
    static <T extends View> T rowView(RecyclerView list, int position, int id) {
        return rowItem(list, position).findViewById(id);
    }

    /** The row view of a list item, scrolled into the list as a user would scroll to it. */
    static View rowItem(RecyclerView list, int position) {
        int at = top(list) + position;
        list.scrollToPosition(at);
        idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
        if (holder == null) {
            throw new AssertionError("no row " + position + " in " + list);
        }
        return holder.itemView;
    }

    /** Rows above the data items (the list's header) in the app's loading adapter. */
    static int top(RecyclerView list) {
        return list.getAdapter() instanceof LoadAdapter ? ((LoadAdapter) list.getAdapter()).getTopCount() : 0;
    }
}
