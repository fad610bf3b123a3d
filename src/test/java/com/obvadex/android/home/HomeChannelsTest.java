/*
 * Tests of the home tab and its five channels: BT, H5, official, 3C and tools. The tests cover
 * switching channels, the search hint and the extras passed to the search screens, and each
 * channel's lists compared with the test server's seeded data. They also check the activities that
 * items, banners and entries start. tapBanner finds the banner page currently on screen, taps it
 * and returns the banner it stands for, so the test can match that banner's id against the started
 * intent. The hot-words test replaces the server's list with an empty one and puts a deep copy
 * back in a finally block.
 */
package com.obvadex.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.fragment.ClassBTFragment;
import com.obvadex.android.ui.fragment.HomeMainFragment;
import com.obvadex.android.ui.widgets.bannerlayout.BannerLayout;
import com.obvadex.android.ui.widgets.stickynavlayout.StickyNavLayout;

import org.junit.Test;

import ui.banner.listeners.BannerPageClickListener;

import java.util.Arrays;

import app.base.BaseRecyclerAdapter;
import app.home.tabs.H5TabFragment;
import app.home.tabs.OfficialTabFragment;
import app.home.tabs.ThreeCHomeFragment;
import app.home.tabs.ToolTabFragment;
import app.model.ActivityBanner;
import app.model.NewsArticle;
import app.model.UserInfo;
import app.session.UserSession;

/** B1–B6: the home tab, its five channels, and where their items lead. */
public class HomeChannelsTest extends HomeTestBase {

    /** Taps the page of the banner that is shown (it plays on by itself); returns the banner it stands for. */
    static ActivityBanner tapBanner(BannerLayout banner) {
        // Child order in the pager need not follow page order, so the page whose left edge lies
        // closest to scrollX is the one on screen: with scrollX 720 and children at 0, 720 and
        // 1440, the child at 720 is picked.
        ViewPager pager = BannerLayout.getViewPager(banner);
        View page = pager.getChildAt(0);
        for (int i = 1; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (Math.abs(child.getLeft() - pager.getScrollX()) < Math.abs(page.getLeft() - pager.getScrollX())) {
                page = child;
            }
        }
        // The listener is read before the tap so its position belongs to the page actually tapped,
        // even if the banner moves on afterwards.
        BannerPageClickListener listener = (BannerPageClickListener) shadowOf(page).getOnClickListener();
        drainStarted();
        tap(page);
        idle(300);
        // bannerInfos is indexed by the listener's position, giving the banner behind the tapped
        // page.
        return banner.bannerInfos.get(listener.position);
    }

    @Test
    public void homePageSwitchesChannelsAndOpensSearchAndService() {
        MainActivity main = startApp();
        HomeMainFragment home = home(main);
        View page = home.getView();
        // search hint of the BT channel from the server's hot words (90120, typeid 1)
        assertEquals("龙城霸业", home.mTvSearchTip.getText().toString());
        assertTrue(texts(page).containsAll(Arrays.asList("BT", "H5", "官方", "3C", "神器")));

        tap(page, "3C");
        // The 3C channel is pager item 3 and selects mTvOption4.
        assertEquals(3, home.mViewPager.getCurrentItem());
        assertTrue(home.mTvOption4.isSelected());
        assertEquals("千元机横评", home.mTvSearchTip.getText().toString());
        drainStarted();
        tap(page.findViewById(R.id.layout_search));
        Intent search = lastStarted();
        assertEquals("Search3cActivity", target(search));
        // The 3C search gets type id 4 and the channel's hint as its keyword.
        assertEquals(4, search.getIntExtra("KEY_TYPE_ID", 0));
        assertEquals("千元机横评", search.getStringExtra("KEY_KEYWORD"));

        tap(page, "H5");
        assertEquals(1, home.mViewPager.getCurrentItem());
        tap(page.findViewById(R.id.layout_search));
        search = lastStarted();
        assertEquals("SearchAppActivity", target(search));
        // The H5 channel, item 1, passes type id 3 and its own hint.
        assertEquals(3, search.getIntExtra("KEY_TYPE_ID", 0));
        assertEquals("砖块消消乐", search.getStringExtra("KEY_KEYWORD"));

        tap(page, "客服");
        assertEquals("ServiceCenterActivity", target(lastStarted()));
    }

