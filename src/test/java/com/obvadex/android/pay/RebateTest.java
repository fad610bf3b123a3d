package com.obvadex.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.ApplyDetailActivity;
import com.obvadex.android.ui.activity.ApplyRebateActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.RebateHistoryActivity;

import org.junit.Test;

import java.util.List;

import app.community.LoginRequest;
import app.home.tabs.RebateTipsFragment;
import app.dialog.MessageDialog;
import app.navigation.PageNavigator;
import app.session.UserSession;

public class RebateTest extends PayTestBase {

    private static JsonArray applications() {
        return server.data().getAsJsonArray("rebateapplies");
    }

    private static JsonObject lastApplication() {
        return applications().get(applications().size() - 1).getAsJsonObject();
    }

    /** G1: the rebate tab lists the orders, the same-day orders of a game are merged on request and applied for. */
    @Test
    public void rebateTabMergesSameDayOrdersIntoOneApplication() {
        MainActivity main = startApp();
        loginTester();
        tap(main.findViewById(R.id.view_tab2));
        idle(2000);
        List<String> texts = visibleTexts(main);
        assertTrue(texts.toString(), texts.contains("同一天同一游戏可合并申请"));
        assertTrue(texts.toString(), texts.contains("《龙城霸业》充值30元"));
        // The second tab: the rebate FAQ (cmd 806, optype 1).
        assertTrue(texts.toString(), texts.contains("返利到账时间"));

        clickInRow(main, "《龙城霸业》充值30元", R.id.btn_apply);
        idle(1000);
        MessageDialog ask = (MessageDialog) latestDialog();
        assertTrue(ask.message, ask.message.contains("《龙城霸业》中有多笔可申请的返利"));
        tap(ask.rightButton);
        ApplyRebateActivity apply = openNext(main);
        assertTrue(visibleTexts(apply).contains("充值金额：98"));
        ((EditText) apply.findViewById(R.id.et_remark)).setText("合并两笔");
        tap(apply.findViewById(R.id.btn_submit));
        assertTrue(waitFor(apply::isFinishing, 20000));

        JsonObject a = lastApplication();
        assertEquals("[\"R1001B\",\"R1001A\"]", a.get("_orders").toString());
        assertEquals(9800, a.get("money").getAsInt());
        assertEquals("合并两笔", a.get("remark").getAsString());
        // The list reloads on APPLY_REBATE_SUCCESS: the merged orders are gone.
        idle(1500);
        assertNull(findText(main.getWindow().getDecorView(), "《龙城霸业》充值30元"));
        assertNotNull(findText(main.getWindow().getDecorView(), "《仙域奇缘》充值10元"));
    }

    /** G1: more pages of orders leave the newest pay time seen as it was, so the rebate dot stays off. */
    @Test
    public void loadingMoreOrdersKeepsTheNewestPayTimeSeen() {
        JsonArray orders = server.data().getAsJsonArray("rebateorders");
        synchronized (server.data()) {
            for (int i = 0; i < 12; i++) {
                JsonObject old = orders.get(0).getAsJsonObject().deepCopy();
                old.addProperty("orderid", "OLD" + i);
                old.addProperty("_day", -10 - i);
                orders.add(old);
            }
        }
        MainActivity main = startApp();
        loginTester();
        tap(main.findViewById(R.id.view_tab2));
        idle(3000);
        assertNull(RebateTipsFragment.firstRebateId);    // page 1's newest pay time is saved and handed on
        RebateTipsFragment list = null;
        for (androidx.fragment.app.Fragment f : main.currentFragment.getChildFragmentManager().getFragments()) {
            list = f instanceof RebateTipsFragment ? (RebateTipsFragment) f : list;
        }
        RebateTipsFragment rebates = list;
        int firstPage = rebates.dataLoader.getItemCount();
        rebates.recyclerView.scrollToPosition(rebates.recyclerView.getAdapter().getItemCount() - 1);
        assertTrue(waitFor(() -> rebates.dataLoader.getItemCount() > firstPage, 20000));
        assertNull(RebateTipsFragment.firstRebateId);
    }

