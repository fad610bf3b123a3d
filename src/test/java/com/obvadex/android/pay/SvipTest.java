/*
 * Tests buying SVIP through the SVIP page against the stub server, with payment made in the
 * browser. openSvip logs the tester in and reaches the SVIP page from the fourth bottom tab. Each
 * test then taps pay and opens the pay page. Coming back from the browser is played by pausing and
 * resuming that page. Whether the order is paid depends only on whether the test marks it paid in
 * the stub server before the resume. The result code, the toast and the server-side user record
 * are then checked.
 */
package com.obvadex.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.common.pay.activity.PayOrderActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.SvipActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.pay.channel2.FileUtils;
import stubserver.PayArea;

/** G12: SVIP plans from the server (cmd 810), bought by WeChat in the browser. */
public class SvipTest extends PayTestBase {

    /**
     * Shared setup for both tests. The idle calls give the tab and the plan list time to load
     * before any tap, so callers get a page whose plans are already shown.
     */
    private SvipActivity openSvip() {
        MainActivity main = startApp();
        loginTester();
        tap(main.findViewById(R.id.view_tab4));
        idle(1000);
        tap(main.findViewById(R.id.layout_svip));
        SvipActivity svip = openNext(main);
        idle(1500);
        return svip;
    }

    @Test
    public void quarterPlanPaidMakesTheUserSvip() {
        SvipActivity svip = openSvip();
        List<String> texts = visibleTexts(svip);
        assertTrue(texts.toString(), texts.contains("您还不是SVIP") && texts.contains("SVIP月卡") && texts.contains("SVIP季卡")
                && texts.contains("专属礼包"));
        tap(((android.view.View) findText(svip.getWindow().getDecorView(), "SVIP季卡").getParent()));
        // Tapping the row's parent selects the plan; the quarter card sits at adapter position 1,
        // after the month card.
        assertEquals(1, svip.optionAdapter.selectedPosition);
        idle(300);

        tap(svip.findViewById(R.id.btn_pay));
        ActivityController<PayOrderActivity> pay = openPayPage(svip);
        idle(1000);
        // WeChat is open as paytype 202: the pay page goes to the browser and asks the server on return.
        Intent browser = org.robolectric.Shadows.shadowOf(pay.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser URL must end with the order id the app recorded in FileUtils, and that same
        // id is the one marked paid next.
        assertTrue(browser.getDataString().endsWith("orderid=" + FileUtils.orderId));
        // markPaid must succeed before the resume below, so that the check made on return finds a
        // paid order.
        assertTrue(PayArea.markPaid(server, FileUtils.orderId));
        pay.pause().resume();
        returnResult(svip, pay);
        // Here 1 is a successful payment; the unpaid test below expects 2.
        assertEquals(1, payResult(pay));

        Dialog dialog = latestDialog();
        assertTrue(waitFor(() -> dialog.findViewById(R.id.layout_pay_result).isShown(), 24000));
        JsonObject user = user("10001");
        assertTrue(user.get("isSvip").getAsBoolean());
        // Expiry is stored in seconds, and integer division truncates, so an expiry just under 90
        // days ahead, e.g. 7775990 seconds, gives 89.
        long days = (Long.parseLong(user.get("svip_expire_time").getAsString()) - System.currentTimeMillis() / 1000) / 86400;
        assertEquals(89, days);
        idle(1500);
        // The page shows the expiry as yyyy.MM.dd in local time, so the seconds value is
        // multiplied by 1000 for the formatter.
        assertNotNull(findText(svip.getWindow().getDecorView(), "日期：" + new java.text.SimpleDateFormat("yyyy.MM.dd")
                .format(Long.parseLong(user.get("svip_expire_time").getAsString()) * 1000)));
    }

    /** A browser payment left unpaid comes back as failed with the server's message; nothing changes. */
    @Test
    public void unpaidBrowserPaymentFails() {
        SvipActivity svip = openSvip();
        tap(svip.findViewById(R.id.btn_pay));
        ActivityController<PayOrderActivity> pay = openPayPage(svip);
        idle(1000);
        // No markPaid before this resume: the order stays unpaid, so the return reports failure.
        pay.pause().resume();
        returnResult(svip, pay);
        assertEquals(2, payResult(pay));
        assertEquals("订单未支付", lastToast());
        // The user record on the server is left without SVIP.
        assertTrue(!user("10001").get("isSvip").getAsBoolean());
    }
}
