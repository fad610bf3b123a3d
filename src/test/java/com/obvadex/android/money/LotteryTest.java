/*
 * Tests the points lottery and the carve-up event page, both reached from rows of the make-money
 * tab through MoneyTestBase helpers. Each test seeds the tester's score, draws, task state or
 * cards in the server data before the app starts. It then drives the page and checks both the
 * views and the server's records: the points log after a draw, the draw count after a share, and
 * the score after card exchanges. Draws, shares and reloads finish asynchronously, so the checks
 * poll the page or the server.
 */
package com.obvadex.android.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.CarveUpOneHundredMillionActivity;
import com.obvadex.android.ui.activity.LotteryActivity;
import com.obvadex.android.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog.MessageDialog;
import app.dialog.ShareDialog;

/** G10 the points lottery (the server draws), G11 the carve-up event: draws from a share task, cards, exchange. */
public class LotteryTest extends MoneyTestBase {

    /**
     * Seeds the score as a string before startApp, opens row 3 of the make-money tab, and waits
     * until the page shows that score. The cost shown is 20, so openLottery(100) leaves enough for
     * a draw while openLottery(19) is one point short.
     */
    static LotteryActivity openLottery(int score) {
        synchronized (server.data()) {
            tester().addProperty("score", String.valueOf(score));
        }
        MainActivity main = startApp();
        login();
        clickRow(openMakeMoneyTab(main).recyclerView, 3);   // 积分抽奖 -> jump 103
        LotteryActivity lottery = openNext(main);
        assertTrue(waitFor(() -> String.valueOf(score).equals(lottery.mTvScore.getText().toString()), 20000));
        assertEquals("20", lottery.mTvUseIntegral.getText().toString());
        return lottery;
    }

    /**
     * Adds up the counts of every card id in an account; with cards {"1":1,"2":1,"3":1} it returns
     * 3.
     */
    static int cards(JsonObject account) {
        int n = 0;
        for (String id : account.getAsJsonObject("cards").keySet()) {
            n += account.getAsJsonObject("cards").get(id).getAsInt();
        }
        return n;
    }

    @Test
    public void lotteryDrawSpendsTheCostAndShowsTheServersPrize() {
        LotteryActivity lottery = openLottery(100);
        assertTrue(lottery.mLotteryPanel.startView.isEnabled());
        tap(lottery.mLotteryPanel.startView);
        // Up to 60 seconds are allowed for the result dialog that ends a draw.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
                && ShadowDialog.getLatestDialog().isShowing(), 60000));
        int score = testerScore();
        // The page must show whatever score the server holds once the draw is done.
        assertEquals(String.valueOf(score), lottery.mTvScore.getText().toString());
        int paid = 0;
        for (com.google.gson.JsonElement e : account().getAsJsonArray("log")) {
            if ("积分抽奖".equals(e.getAsJsonObject().get("title").getAsString())) {
                // The loop keeps the last 积分抽奖 entry in the log, and its score is the charge for
                // the draw, which must be -20.
                paid = e.getAsJsonObject().get("score").getAsInt();
            }
        }
        assertEquals(-20, paid);
    }

    @Test
    public void lotteryIsDisabledBelowTheCost() {
        LotteryActivity lottery = openLottery(19);
        // A score of 19 is below the cost of 20, so the start button stays disabled.
        assertFalse(lottery.mLotteryPanel.startView.isEnabled());
    }

    @Test
    public void carveUpDrawsComeFromTheShareTaskAndCardsExchangeForPoints() {
        // Starts with no draws, share task 51 not done and one each of three cards. The first
        // start is then refused, and exactly one full set is available to exchange.
        synchronized (server.data()) {
            JsonObject account = account();
            account.addProperty("draws", 0);
            tasks().addProperty("51", 0);
            JsonObject cards = new JsonObject();
            cards.addProperty("1", 1);
            cards.addProperty("2", 1);
            cards.addProperty("3", 1);
            account.add("cards", cards);
        }
        MainActivity main = startApp();
        login();
        clickRow(openMakeMoneyTab(main).recyclerView, 4);   // 瓜分活动 -> jump 802
        // The started intent is launched by hand with an ActivityController so the page can be
        // paused and resumed later.
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<CarveUpOneHundredMillionActivity> controller =
                Robolectric.buildActivity(CarveUpOneHundredMillionActivity.class, next).setup();
        CarveUpOneHundredMillionActivity carve = controller.get();
        assertTrue(waitFor(() -> "可抽奖次数：0".equals(carve.mTvNum.getText().toString()), 20000));
        tap(carve.mLotteryPanel.startView);
        idle(200);
        assertEquals("请先获取抽奖次数", ShadowToast.getTextOfLatestToast());

        clickRow(carve.mRecyclerView, 0);                   // 分享活动: share sheet, the share earns 2 draws
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof ShareDialog);
        clickRow(((ShareDialog) share).recyclerView, 2);    // QQ
        assertTrue(waitFor(() -> account().get("draws").getAsInt() == 2, 20000));
        // Pausing and resuming makes the page reload, which brings the new count of 2 into the
        // label.
        controller.pause().resume();
        assertTrue(waitFor(() -> "可抽奖次数：2".equals(carve.mTvNum.getText().toString()), 20000));

        int cardsBefore = cards(account());
        tap(carve.mLotteryPanel.startView);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog
                && ShadowDialog.getLatestDialog().isShowing(), 60000));
        // One draw is spent; the test requires only that the card total does not fall.
        assertEquals(1, account().get("draws").getAsInt());
        assertTrue(cards(account()) >= cardsBefore);
        ShadowDialog.getLatestDialog().dismiss();          // closing the result reloads the page
        assertTrue(waitFor(() -> "可抽奖次数：1".equals(carve.mTvNum.getText().toString()), 20000));

        int before = testerScore();
        EditText num = rowView(carve.mRecyclerViewAwardOptions, 0, R.id.et_num);
        num.setText("1");                                   // one full set of 瓜/分/积 for 100 points
        tap(rowView(carve.mRecyclerViewAwardOptions, 0, R.id.btn_exchange));
        // Each exchange is confirmed through the right button of the MessageDialog it opens.
        tap(((MessageDialog) ShadowDialog.getLatestDialog()).rightButton);
        // One set made of one card of each kind is worth 100 points.
        assertTrue(waitFor(() -> testerScore() == before + 100, 20000));

        num = rowView(carve.mRecyclerViewAwardOptions, 0, R.id.et_num);
        num.setText("9");                                   // more sets than cards: refused
        tap(rowView(carve.mRecyclerViewAwardOptions, 0, R.id.btn_exchange));
        tap(((MessageDialog) ShadowDialog.getLatestDialog()).rightButton);
        assertTrue(waitFor(() -> "卡片不足，集齐后再来兑换吧".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // The refused exchange leaves the score where the first exchange put it.
        assertEquals(before + 100, testerScore());
    }
}
