package com.obvadex.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.ActivityAndStrategyActivity;
import com.obvadex.android.ui.activity.GameWebActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.StrategyDetailActivity;

import org.junit.Test;

import java.time.LocalDate;

import app.model.ActivityAction;

/** C12: the activities-and-strategies hub from the BT channel's strategy entrance. */
public class HubTest extends DetailTestBase {

    @Test
    public void strategyEntranceOpensTheHubWithActivitiesAndAllStrategies() {
        MainActivity main = startApp();
        assertTrue(waitFor(() -> main.findViewById(R.id.iv_entrance2) != null, 20000));
        drain(main);
        tap(main.findViewById(R.id.iv_entrance2));
        ActivityAndStrategyActivity hub = openNext(main);
        assertNotNull(hub);
        // tab 0, 90601: a "99" row shows its title, the others their day
        assertTrue(visibleTexts(hub).toString(), waitFor(() -> textShown(hub, "星海舰队 充值返利加倍"), 20000));
        assertTrue(textShown(hub, LocalDate.now().minusDays(1).toString()));

        tap(find(hub, v -> v.getTag(v.getId()) instanceof ActivityAction
                && "开服七天乐".equals(((ActivityAction) v.getTag(v.getId())).title)));
        GameWebActivity web = openNext(hub);
        assertEquals(server.baseUrl() + "/html/event_1001.html", shadowOf(web.mWebView).getLastLoadedUrl());

        // tab 1: the strategies of every game
        tap((View) viewWithText(hub.mLayoutTab, "攻略").getParent());
        assertEquals(1, hub.mViewPager.getCurrentItem());
        assertTrue(waitFor(() -> row(hub, "星海舰队 阵容推荐") != null, 20000));
        // the list is longer than the screen: the user swipes it up to see the rest
        swipeUp((View) row(hub, "星海舰队 阵容推荐").getParent());
        assertTrue(textShown(hub, "龙城霸业 攻城战打法"));
        tap(row(hub, "星海舰队 阵容推荐"));
        StrategyDetailActivity strategy = openNext(hub);
        assertEquals("s3", strategy.strategyId);
    }
}
