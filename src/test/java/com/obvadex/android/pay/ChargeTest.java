/*
 * Tests the coin charge page reached from the fourth main tab. openCharge starts the app, logs the
 * tester in and opens the page. A payment starts PayOrderActivity for a result: openPayPage builds
 * that page from the started intent, returnResult waits for it to finish and hands its result
 * back, and payResult reads the outcome code. PayTask.setNextResultStatus sets what the Alipay SDK
 * reports next, and PayArea.markPaid sets the server order to paid. Whether markPaid runs decides
 * if the server's result query succeeds or fails.
 */
package com.obvadex.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.obvadex.android.R;
import com.obvadex.android.common.pay.activity.PayOrderActivity;
import com.obvadex.android.ui.activity.ChargeActivity;
import com.obvadex.android.ui.activity.ChargeHistoryActivity;
import com.obvadex.android.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.pay.channel2.FileUtils;
import stubserver.PayArea;

public class ChargeTest extends PayTestBase {

    /**
     * The idles give the tab switch and the page's loading time to settle.
     */
    private ChargeActivity openCharge() {
        MainActivity main = startApp();
        loginTester();
        tap(main.findViewById(R.id.view_tab4));
        idle(1000);
        tap(main.findViewById(R.id.btn_charge));
        ChargeActivity charge = openNext(main);
        idle(1000);
        return charge;
    }

    /**
     * Casts the found view; an id that is not a TextView throws ClassCastException.
     */
    private static String text(ChargeActivity charge, int id) {
        return ((TextView) charge.findViewById(id)).getText().toString();
    }

    /** G3: 100 coins by Alipay, paid; the result dialog confirms it and the balance and history show it. */
    @Test
    public void paidChargeCreditsCoinsAndShowsInHistory() {
        ChargeActivity charge = openCharge();
        assertEquals("tester", text(charge, R.id.tv_username));
        // The balance is read from the server before paying so the credit can be checked as a
        // difference.
        double coinBefore = user("10001").get("coin").getAsDouble();
        tap(charge.findViewById(R.id.layout_alipay));
        idle(1000);
        tap(charge.findViewById(R.id.layout_100));
        idle(1000);
        assertEquals("100.00超币", text(charge, R.id.tv_reulst_coin_num));

        // This status makes the next payment come back as result 1 in this test.
        PayTask.setNextResultStatus("9000");
        tap(charge.findViewById(R.id.btn_pay));
        ActivityController<PayOrderActivity> pay = openPayPage(charge);
        assertTrue(waitFor(() -> pay.get().isFinishing(), 32000));
        assertEquals(1, payResult(pay));
        // The server order is marked paid before the result goes back, so the charge page's result
        // query finds it paid.
        assertTrue(PayArea.markPaid(server, FileUtils.orderId));
        returnResult(charge, pay);

        Dialog dialog = latestDialog();
        assertTrue(waitFor(() -> dialog.findViewById(R.id.layout_pay_result).isShown(), 24000));
        // 100 coins plus the 5 % bonus of the 100-yuan tier, from the server's 117 reply.
        assertEquals(coinBefore + 105, user("10001").get("coin").getAsDouble(), 0.001);
        // The page shows the balance as a whole number, hence the int cast.
        assertEquals(String.valueOf((int) (coinBefore + 105)), text(charge, R.id.tv_coin));
        tap(dialog.findViewById(R.id.iv_close));

        tap(charge.findViewById(R.id.iv_title_charge_history));
        ChargeHistoryActivity history = openNext(charge);
        idle(1500);
        List<String> texts = visibleTexts(history);
        // The list of texts is the failure message, so a miss shows what the history page did
        // show.
        assertTrue(texts.toString(), texts.contains(FileUtils.orderId) && texts.contains("100") && texts.contains("105超币"));
    }

    /** A channel that reports paid while the server's order is unpaid: the dialog shows the server's answer. */
    @Test
    public void unpaidOrderFailsTheResultQuery() {
        ChargeActivity charge = openCharge();
        tap(charge.findViewById(R.id.layout_alipay));
        // The SDK reports paid but markPaid is never called, so the server still holds the order
        // as unpaid.
        PayTask.setNextResultStatus("9000");
        tap(charge.findViewById(R.id.btn_pay));
        ActivityController<PayOrderActivity> pay = openPayPage(charge);
        returnResult(charge, pay);

        Dialog dialog = latestDialog();
        assertTrue(waitFor(() -> dialog.findViewById(R.id.layout_query_failed).isShown(), 24000));
        assertEquals("订单未支付", ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString());
        assertTrue(dialog.findViewById(R.id.btn_contact_service).isShown());
        // The server order with the last order id keeps state 0.
        assertEquals(0, server.data().getAsJsonArray("payorders").asList().stream()
                .filter(o -> o.getAsJsonObject().get("orderid").getAsString().equals(FileUtils.orderId))
                .findFirst().get().getAsJsonObject().get("state").getAsInt());
    }

    /** The pay button's checks: no amount, the WeChat limit, no open channel; Alipay's cancel is reported. */
    @Test
    public void payButtonRulesAndCancelledPayment() {
        ChargeActivity charge = openCharge();
        // With the custom amount chosen and left empty, paying asks for an amount.
        tap(charge.findViewById(R.id.layout_custom));
        tap(charge.findViewById(R.id.btn_pay));
        idle(300);
        assertEquals("请输入充值金额", lastToast());

        // WeChat (open as 202) allows at most 3000 per payment.
        tap(charge.findViewById(R.id.layout_wechat));
        tap(charge.findViewById(R.id.layout_custom));
        ((EditText) charge.findViewById(R.id.et_rmb_custom)).setText("3500");
        // 3500 over WeChat is above its 3000 single-payment limit.
        tap(charge.findViewById(R.id.btn_pay));
        idle(300);
        assertEquals("微信支付单笔限额3000，请使用支付宝充值", lastToast());
        ((EditText) charge.findViewById(R.id.et_rmb_custom)).setText("99999999999");
        // An eleven-digit amount is refused as invalid rather than checked against the limit.
        tap(charge.findViewById(R.id.btn_pay));
        idle(300);
        assertEquals("请输入正确的充值金额", lastToast());
        ((EditText) charge.findViewById(R.id.et_rmb_custom)).setText("3500");

        // Switching to Alipay lets 3500 through; no result status is queued in this test, and the
        // page returns 3 with a cancel toast.
        tap(charge.findViewById(R.id.layout_alipay));
        tap(charge.findViewById(R.id.btn_pay));
        ActivityController<PayOrderActivity> pay = openPayPage(charge);
        returnResult(charge, pay);
        assertEquals(3, payResult(pay));
        assertEquals("已取消支付", lastToast());
    }

    /** With no channel open at login both are greyed out and paying says so. */
    @Test
    public void noOpenChannelCannotPay() {
        // With no arguments the server's channel list is emptied before login, so no channel is
        // open.
        setPayChannels();
        ChargeActivity charge = openCharge();
        tap(charge.findViewById(R.id.layout_alipay));
        idle(300);
        assertEquals("支付宝支付暂未开通，请使用微信支付", lastToast());
        tap(charge.findViewById(R.id.btn_pay));
        idle(300);
        assertEquals("暂无可用的支付方式", lastToast());
    }
}
