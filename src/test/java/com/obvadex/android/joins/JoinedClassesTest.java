/*
 * Starts the app under Robolectric and checks two behaviours. The float entrance dialog reloads
 * its entries on a login broadcast while it is open, and stops doing so once it is dismissed. A
 * dot of the BT channel's banner opens the game of the banner at the same index. Both tests read
 * or change the fake server's shared JSON under a lock on server.data(). The first test puts
 * "signinnav" back in a finally block, so later tests see the seed.
 */
package com.obvadex.android.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obvadex.android.R;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.fragment.ClassBTFragment;
import com.obvadex.android.ui.fragment.HomeMainFragment;
import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.BaseRecyclerAdapter;
import app.model.NavItem;
import app.pay.channel2.FileUtils;
import module.main.app.ui.dialog.FloatEntranceDialog;

/** Classes of the first commit joined where the code had a place for them. */
@Config(qualifiers = "w360dp-h1600dp")
public class JoinedClassesTest extends AppTestBase {

    /** BaseDialog: the panel's presenter lives from show to dismiss (a login reloads it only while open). */
    @Test
    public void floatPanelReloadsOnLoginWhileOpenAndNotOnceClosed() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.btn_float_entrance));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FloatEntranceDialog);
        List<String> entries = new ArrayList<>();
        JsonArray saved;
        // The fake server answers on other threads, so each read or change of its data holds this
        // lock.
        synchronized (server.data()) {
            saved = server.data().getAsJsonArray("signinnav");
            for (JsonElement e : saved) {
                entries.add(e.getAsJsonObject().get("name").getAsString());
            }
        }
        // Waits up to 12 s until the open dialog shows every name from the seed's "signinnav"
        // list.
        assertTrue(waitFor(() -> visibleTexts(dialog.getWindow().getDecorView()).containsAll(entries), 12000));
        List<String> fallback = Arrays.asList("签到", "充值");
        try {
            synchronized (server.data()) {
                // With an empty "signinnav" the test expects the dialog's fallback entries "签到"
                // and "充值" after the next login.
                server.data().add("signinnav", new JsonArray());
            }
            FileUtils.sendBroadcast(new Intent("com.obvadex.android.LOGIN_SUCCESS"));
            assertTrue(waitFor(() -> visibleTexts(dialog.getWindow().getDecorView()).containsAll(fallback), 12000));

            // After dismiss, the seed entries go back and another login broadcast follows. The
            // list must still hold the fallback, which proves a closed dialog no longer reloads.
            dialog.dismiss();
            synchronized (server.data()) {
                server.data().add("signinnav", saved);
            }
            FileUtils.sendBroadcast(new Intent("com.obvadex.android.LOGIN_SUCCESS"));
            idle(1500);
            assertEquals(fallback, names(((FloatEntranceDialog) dialog).listView.adapter));
        } finally {
            synchronized (server.data()) {
                server.data().add("signinnav", saved);
            }
        }
    }

    /**
     * Casts every adapter item to NavItem, so an item of another type ends the test with a
     * ClassCastException.
     */
    static List<String> names(BaseRecyclerAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            out.add(((NavItem) adapter.getItem(i)).name);
        }
        return out;
    }

    /** BannerDotClickListener: a dot of the BT channel's banner opens the banner it stands for. */
    @Test
    public void bannerDotOpensItsBanner() {
        MainActivity main = startApp();
        HomeMainFragment home = (HomeMainFragment) main.fragments.get(0);
        ClassBTFragment bt = (ClassBTFragment) home.getChildFragmentManager().getFragments().get(0);
        BannerLayout banner = bt.getView().findViewById(R.id.bannerlayout);
        // Two dots are expected: the indicator holds one child per banner in the seed.
        assertEquals(2, banner.indicatorContainer.getChildCount());
        // Drains the started-activity queue, so the next read returns only what the dot tap
        // starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forget the pages opened so far
        }
        tap(banner.indicatorContainer.getChildAt(1));
        idle(300);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Dot 1 must open banner 1's game, and the seed gives that game the id "1003".
        assertEquals(banner.bannerInfos.get(1).action.dataId, opened.getStringExtra("key_app_id"));
        assertEquals("1003", opened.getStringExtra("key_app_id"));
    }
}