    /** Declining the merge applies for the one order; its server and role are asked for when the order needs them. */
    @Test
    public void declinedMergeAppliesForOneOrderAndNeedsServerAndRole() {
        MainActivity main = startApp();
        user("10001").addProperty("nickname", "100%玩家");    // shown in the merge question as it is
        loginTester();
        tap(main.findViewById(R.id.view_tab2));
        idle(2000);
        clickInRow(main, "《龙城霸业》充值30元", R.id.btn_apply);
        idle(1000);
        assertTrue(((MessageDialog) latestDialog()).message.contains("100%玩家"));
        tap(((MessageDialog) latestDialog()).leftButton);
        ApplyRebateActivity apply = openNext(main);
        assertTrue(visibleTexts(apply).contains("充值金额：30"));
        int before = applications().size();

        ((EditText) apply.findViewById(R.id.et_server_name)).setText("");
        tap(apply.findViewById(R.id.btn_submit));
        idle(500);
        assertEquals("请输入区服名称", lastToast());
        ((EditText) apply.findViewById(R.id.et_server_name)).setText("S2");
        ((EditText) apply.findViewById(R.id.et_role)).setText("");
        ((EditText) apply.findViewById(R.id.et_role_name)).setText("");
        tap(apply.findViewById(R.id.btn_submit));
        idle(500);
        assertEquals("请输入角色信息", lastToast());
        assertEquals(before, applications().size());

        ((EditText) apply.findViewById(R.id.et_role_name)).setText("新角色");
        tap(apply.findViewById(R.id.btn_submit));
        assertTrue(waitFor(apply::isFinishing, 20000));
        assertEquals("[\"R1001B\"]", lastApplication().get("_orders").toString());
        assertEquals("S2", lastApplication().get("servername").getAsString());
        // The other order of that day is still claimable.
        idle(1500);
        assertNotNull(findText(main.getWindow().getDecorView(), "《龙城霸业》充值68元"));

        // Applied for meanwhile elsewhere: the server refuses and its message is shown.
        synchronized (server.data()) {
            JsonObject other = lastApplication().deepCopy();
            other.add("_orders", new com.google.gson.Gson().toJsonTree(new String[] {"R1001A"}));
            applications().add(other);
        }
        clickInRow(main, "《龙城霸业》充值68元", R.id.btn_apply);
        idle(1000);
        assertEquals("该订单不可申请返利", lastToast());
    }

    /** An order alone on its day opens the form at once; when it was the last one the list says there is none. */
    @Test
    public void lastOrderAppliedLeavesTheEmptyList() {
        MainActivity main = startApp();
        new LoginRequest(null).login("player2", "abc123");
        assertTrue(waitFor(UserSession::isLoggedIn, 20000));
        tap(main.findViewById(R.id.view_tab2));
        idle(2000);
        clickInRow(main, "《星海舰队》充值6元", R.id.btn_apply);
        idle(1000);
        ApplyRebateActivity apply = openNext(main);
        assertNotNull(apply);
        // needrole 0: no server or role needed.
        tap(apply.findViewById(R.id.btn_submit));
        assertTrue(waitFor(apply::isFinishing, 20000));
        assertEquals("[\"R2001A\"]", lastApplication().get("_orders").toString());
        idle(1500);
        assertNotNull(findText(main.getWindow().getDecorView(), "暂无可申请的返利"));
    }

    /** G2: the history from the rebate tab's title icon, and an application's detail. */
    @Test
    public void historyListsApplicationsAndOpensTheirDetail() {
        MainActivity main = startApp();
        loginTester();
        tap(main.findViewById(R.id.view_tab2));
        idle(1500);
        tap(main.findViewById(R.id.iv_title_apply_record));
        RebateHistoryActivity history = openNext(main);
        idle(1500);
        List<String> texts = visibleTexts(history);
        assertTrue(texts.toString(), texts.contains("神剑传说") && texts.contains("剑来") && texts.contains("100"));
        assertTrue(texts.toString(), texts.contains("返利一般在1个工作日内发放到游戏内"));

        tap(((android.view.View) findText(history.getWindow().getDecorView(), "神剑传说").getParent()));
        ApplyDetailActivity detail = openNext(history);
        texts = visibleTexts(detail);
        assertTrue(texts.toString(), texts.contains("区服：双线1服") && texts.contains("角色ID：r3002") && texts.contains("充值金额：100"));
    }

    /** Logged out: the rebate tab asks to log in and leads to the login page; the history page closes. */
    @Test
    public void loggedOutRebatePagesAskForLogin() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.view_tab2));
        idle(1500);
        MessageDialog ask = (MessageDialog) latestDialog();
        assertEquals("登录后才可查看可申请的返利，是否登录？", ask.message);
        tap(ask.rightButton);
        Activity login = openNext(main);
        assertTrue(login.getClass().getSimpleName(), login.getClass().getSimpleName().startsWith("Login"));

        PageNavigator.openRebateHistory();
        Activity history = openNext(login);
        assertTrue(history instanceof RebateHistoryActivity);
        assertTrue(history.isFinishing());
        assertFalse(UserSession.isLoggedIn());
    }

    /** The stand-alone rebate page (jump 502, the game detail's rebate button) holds the same tabs. */
    @Test
    public void rebatePageFromJumpShowsTheOrders() {
        MainActivity main = startApp();
        loginTester();
        app.model.ActivityAction action = new app.model.ActivityAction();
        action.actionId = 502;
        PageNavigator.handleJump(action);
        Activity rebate = openNext(main);
        assertTrue(rebate instanceof com.obvadex.android.ui.activity.RebateActivity);
        idle(2000);
        assertNotNull(findText(rebate.getWindow().getDecorView(), "《龙城霸业》充值30元"));
        tap(rebate.findViewById(R.id.iv_title_apply_record));
        assertTrue(openNext(rebate) instanceof RebateHistoryActivity);
    }
}