    @Test
    public void withoutHotWordsTheSearchHintFallsBack() {
        JsonArray saved;
        synchronized (server.data()) {
            // A deep copy keeps the seeded words intact after the array is replaced, so the
            // finally block can restore them for later tests.
            saved = server.data().getAsJsonArray("hotwords").deepCopy();
            server.data().add("hotwords", new JsonArray());
        }
        try {
            MainActivity main = startApp();
            HomeMainFragment home = home(main);
            assertEquals("是兄弟就一起\"传奇\"", home.mTvSearchTip.getText().toString());
            tap(home.getView(), "神器");
            assertEquals("撩妹神器", home.mTvSearchTip.getText().toString());
            drainStarted();
            tap(home.getView().findViewById(R.id.layout_search));
            // A fallback hint is only shown, not passed on as the search keyword.
            assertEquals("", lastStarted().getStringExtra("KEY_KEYWORD"));
        } finally {
            synchronized (server.data()) {
                server.data().add("hotwords", saved);
            }
        }
    }

    @Test
    public void btChannelShowsBannerHotAppsAndItsThreeLists() {
        MainActivity main = startApp();
        ClassBTFragment bt = channel(main, 0);
        View page = bt.getView();
        BannerLayout banner = page.findViewById(R.id.bannerlayout);
        assertEquals(2, banner.bannerInfos.size());
        RecyclerView fire = page.findViewById(R.id.recycler_view_fire_apps);
        assertEquals(Arrays.asList("龙城霸业", "仙域奇缘", "三国战魂"), appNames((BaseRecyclerAdapter) fire.getAdapter()));
        // hot (90104), new in class 8 (90206), upcoming (90103)
        assertEquals(Arrays.asList("龙城霸业", "仙域奇缘", "三国战魂"), appNames(bt.hotFragment.dataLoader));
        assertEquals(Arrays.asList("三国战魂", "龙城霸业"), appNames(bt.newFragment.dataLoader));
        assertEquals(Arrays.asList("三国战魂", "龙城霸业", "仙域奇缘"), appNames(bt.newGameOrderFragment.dataLoader));
        // The hot list is the one shown first.
        assertFalse(bt.hotFragment.isHidden());

        // the "new" tab's red dot (module 22222 from 10602) goes once the tab is opened
        View dot = page.findViewById(R.id.view_red_dot_new_grounding);
        assertEquals(View.VISIBLE, dot.getVisibility());
        tap(bt.mBtnNewGrounding);
        idle(300);
        // Opening the new tab hides the dot and swaps the hot list for the new list.
        assertEquals(View.GONE, dot.getVisibility());
        assertTrue(bt.hotFragment.isHidden());
        assertFalse(bt.newFragment.isHidden());
        drainStarted();
        tap(bt.newFragment.getView(), "三国战魂");
        Intent detail = lastStarted();
        assertEquals("GameDetailActivity", target(detail));
        assertEquals("1003", detail.getStringExtra("key_app_id"));

        ActivityBanner shown = tapBanner(banner);
        detail = lastStarted();
        assertEquals("GameDetailActivity", target(detail));
        // The started game is the one the tapped banner's action points to.
        assertEquals(shown.action.dataId, detail.getStringExtra("key_app_id"));

        // with the top scrolled away, a pull on the list brings it back and does not refresh
        StickyNavLayout sticky = page.findViewById(R.id.stickynavlayout);
        // Swiping up scrolls the sticky layout's top away; the swipe down must restore it to 0
        // without starting a refresh.
        swipeUp(bt.newFragment.getView());
        assertTrue(sticky.getScrollY() > 0);
        swipeDown(bt.newFragment.getView());
        assertEquals(0, sticky.getScrollY());
        assertFalse(((SwipeRefreshLayout) page.findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @Test
    public void h5ChannelShowsRecentlyPlayedGamesOnlyToTheLoggedInUser() {
        UserInfo user = new UserInfo();
        user.userId = "10001";
        user.userName = "tester";
        user.token = "seed-token-10001";
        // The user is set in UserSession before the start, so the H5 channel loads the recently
        // played list.
        UserSession.userInfo = user;
        MainActivity main = startApp();
        H5TabFragment h5 = channel(main, 1);
        assertEquals(View.VISIBLE, h5.latelyPlayedLayout.getVisibility());
        assertEquals(Arrays.asList("砖块消消乐", "神剑传说"), appNames(h5.latelyPlayedAdapter));
    }

    @Test
    public void h5OfficialNewsAndToolChannelsShowTheirSectionsAndOpenItems() {
        MainActivity main = startApp();
        HomeMainFragment home = home(main);

        // B3: H5 – newest (90106), hottest with rebate (90107), hot list with an in-list banner (90108);
        // recently played (90105) needs a login and stays hidden
        tap(home.getView(), "H5");
        H5TabFragment h5 = channel(main, 1);
        assertEquals(Arrays.asList("塔防三国", "砖块消消乐", "神剑传说"), appNames(h5.newAppsAdapter));
        assertEquals(Arrays.asList("砖块消消乐", "神剑传说", "塔防三国"), appNames(h5.rebateAdapter));
        // Logged out, the recently played block stays hidden.
        assertEquals(View.GONE, h5.latelyPlayedLayout.getVisibility());
        assertEquals(4, h5.dataLoader.getItemCount());
        assertEquals(2, h5.bannerLayout.bannerInfos.size());

        // B4: official – recommended (90110), newest (90109), hot list (90111)
        tap(home.getView(), "官方");
        OfficialTabFragment official = channel(main, 2);
        assertEquals(Arrays.asList("星海舰队", "萌宠乐园"), appNames(official.recommendAdapter));
        assertEquals(Arrays.asList("萌宠乐园", "星海舰队", "极速飞车"), appNames(official.newAppsAdapter));
        assertEquals(Arrays.asList("极速飞车", "星海舰队", "萌宠乐园"), appNames(official.dataLoader));
        drainStarted();
        tap(official.getView(), "星海舰队");
        assertEquals("GameDetailActivity", target(lastStarted()));

        // B5: 3C – head-line articles and news classes (90112), article list (90113)
        tap(home.getView(), "3C");
        ThreeCHomeFragment news = channel(main, 3);
        assertEquals(3, news.classAdapter.getItemCount());
        assertEquals(3, news.leadAdapter.getItemCount());
        // The 3C list wraps each article in a BannerItem whose info holds the NewsArticle.
        NewsArticle first = (NewsArticle) ((app.model.BannerItem) news.dataLoader.getItem(0)).info;
        assertEquals("a5", first.id);
        drainStarted();
        tap(news.getView(), first.title);
        Intent article = lastStarted();
        assertEquals("NewsDetailActivity", target(article));
        assertEquals("a5", article.getStringExtra(com.obvadex.android.ui.activity.NewsDetailActivity.newsIdKey));
        // The hot tab reloads the list, so its first article changes.
        tap(news.hotTab);
        idle(1500);
        assertEquals("a4", ((app.model.BannerItem) news.dataLoader.getItem(0)).info.id);
        assertEquals(1, ((app.model.BannerItem) news.dataLoader.getItem(2)).itemType);

        // B6: tools – newest (90115), the two titled sections (90116/90117), hottest list (90118)
        tap(home.getView(), "神器");
        ToolTabFragment tools = channel(main, 4);
        assertEquals(Arrays.asList("聊天表情包", "变声助手", "截图大师"), appNames(tools.newAdapter));
        assertEquals("手游神器", tools.recommendTitle.getText().toString());
        assertEquals(Arrays.asList("截图大师", "变声助手"), appNames(tools.gameToolAdapter));
        assertEquals("撩妹神器", tools.hintOnTitle.getText().toString());
        assertEquals(Arrays.asList("聊天表情包"), appNames(tools.hintOnAdapter));
        assertEquals(Arrays.asList("聊天表情包", "截图大师", "变声助手"), appNames(tools.dataLoader));
        drainStarted();
        // The tools channel's "more" entry opens the tool list screen.
        tap(tools.newMoreView);
        assertEquals("ClassifyToolListActivity", target(lastStarted()));
    }
}
