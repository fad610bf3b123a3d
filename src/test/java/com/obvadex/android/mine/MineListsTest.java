/*
 * Tests of the mine tab's entries: playing games, subscriptions, my comments, my gifts,
 * favourites, the personal centre and the all-gifts list. Most tests log in, open the mine tab,
 * and use openEntry, which taps an entry view and returns the page started from the main activity.
 * itemsOf then waits for that page's adapter to fill. The helpers longPressRow, texts and
 * findGiftButton walk view trees to find rows by text or gift buttons by tag; CommentsTest also
 * uses texts. Two tests change the fake server's shared data: subscriptions add a reserved game,
 * and the gift claim puts back its deep-copied gifts and cards at the end.
 */
package com.obvadex.android.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonArray;
import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.testing.AppTestBase;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.MyCommentsActivity;
import com.obvadex.android.ui.activity.MyGiftListActivity;
import com.obvadex.android.ui.activity.PlayingGamesActivity;
import com.obvadex.android.ui.activity.SubscribeGamesActivity;
import com.obvadex.android.ui.fragment.HomeMineFragment;

import org.junit.Test;

import androidx.fragment.app.Fragment;

import com.obvadex.android.ui.activity.MyFavorActivity;
import com.obvadex.android.ui.activity.PersonalCenterActivity;

import app.base.BaseRecyclerAdapter;
import app.home.tabs.NewsListFragment;
import app.home.tabs.StrategyListFragment;
import app.model.Article;
import app.model.NewsArticle;
import app.navigation.PageNavigator;
import app.model.ActivityAction;
import app.model.GiftItem;
import com.google.gson.JsonObject;
import com.obvadex.android.ui.activity.AllGiftListActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.dialog.BaseInputDialog;
import app.model.AppInfo;
import app.model.CommentInfo;

/** The mine tab's own lists, each opened by its entry on the tab. */
public class MineListsTest extends AppTestBase {

    /**
     * The result type comes from the caller's assignment. openNext(main) returns the page the tap
     * started, so a wrong type fails only when the caller uses it as that type.
     */
    static <T extends Activity> T openEntry(HomeMineFragment mine, MainActivity main, int id) {
        tap(mine.getView().findViewById(id));
        return openNext(main);
    }

    static List<?> itemsOf(BaseListActivity<?, ?> list) {
        // The wait's result is ignored: on a timeout the current, possibly empty, items are
        // returned, and the caller's size assertion reports the failure.
        waitFor(() -> list.adapter.items != null && !list.adapter.items.isEmpty(), 16000);
        return list.adapter.items;
    }

    @Test
    public void playingGamesListsTheGamesTheUserPlays() {
        MainActivity main = startApp();
        MineTabTest.login();
        HomeMineFragment mine = MineTabTest.openMineTab(main);
        PlayingGamesActivity playing = openEntry(mine, main, R.id.layout_playing_game);
        List<?> items = itemsOf(playing);
        assertEquals(3, items.size());
        assertEquals("1001", ((AppInfo) items.get(0)).appId);
    }

    @Test
    public void subscribedGamesListAndCancelOnlyAReleasedOne() {
        JsonArray reserved = server.data().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("_reserved");
        synchronized (server.data()) {
            reserved.add("2001");
        }
        MainActivity main = startApp();
        MineTabTest.login();
        HomeMineFragment mine = MineTabTest.openMineTab(main);
        SubscribeGamesActivity subscribed = openEntry(mine, main, R.id.layout_game_subscribe);
        List<?> items = itemsOf(subscribed);
        // The two rows are games 1003 and 2001; removing the released one must leave only 1003.
        assertEquals(2, items.size());
        // The upcoming game (state 4) stays: a long press shows nothing.
        longPressRow(subscribed, "三国战魂");
        // A null latest dialog means no dialog was shown at all, so the long press on the upcoming
        // game did nothing.
        assertNull(ShadowDialog.getLatestDialog());
        // A released one (state 1) is removed after the confirm dialog.
        longPressRow(subscribed, "星海舰队");
        tap(((BaseInputDialog) ShadowDialog.getLatestDialog()).rightButton);
        assertTrue(waitFor(() -> subscribed.adapter.items.size() == 1, 16000));
        assertEquals("1003", ((AppInfo) subscribed.adapter.items.get(0)).appId);
        // The cancel removed "2001" from the server's reserved list and left "1003".
        assertEquals("[\"1003\"]", reserved.toString());
    }

