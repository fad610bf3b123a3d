/*
 * Runs each payment channel to its result through PayOrderActivity. Coin payments start from
 * FileUtils.startPay with a made-up game order; the other channels start from the charge page. The
 * server's open channel list, set by setPayChannels, decides which channel class the pay page
 * uses. Each payment follows the same steps: start the page, openPayPage, returnResult, then read
 * payResult or the result intent's extras. The stubs' next-answer setters and PayArea.markPaid
 * choose the outcome before the page finishes or resumes.
 */
package com.obvadex.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.ipaynow.plugin.api.IpaynowPlugin;
import com.obvadex.android.R;
import com.obvadex.android.common.pay.activity.PayOrderActivity;
import com.obvadex.android.ui.activity.ChargeActivity;
import com.obvadex.android.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import app.pay.channel.IpayNowChannel;
import app.pay.channel.WebPayChannel;
import app.pay.channel2.FileUtils;
import app.pay.model.PayOrder;
import app.session.UserSession;
import stubserver.PayArea;

/** I2: each pay channel runs to its result through the pay page. */
public class PayChannelTest extends PayTestBase {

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
     * money is in fen: 3000 fen is 30 coins, and appOrderId is built from the amount.
     */
    private static PayOrder gameOrder(int fen) {
        PayOrder order = new PayOrder();
        order.money = fen;
        order.appOrderId = "G-" + fen;
        order.serverId = "s1";
        order.roleId = "r1";
        order.roleName = "战神";
        order.ext = "";
        return order;
    }

    /** A game order paid with coins (cmd 203): the server deducts them; too few coins fail with its message. */
    @Test
    public void coinPaymentDeductsTheBalanceOnTheServer() {
        MainActivity main = startApp();
        loginTester();
        double before = user("10001").get("coin").getAsDouble();
        // startPay starts the pay page for a result; openPayPage then picks up that intent from
        // main.
        FileUtils.startPay(main, PayOrderActivity.PAY_TYPE_COIN, 1, gameOrder(3000));
        ActivityController<PayOrderActivity> pay = openPayPage(main);
        returnResult(main, pay);
        assertEquals(1, payResult(pay));
        assertEquals(before - 30, user("10001").get("coin").getAsDouble(), 0.001);
        // The deduction must show in both the server record and the app's session.
        assertEquals(before - 30, UserSession.userInfo.coin, 0.001);
        // The order id from the result intent must match exactly one server pay order.
        String orderId = shadowOf(pay.get()).getResultIntent().getStringExtra("pay_outorderid");
        assertEquals(1, server.data().getAsJsonArray("payorders").asList().stream()
                .filter(o -> o.getAsJsonObject().get("orderid").getAsString().equals(orderId)).count());

        // 1000000 fen needs 10000 coins, more than the balance, so the server refuses and nothing
        // more is deducted.
        FileUtils.startPay(main, PayOrderActivity.PAY_TYPE_COIN, 1, gameOrder(1000000));
        ActivityController<PayOrderActivity> second = openPayPage(main);
        returnResult(main, second);
        assertEquals(2, payResult(second));
        assertEquals("超币余额不足", shadowOf(second.get()).getResultIntent().getStringExtra("pay_msg"));
        assertEquals(before - 30, user("10001").get("coin").getAsDouble(), 0.001);
    }

    /** WeChat through iPayNow (paytype 3) and its WeChat plug-in (16): cancelled, failed and paid answers. */
    @Test
    public void ipayNowAndWechatPluginAnswers() {
        // Only paytype 3 is open; with no response code queued the payment comes back as result 3.
        setPayChannels(3);
        ChargeActivity charge = openCharge();
        tap(charge.findViewById(R.id.btn_pay));
        ActivityController<PayOrderActivity> pay = openPayPage(charge);
        returnResult(charge, pay);
        assertTrue(pay.get().payChannel instanceof IpayNowChannel);
        assertEquals(3, payResult(pay));

        // This code makes the plug-in fail: result 2 and a toast that begins with the failed
        // status.
        IpaynowPlugin.setNextRespCode("01");
        tap(charge.findViewById(R.id.btn_pay));
        pay = openPayPage(charge);
        returnResult(charge, pay);
        assertEquals(2, payResult(pay));
        assertTrue(lastToast(), lastToast().startsWith("交易状态:失败"));

        // The channel list changes on the server between payments without reopening the charge
        // page, and the next payment picks it up.
        setPayChannels(16);
        IpaynowPlugin.setNextRespCode("00");
        tap(charge.findViewById(R.id.btn_pay));
        pay = openPayPage(charge);
        returnResult(charge, pay);
        // The plug-in channel is compared by simple class name.
        assertEquals("WeiXinPluginPresenter", pay.get().payChannel.getClass().getSimpleName());
        assertEquals(1, payResult(pay));
    }

    /** Alipay's page in a WebView (paytype 12): when the page is shown again the order state decides. */
    @Test
    public void webPayPageAsksTheServerWhenItComesBack() {
        // Only paytype 12 is open, so the pay page shows the WebView channel.
        setPayChannels(12);
        ChargeActivity charge = openCharge();
        tap(charge.findViewById(R.id.btn_pay));
        ActivityController<PayOrderActivity> pay = openPayPage(charge);
        idle(1000);
        assertTrue(pay.get().payChannel instanceof WebPayChannel);
        // Leaving the page and coming back makes the channel ask the server; the order is unpaid,
        // so the result is 2.
        pay.pause().stop().restart().start().resume();
        returnResult(charge, pay);
        assertEquals(2, payResult(pay));
        assertEquals("订单未支付", lastToast());

        tap(charge.findViewById(R.id.btn_pay));
        ActivityController<PayOrderActivity> second = openPayPage(charge);
        idle(1000);
        // This time the order is marked paid while the page is away, so coming back gives result
        // 1.
        assertTrue(PayArea.markPaid(server, FileUtils.orderId));
        second.pause().stop().restart().start().resume();
        returnResult(charge, second);
        assertEquals(1, payResult(second));
    }
}
