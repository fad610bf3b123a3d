/*
 * Shared steps for the rebate, charge and pay tests against a stub server that lives for the whole
 * run. Before each test the users, pay orders, pay channels and rebate applications arrays are
 * deep-copied; after it they are refilled in place from those copies. The helpers log the tester
 * in, read users, set the open pay channels, find shown text (scrolling lists when needed), and
 * collect dialog text. A pay page is handled by calling openPayPage right after the tap that
 * starts it, then returnResult, then payResult.
 */
package com.obvadex.android.pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvadex.android.common.pay.activity.PayOrderActivity;
import com.obvadex.android.testing.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.community.LoginRequest;
import app.session.UserSession;

/**
 * Rebate, charge and pay tests: log in through the app's token login, find rows and buttons on
 * screen, hand a pay page's result back, and put the server's pay and rebate state back afterwards
 * (the stub server lives for the whole run).
 */
public abstract class PayTestBase extends AppTestBase {

    /**
     * Each key must name an array in the server data, or the save and restore steps fail.
     */
    private static final String[] KEPT = {"rebateapplies", "payorders", "paychannels", "users"};
    /**
     * Copies are kept in the same order as KEPT, which the restore loop relies on.
     */
    private final List<JsonElement> saved = new ArrayList<>();

    @Before
    public void saveServerState() {
        JsonObject data = server.data();
        synchronized (data) {
            for (String key : KEPT) {
                // A deep copy, so edits made during the test cannot reach the saved state.
                saved.add(data.get(key).deepCopy());
            }
        }
    }

    @After
    public void restoreServerState() {
        JsonObject data = server.data();
        synchronized (data) {
            for (int i = 0; i < KEPT.length; i++) {
                // The arrays are cleared and refilled in place rather than replaced, so the server
                // keeps the same JsonArray objects.
                data.get(KEPT[i]).getAsJsonArray().asList().clear();
                data.get(KEPT[i]).getAsJsonArray().addAll(saved.get(i).getAsJsonArray());
            }
        }
    }

    /** The stub user tester (10001) logged in with its saved token (cmd 103). */
    protected static void loginTester() {
        new LoginRequest(null).login("tester", "seed-token-10001", "10001");
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
    }

    /**
     * Returns null when no user has the id, so a caller that goes on to call get throws
     * NullPointerException.
     */
    protected static JsonObject user(String userId) {
        for (JsonElement e : server.data().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Replaces the whole channel list; each given type is added with state 1, and no arguments
     * leaves none open.
     */
    protected static void setPayChannels(int... openTypes) {
        JsonObject data = server.data();
        synchronized (data) {
            data.getAsJsonArray("paychannels").asList().clear();
            for (int type : openTypes) {
                JsonObject c = new JsonObject();
                c.addProperty("paytype", type);
                c.addProperty("state", 1);
                data.getAsJsonArray("paychannels").add(c);
            }
        }
    }

    /** The shown TextView with exactly this text under the view, scrolling lists to find it. */
    protected static View findText(View root, String text) {
        // Searches the views shown now first, then scrolls each visible list through every adapter
        // position until the text appears.
        View found = find(root, text);
        if (found == null && root instanceof ViewGroup) {
            for (RecyclerView list : lists(root, new ArrayList<>())) {
                // Stops as soon as a match is found; a list with no adapter is skipped.
                for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount() && found == null; i++) {
                    list.scrollToPosition(i);
                    idle(100);
                    found = find(root, text);
                }
            }
        }
        return found;
    }

    /**
     * Depth-first search that skips any view not VISIBLE, along with all its children, and matches
     * the whole text exactly.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Collects visible RecyclerViews anywhere in the tree, including lists nested inside other
     * lists.
     */
    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView && v.getVisibility() == View.VISIBLE) {
            out.add((RecyclerView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Clicks the view with the id in the same list row as the text. */
    protected static void clickInRow(Activity activity, String text, int id) {
        // Assumes the text's direct parent is the row; text that is not found throws
        // NullPointerException on the next step.
        View title = findText(activity.getWindow().getDecorView(), text);
        tap(((View) title.getParent()).findViewById(id));
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static List<String> dialogTexts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        for (String t : visibleTextsOf(dialog.getWindow().getDecorView())) {
            texts.add(t);
        }
        return texts;
    }

    /**
     * Collects non-empty texts in depth-first order, skipping subtrees that are not visible.
     */
    private static List<String> visibleTextsOf(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(visibleTextsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The pay page the activity started for its result (request code 16), created as the system would. */
    protected static ActivityController<PayOrderActivity> openPayPage(Activity from) {
        // Takes the next intent started for a result from the activity; if none was started, this
        // throws NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertTrue(intent.getComponent().getClassName().endsWith("PayOrderActivity"));
        // setup runs the page through create, start and resume with that intent.
        return Robolectric.buildActivity(PayOrderActivity.class, intent).setup();
    }

    /** Waits until the pay page has finished, then hands its result to the page that opened it. */
    protected static void returnResult(Activity from, ActivityController<PayOrderActivity> pay) {
        // Waits up to 32 s for the page to finish before reading its result.
        assertTrue(waitFor(() -> pay.get().isFinishing(), 32000));
        Intent started = pay.getIntent();
        // Delivers the result to the opener's onActivityResult, matched by the intent that started
        // the page.
        shadowOf(from).receiveResult(started, shadowOf(pay.get()).getResultCode(), shadowOf(pay.get()).getResultIntent());
        // The pause lets the opener's result handling run.
        idle(300);
    }

    protected static int payResult(ActivityController<PayOrderActivity> pay) {
        // Gives -1 when the result intent has no pay_result extra.
        return shadowOf(pay.get()).getResultIntent().getIntExtra("pay_result", -1);
    }
}