    static void longPressRow(BaseListActivity<?, ?> list, String text) {
        // Measuring with spec 0 (unspecified) and laying out at 1080x1920 makes the RecyclerView
        // bind its rows; without a layout it may have no children to search.
        list.recyclerView.measure(0, 0);
        list.recyclerView.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            View row = list.recyclerView.getChildAt(i);
            // Only long-clickable rows count, and the text may sit on any TextView inside the row.
            if (row.isLongClickable() && texts(row).contains(text)) {
                row.performLongClick();
                idle(200);
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    /**
     * Collects depth first, a parent before its children, the text of every TextView. Unlike a
     * visible-only search, it also keeps hidden and empty texts.
     */
    static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view instanceof android.widget.TextView) {
            out.add(String.valueOf(((android.widget.TextView) view).getText()));
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void myCommentsListsTheUsersComments() {
        MainActivity main = startApp();
        MineTabTest.login();
        HomeMineFragment mine = MineTabTest.openMineTab(main);
        MyCommentsActivity comments = openEntry(mine, main, R.id.layout_my_comment);
        List<?> items = itemsOf(comments);
        assertEquals(1, items.size());
        assertEquals("c1", ((CommentInfo) items.get(0)).commentId);
        assertTrue(visibleTexts(comments).contains("打击感很好，开服活动给力"));
        // A comment row opens the comments of the game it was written on.
        tap(row(comments, "打击感很好，开服活动给力"));
        android.content.Intent game = org.robolectric.Shadows.shadowOf(comments).getNextStartedActivity();
        assertEquals("1001", game.getStringExtra("key_app_id"));
        // The extra must be 1: the default 0 returned for a missing key would fail this check.
        assertEquals(1, game.getIntExtra("key_tab_index", 0));
    }

    @Test
    public void myGiftsShowTheGiftsTheUserHolds() {
        MainActivity main = startApp();
        MineTabTest.login();
        HomeMineFragment mine = MineTabTest.openMineTab(main);
        MyGiftListActivity gifts = openEntry(mine, main, R.id.layout_my_gift_bag);
        List<?> items = itemsOf(gifts);
        assertEquals(1, items.size());
        AppInfo app = (AppInfo) items.get(0);
        assertEquals("1001", app.appId);
        // The gift card is read from the first gift of the only listed app.
        assertEquals("LCBY-0001-ABCD", app.gifts.get(0).card);
        // A claimed gift shows its code, and its button copies that code.
        assertTrue(waitFor(() -> viewWithText(gifts.getWindow().getDecorView(), "LCBY-0001-ABCD") != null, 12000));
        tap(viewWithText(gifts.getWindow().getDecorView(), "复制"));
        // The copy button writes to the system clipboard, and the first item of its primary clip
        // must hold the code.
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) gifts.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("LCBY-0001-ABCD", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void loggedOutEntriesOpenTheLogin() {
        MainActivity main = startApp();
        HomeMineFragment mine = MineTabTest.openMineTab(main);
        assertEquals("未登录", mine.mTvNickname.getText().toString());
        // Logged out, the entry starts a login page instead; the check goes by a class name
        // starting with "Login".
        Activity next = openEntry(mine, main, R.id.layout_playing_game);
        assertNotNull(next);
        assertTrue(next.getClass().getSimpleName().startsWith("Login"));
        assertFalse(next instanceof PlayingGamesActivity);
    }

    @Test
    public void favouritesShowStrategiesAndNewsTabs() {
        MainActivity main = startApp();
        MineTabTest.login();
        HomeMineFragment mine = MineTabTest.openMineTab(main);
        MyFavorActivity favor = openEntry(mine, main, R.id.layout_favor_strategy);
        StrategyListFragment strategies = null;
        NewsListFragment news = null;
        for (Fragment f : favor.getSupportFragmentManager().getFragments()) {
            strategies = f instanceof StrategyListFragment ? (StrategyListFragment) f : strategies;
            news = f instanceof NewsListFragment ? (NewsListFragment) f : news;
        }
        BaseRecyclerAdapter strategyList = strategies.dataLoader;
        BaseRecyclerAdapter newsList = news.dataLoader;
        // Both tabs load on their own, so the test waits for both: one strategy and two news
        // articles.
        assertTrue(waitFor(() -> strategyList.items.size() == 1 && newsList.items.size() == 2, 20000));
        assertEquals("s1", ((Article) strategyList.items.get(0)).id);
        assertEquals("a1", ((NewsArticle) newsList.items.get(0)).id);
    }

    @Test
    public void personalCentreShowsWealthOnlyToTheOwner() {
        MainActivity main = startApp();
        MineTabTest.login();
        // The navigator starts the page from the current activity, so openNext(main) picks it up.
        PageNavigator.openPersonalCenter("10001");
        PersonalCenterActivity own = openNext(main);
        assertTrue(waitFor(() -> "测试玩家".equals(own.mTvNickname.getText().toString()), 20000));
        assertEquals(View.VISIBLE, own.mLayoutWealth.getVisibility());
        // The owner's counts match the other tests' lists: three played games and one gift.
        assertEquals("3", own.mTvPlayingGameNum.getText().toString());
        assertEquals("1", own.mTvMyGiftBagNum.getText().toString());

        PageNavigator.openPersonalCenter("10002");
        PersonalCenterActivity other = openNext(own);
        assertTrue(waitFor(() -> "路人甲".equals(other.mTvNickname.getText().toString()), 20000));
        // For another user the wealth block is hidden, the played count is 0, and the comment
        // label reads "TA的点评".
        assertEquals(View.GONE, other.mLayoutWealth.getVisibility());
        assertEquals("0", other.mTvPlayingGameNum.getText().toString());
        assertEquals("TA的点评", other.mTvMyComment.getText().toString());
        // Their footprint opens their (empty) list of played games, with the "TA" tip.
        tap(other.findViewById(R.id.layout_playing_game));
        PlayingGamesActivity playing = openNext(other);
        assertTrue(waitFor(() -> visibleTexts(playing).contains("TA最近没有玩过游戏哦"), 20000));
        assertEquals(0, playing.adapter.items.size());
    }

    @Test
    public void allGiftsListThePlayedGamesFirstAndAGiftIsClaimed() {
        // Deep copies, so the claim's changes to gifts and cards can be undone at the end.
        JsonArray savedGifts = server.data().getAsJsonArray("gifts").deepCopy();
        JsonArray savedCards = server.data().getAsJsonArray("giftcards").deepCopy();
        MainActivity main = startApp();
        MineTabTest.login();
        ActivityAction allGifts = new ActivityAction();
        // Action id 601 makes handleJump open the all-gifts page, which openNext below returns.
        allGifts.actionId = 601;
        PageNavigator.handleJump(allGifts);
        AllGiftListActivity gifts = openNext(main);
        // Four apps are listed with played game 1001 first. Its first gift has state 2, already
        // claimed.
        assertTrue(waitFor(() -> gifts.adapter.items.size() == 4, 20000));
        assertEquals("1001", ((AppInfo) gifts.adapter.items.get(0)).appId);
        assertEquals("3002", ((AppInfo) gifts.adapter.items.get(1)).appId);
        assertEquals(2, ((AppInfo) gifts.adapter.items.get(0)).gifts.get(0).state);

        // Scrolls to row 1 so its gift button is bound before the search by tag.
        gifts.recyclerView.scrollToPosition(1);
        idle(300);
        View claim = findGiftButton(gifts.recyclerView, "g4");
        assertNotNull(claim);
        tap(claim);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null, 20000));
        String card = null;
        // Finds the card the server issued for gift g4 to user 10001; if there are several
        // matches, the last one wins.
        for (com.google.gson.JsonElement c : server.data().getAsJsonArray("giftcards")) {
            JsonObject o = c.getAsJsonObject();
            if ("g4".equals(o.get("_gid").getAsString()) && "10001".equals(o.get("_userid").getAsString())) {
                card = o.get("card").getAsString();
            }
        }
        assertNotNull(card);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // After the claim the row's first gift has state 2 and shows the same card the server
        // stored.
        assertEquals(2, ((AppInfo) gifts.adapter.items.get(1)).gifts.get(0).state);
        assertEquals(card, ((AppInfo) gifts.adapter.items.get(1)).gifts.get(0).card);
        synchronized (server.data()) {
            server.data().add("gifts", savedGifts);
            server.data().add("giftcards", savedCards);
        }
    }

    /**
     * Depth first, checking a view before its children, returns the first view tagged with a
     * GiftItem of that id. Visibility is not checked.
     */
    static View findGiftButton(View view, String giftId) {
        if (view.getTag() instanceof GiftItem && giftId.equals(((GiftItem) view.getTag()).giftId)) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findGiftButton(((android.view.ViewGroup) view).getChildAt(i), giftId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
