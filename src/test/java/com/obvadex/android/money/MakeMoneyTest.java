/*
 * Tests the make-money tab and the daily task list it opens. They check the tab's entries and
 * points label against the server, and they follow share task 21 from not done through recorded
 * and claimed, including one claim the server refuses. They also check that a logged-out user is
 * sent to log in. The task list is built by hand from the started intent so that pause and resume
 * can make it reload.
 */
package com.obvadex.android.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.MakeMoneyTaskListActivity;
import com.obvadex.android.ui.fragment.HomeMakeMoneyFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.ShareDialog;
import app.model.TaskInfo;
import app.model.RuleTaskItem;

/** G4 the make-money tab, G5 the task lists, I1 a share task through the share sheet. */
public class MakeMoneyTest extends MoneyTestBase {

    @Test
    public void makeMoneyTabShowsTheEntrancesWithTheServersCountsAndMyPoints() {
        MainActivity main = startApp();
        login();
        HomeMakeMoneyFragment tab = openMakeMoneyTab(main);
        // The points label is polled until it matches the server's score, and the six entries are
        // then read; entry 1 is the daily tasks, with a state text such as 已完成1/2.
        assertTrue(waitFor(() -> tab.tvMyIntegral.getText().toString().equals("我的积分：" + testerScore()), 20000));
        assertEquals(6, tab.dataLoader.items.size());
        TaskInfo daily = (TaskInfo) tab.dataLoader.items.get(1);
        assertEquals("日常任务", daily.taskTitle);
        assertTrue(daily.stateDesc, daily.stateDesc.matches("已完成\\d/2"));
        assertTrue(tab.tvIntegralTips.getText().toString().matches("今日已赚\\d+积分"));
    }

    @Test
    public void shareTaskIsRecordedThenItsPointsAreClaimedFromTheTaskList() {
        synchronized (server.data()) {
            // Task 21 is reset to 0 so the share task starts not done.
            tasks().addProperty("21", 0);
        }
        MainActivity main = startApp();
        login();
        HomeMakeMoneyFragment tab = openMakeMoneyTab(main);
        clickRow(tab.recyclerView, 1);                     // 日常任务 -> jump 310
        Intent next = shadowOf(main).getNextStartedActivity();
        // The daily entry starts the task list with type 2.
        assertEquals(2, next.getIntExtra("INTENT_KEY_TYPE", 0));
        ActivityController<MakeMoneyTaskListActivity> controller =
                Robolectric.buildActivity(MakeMoneyTaskListActivity.class, next).setup();
        MakeMoneyTaskListActivity tasks = controller.get();
        assertTrue(waitFor(() -> tasks.adapter.items.size() == 2, 20000));
        RuleTaskItem share = (RuleTaskItem) tasks.adapter.items.get(0);
        // The share task comes first in the list and has state 0 before any share.
        assertEquals(0, share.taskState);

        clickRow(tasks.recyclerView, 0);                   // the share task opens the share sheet
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        clickRow(((ShareDialog) dialog).recyclerView, 0);  // WeChat: the stand-in completes the share
        assertTrue(waitFor(() -> tasks().has("21"), 20000));
        // After the share the server holds 1 for task 21, which the list shows as ready to claim.
        assertEquals(1, tasks().get("21").getAsInt());

        controller.pause().resume();                       // back from the share: the list reloads
        // After the reload the row's state is 1 and its button reads 领取.
        assertTrue(waitFor(() -> ((RuleTaskItem) tasks.adapter.items.get(0)).taskState == 1, 24000));
        int before = testerScore();
        TextView operate = rowView(tasks.recyclerView, 0, R.id.tv_operate);
        assertEquals("领取", operate.getText().toString());
        // A claim the server refuses: no points, and no loading dialog stays up.
        synchronized (server.data()) {
            // With task 21 set to 2 on the server, this claim is refused, and the wait then
            // requires a dialog that has closed.
            tasks().addProperty("21", 2);
        }
        tap(operate);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing(), 20000));
        assertEquals(before, testerScore());
        synchronized (server.data()) {
            // Set back to 1, the task can be claimed again, and the claim pays 10 points.
            tasks().addProperty("21", 1);
        }
        tap(operate);
        assertTrue(waitFor(() -> testerScore() == before + 10, 20000));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The task list's own label shows only the number, without the tab's 我的积分 prefix.
        assertTrue(waitFor(() -> tasks.tvMyIntegral.getText().toString().equals(String.valueOf(before + 10)), 12000));
        assertEquals("领取成功，获得10积分", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((RuleTaskItem) tasks.adapter.items.get(0)).taskState);

        // The row view is fetched again so the text comes from the row as it is after the claim.
        operate = rowView(tasks.recyclerView, 0, R.id.tv_operate);
        assertEquals("已完成", operate.getText().toString());
    }

    @Test
    public void loggedOutTabAsksToLogInInsteadOfOpeningAnEntrance() {
        MainActivity main = startApp();
        HomeMakeMoneyFragment tab = openMakeMoneyTab(main);
        // Without a login the label reads 未登录, and tapping an entrance shows a toast and starts a
        // login activity instead of opening the entrance.
        assertTrue(waitFor(() -> tab.tvMyIntegral.getText().toString().equals("我的积分：未登录"), 12000));
        clickRow(tab.recyclerView, 1);
        idle(200);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().contains("Login"));
    }
}
