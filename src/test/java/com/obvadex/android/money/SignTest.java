/*
 * Covers daily sign-in and the one-key make-up sign-in, reached from the make-money tab. resetSign
 * rewrites the tester's signed days as epoch-day numbers relative to today, along with the number
 * of make-up chances; signed reads one day back. openSign must run after resetSign because the
 * sign page loads its state when it opens. Each test taps through the sign page and the make-up
 * page, then checks both the screens and the server's signed list and score.
 */
package com.obvadex.android.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.ReSignActivity;
import com.obvadex.android.ui.activity.SignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** G6: daily sign-in from the make-money tab, and the one-key make-up sign-in. */
public class SignTest extends MoneyTestBase {

    /** Signed days (offsets from today) and make-up chances of the tester on the server. */
    static void resetSign(int chances, int... offsets) {
        // The old signed list is replaced, not merged, so only the given offsets count as signed.
        synchronized (server.data()) {
            JsonArray days = new JsonArray();
            for (int offset : offsets) {
                // An offset of -1 stores yesterday's epoch day, for example today minus one.
                days.add(LocalDate.now().toEpochDay() + offset);
            }
            account().add("signed", days);
            account().addProperty("resign", chances);
        }
    }

    static boolean signed(int offset) {
        synchronized (server.data()) {
            // Compares against a JsonPrimitive built from the same long arithmetic that resetSign
            // stores.
            return account().getAsJsonArray("signed").contains(new JsonPrimitive(LocalDate.now().toEpochDay() + offset));
        }
    }

    static SignActivity openSign() {
        MainActivity main = startApp();
        login();
        clickRow(openMakeMoneyTab(main).recyclerView, 0);   // 每日签到 -> jump 309
        SignActivity sign = openNext(main);
        // The week is split across two rows: four days in the first and three in the second.
        assertTrue(waitFor(() -> sign.firstRowAdapter.items.size() == 4 && sign.secondRowAdapter.items.size() == 3, 20000));
        return sign;
    }

    @Test
    public void signTodayThenMakeUpTheMissedDay() {
        // Yesterday and three days ago are signed and one chance is left, so once today is signed,
        // two days ago is the only gap.
        resetSign(1, -3, -1);
        SignActivity sign = openSign();
        // the first row's four days stand side by side
        idle(200);
        assertEquals(4, sign.mRecyclerView1.getChildCount());
        // Each day must start where the previous one ends, on the same top edge: one horizontal
        // row.
        for (int i = 1; i < 4; i++) {
            View day = sign.mRecyclerView1.getChildAt(i);
            assertEquals(sign.mRecyclerView1.getChildAt(i - 1).getRight(), day.getLeft());
            assertEquals(0, day.getTop());
        }
        assertEquals(View.VISIBLE, sign.mTvComplementSigned.getVisibility());
        assertEquals("+6", sign.mTvSignScore.getText().toString());
        int before = testerScore();

        tap(sign.mTvSign);
        assertTrue(waitFor(() -> signed(0), 20000));
        // Today's sign-in is worth 6 points, first on the server and then on the page.
        assertTrue(waitFor(() -> sign.mTvIntegralNums.getText().toString().equals(String.valueOf(before + 6)), 12000));
        assertEquals(before + 6, testerScore());
        assertEquals("签到成功，获得6积分", ShadowToast.getTextOfLatestToast());
        // Yesterday plus today makes two days in a row.
        assertEquals("已连续签到2天", sign.mTvContinuedSignState.getText().toString());
        tap(sign.mTvSign);                         // a second tap is refused on the spot
        idle(200);
        assertEquals("您今天已签到，请勿重复签到", ShadowToast.getTextOfLatestToast());

        tap(sign.mTvComplementSigned);
        ReSignActivity resign = openNext(sign);
        assertTrue(waitFor(() -> resign.mTvMissedSignNum.getText().toString().equals("共漏签1次"), 20000));
        assertEquals("您有1次补签机会", resign.mTvResignNum.getText().toString());
        tap(resign.mTvOneKeyResign);
        assertTrue(waitFor(() -> resign.mTvMissedSignNum.getText().toString().equals("共漏签0次"), 20000));
        assertTrue(signed(-2));
        assertEquals("您有0次补签机会", resign.mTvResignNum.getText().toString());
        // 6 for today and 6 for the made-up day give before + 12.
        assertEquals(before + 12, testerScore());
        // the sign page hears of the make-up and reloads: nothing left to make up
        assertTrue(waitFor(() -> sign.mTvComplementSigned.getVisibility() == View.GONE, 20000));
    }

    @Test
    public void makeUpStopsWhenTheChancesRunOut() {
        // Only yesterday is signed, so two and three days ago are both missed, and one chance
        // covers one of them.
        resetSign(1, -1);
        SignActivity sign = openSign();
        tap(sign.mTvComplementSigned);
        ReSignActivity resign = openNext(sign);
        assertTrue(waitFor(() -> resign.mTvMissedSignNum.getText().toString().equals("共漏签2次"), 20000));
        tap(resign.mTvOneKeyResign);             // one chance: the oldest missed day only
        assertTrue(waitFor(() -> resign.mTvMissedSignNum.getText().toString().equals("共漏签1次"), 20000));
        // The single chance goes to the oldest missed day.
        assertTrue(signed(-3) && !signed(-2));
        int before = testerScore();
        tap(resign.mTvOneKeyResign);
        assertTrue(waitFor(() -> "补签机会已用完".equals(ShadowToast.getTextOfLatestToast()), 20000));
        // The refused make-up neither changes the score nor signs the day.
        assertEquals(before, testerScore());
        assertTrue(!signed(-2));
    }
}
