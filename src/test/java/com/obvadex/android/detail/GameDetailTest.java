package com.obvadex.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.model.GiftItem;

/** C6: the game detail page from a home list item; gifts, reserve, tabs. */
public class GameDetailTest extends DetailTestBase {

    static View giftButton(GameDetailActivity a, String giftId) {
        return find(a, v -> v.getTag() instanceof GiftItem && giftId.equals(((GiftItem) v.getTag()).giftId));
    }

    static int labelColor(GameDetailActivity a, String label) {
        View view = find(a, v -> v.getId() == R.id.tv_label && label.equals(((TextView) v).getText().toString()));
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void homeItemOpensDetailAndTheUserClaimsAGift() {
        login();
        GameDetailActivity detail = openFromHome("龙城霸业");
        assertTrue(waitFor(() -> textShown(detail, "攻城礼包"), 20000));
        // header, 福利 tab with gifts and activities; the tab counts from 90304 / 90302
        assertTrue(textShown(detail, "已有 17333人 玩过此游戏"));
        assertTrue(textShown(detail, "开服七天乐，登录送神装"));
        // each activity's label keeps its own colour
        assertEquals(0xFFFF7A00, labelColor(detail, "活动"));
        assertEquals(0xFF1E88E5, labelColor(detail, "公告"));
        assertTrue(waitFor(() -> textShown(detail, "评价(2)") && textShown(detail, "攻略(2)"), 20000));
        // the download button shows the not-downloaded state with the package size
        assertEquals(3, detail.mBigMagicBtn.buttonState);
        assertEquals("256.0KB)", detail.mBigMagicBtn.getText().toString());

        // the gift list is under the header: the user swipes the header away first
        scrollHeaderAway(detail.mStickynavlayout);
        tap(giftButton(detail, "g6"));
        assertTrue(waitFor(() -> dialogText().contains("礼包码：G6-9001-"), 20000));
        JsonObject gift = stored("gifts", "id", "g6");
        assertEquals(49, gift.get("leftnumber").getAsInt());
        assertTrue(waitFor(() -> giftButton(detail, "g6") != null
                && ((GiftItem) giftButton(detail, "g6").getTag()).state == 2, 12000));
    }

    @Test
    public void commentsTabNewestFirstAndEmptyTabsOfAnotherGame() {
        GameDetailActivity detail = openFromHome("龙城霸业");
        // the tabs are under the header: the user swipes the header away first
        scrollHeaderAway(detail.mStickynavlayout);
        tap(detail.mIdStickynavlayoutIndicator.getChildAt(1));
        assertTrue(waitFor(() -> textShown(detail, "福利不错，就是有点肝"), 20000));
        assertTrue(textShown(detail, "打击感很好，开服活动给力"));
        // newest first; a reply is not a row of its own
        assertTrue(visibleTexts(detail).indexOf("福利不错，就是有点肝") < visibleTexts(detail).indexOf("打击感很好，开服活动给力"));
        assertFalse(textShown(detail, "同感"));

        Intent intent = new Intent(detail, GameDetailActivity.class).putExtra("key_app_id", "1002");
        GameDetailActivity other = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> other.gameInfo != null, 20000));
        idle(1000);
        assertTrue(textShown(other, "评价") && textShown(other, "攻略"));
        assertFalse(textShown(other, "攻略(") || textShown(other, "评价("));
        // 仙域奇缘's only gift is a type 3 note: its button opens the service centre
        assertTrue(waitFor(() -> giftButton(other, "g5") != null, 12000));
    }

    @Test
    public void reserveAnUpcomingGameThenCancel() {
        login();
        GameDetailActivity detail = openFromHome("三国战魂");
        assertTrue(waitFor(() -> detail.gameInfo != null, 20000));
        JsonObject user = stored("users", "userid", "9001");

        assertEquals(10, detail.mBigMagicBtn.buttonState);
        // no bound phone: asked to bind one first, nothing is sent
        app.session.UserSession.userInfo.phone = "";
        tap(detail.mBigMagicBtn);
        assertTrue(waitFor(() -> dialogText().contains("当前账号未绑定手机号，请绑定后再预约游戏"), 12000));
        assertFalse(listHas(user, "_reserved", "1003"));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        app.session.UserSession.userInfo.phone = "13800009001";

        tap(detail.mBigMagicBtn);
        assertTrue(waitFor(() -> dialogText().contains("预约成功，三国战魂预计在"), 20000));
        assertTrue(listHas(user, "_reserved", "1003"));
        assertEquals(1, detail.gameInfo.warmupState);

        tap(detail.mBigMagicBtn);
        assertTrue(waitFor(() -> "已取消预约".equals(toast()), 20000));
        assertFalse(listHas(user, "_reserved", "1003"));
    }

    @Test
    public void giftRulesAndLoadFailure() {
        GameDetailActivity detail = openFromHome("龙城霸业");
        assertTrue(waitFor(() -> giftButton(detail, "g2") != null, 20000));
        // none left: the button is off; logged out: a tap opens the login page
        assertFalse(giftButton(detail, "g2").isEnabled());
        // the gift list is under the header: the user swipes the header away first
        scrollHeaderAway(detail.mStickynavlayout);
        tap(giftButton(detail, "g6"));
        idle(300);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginByPhoneActivity.class.getName(), next.getComponent().getClassName());

        // taken meanwhile: the server's answer is shown
        login();
        synchronized (server.data()) {
            stored("gifts", "id", "g4").addProperty("leftnumber", 0);
        }
        GiftItem g4 = new GiftItem();
        g4.giftId = "g4";
        g4.state = 1;
        detail.gameFragment.giftAdapter.items.add(g4);
        detail.gameFragment.giftAdapter.notifyDataSetChanged();
        assertTrue(waitFor(() -> giftButton(detail, "g4") != null, 12000));
        tap(giftButton(detail, "g4"));
        assertTrue(waitFor(() -> "礼包已领完".equals(toast()), 20000));

        // an id the server does not know: the retry view
        Intent intent = new Intent(detail, GameDetailActivity.class).putExtra("key_app_id", "404");
        GameDetailActivity missing = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        assertTrue(waitFor(() -> textShown(missing, "加载失败，请点击屏幕重试"), 20000));
        assertFalse(missing.mLayoutBottom.getVisibility() == View.VISIBLE);
    }
}
