/*
 * UI tests for the wallet pages reached from the mine tab, using MineTabTest to log in and open
 * the tab and MineListsTest.openEntry to follow an entry. The coupon test finds the three coupon
 * tabs by type and waits for their lists. It then gives coupon cp1 away through the transfer
 * dialog, checks the owner stored in the server data after each try, and restores that owner at
 * the end. The VIP test waits for the grade text and checks the texts shown with it.
 */
package com.obvadex.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.CouponActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.VipActivity;
import com.obvadex.android.ui.fragment.HomeMineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.dialog.TransferCouponDialog;
import app.home.tabs.CouponFragment;
import app.model.CouponInfo;

/** Coupons (three tabs, giving one away) and the VIP page, opened from the mine tab. */
public class WalletTest extends AppTestBase {

    /**
     * Scans the activity's fragments for the CouponFragment of the given type, with 0, 1 and 2
     * used below as usable, used and expired. A missing type fails the test with an
     * AssertionError.
     */
    static CouponFragment tab(CouponActivity coupons, int type) {
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponFragment && ((CouponFragment) f).type == type) {
                return (CouponFragment) f;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Finds a coupon in the server's coupons array by its coupon id and returns that same
     * JsonObject, so an edit to it changes the server data; returns null when no entry matches.
     */
    static JsonObject coupon(String id) {
        for (com.google.gson.JsonElement c : server.data().getAsJsonArray("coupons")) {
            if (id.equals(c.getAsJsonObject().get("coupon").getAsString())) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void couponsListByStateAndOneIsGivenToAnotherUser() {
        MainActivity main = startApp();
        MineTabTest.login();
        HomeMineFragment mine = MineTabTest.openMineTab(main);
        CouponActivity coupons = MineListsTest.openEntry(mine, main, R.id.layout_coupon);
        CouponFragment usable = tab(coupons, 0);
        CouponFragment used = tab(coupons, 1);
        CouponFragment expired = tab(coupons, 2);
        // The seeded data puts two coupons in the usable tab and one in the used tab, and the
        // expired tab is checked only after those have loaded.
        assertTrue(waitFor(() -> usable.dataLoader.items.size() == 2 && used.dataLoader.items.size() == 1, 20000));
        assertEquals(0, expired.dataLoader.items.size());

        // Give: an empty name keeps the dialog open; a stranger's name is refused; a real one works.
        // The rows are as the activity's window lays them out (a list laid out by hand at another
        // size puts the buttons where no touch on the screen lands).
        List<View> buttons = new ArrayList<>();
        collectGiveButtons(usable.recyclerView, buttons);
        View give = null;
        for (View b : buttons) {
            // Each give button's tag is the CouponInfo of its row, so the button for cp1 is picked
            // by that coupon id.
            if ("cp1".equals(((CouponInfo) b.getTag()).coupon)) {
                give = b;
            }
        }
        tap(give);
        TransferCouponDialog dialog = (TransferCouponDialog) ShadowDialog.getLatestDialog();
        tap(dialog.rightButton);
        // A short idle lets the toast post before it is read.
        idle(200);
        assertEquals("请输入对方用户名", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.usernameInput.setText("nobody");
        tap(dialog.rightButton);
        assertTrue(waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 16000));
        // After the refused name, cp1 still belongs to user 10001 in the server data.
        assertEquals("10001", coupon("cp1").get("_userid").getAsString());

        tap(give);
        TransferCouponDialog again = (TransferCouponDialog) ShadowDialog.getLatestDialog();
        again.usernameInput.setText("player2");
        tap(again.rightButton);
        // Once cp1 moves to player2, the usable tab reloads with only cp2 and the server records
        // owner 10002.
        assertTrue(waitFor(() -> usable.dataLoader.items.size() == 1, 20000));
        assertEquals("cp2", ((CouponInfo) usable.dataLoader.items.get(0)).coupon);
        assertEquals("10002", coupon("cp1").get("_userid").getAsString());
        synchronized (server.data()) {
            // Setting the owner back to 10001 restores the seed for other tests that share the
            // server data.
            coupon("cp1").addProperty("_userid", "10001");
        }
    }

    /**
     * Depth-first walk that collects every btn_give view whose own visibility is VISIBLE; the
     * visibility of its parents is not checked.
     */
    static void collectGiveButtons(View view, List<View> out) {
        if (view.getId() == R.id.btn_give && view.getVisibility() == View.VISIBLE) {
            out.add(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectGiveButtons(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void vipPageShowsTheGradeText() {
        MainActivity main = startApp();
        MineTabTest.login();
        HomeMineFragment mine = MineTabTest.openMineTab(main);
        VipActivity vip = MineListsTest.openEntry(mine, main, R.id.layout_vip_grade);
        // The level title is polled until the grade loads, and the other two texts are then read
        // once.
        assertTrue(waitFor(() -> vip.levelTitle.getText().toString().contains("当前 VIP1"), 20000));
        assertEquals("VIP专属客服", vip.qqTitle.getText().toString());
        assertTrue(vip.level.getText().toString().contains("VIP2 累计充值100元"));
    }
}
