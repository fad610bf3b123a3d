/*
 * Tests of the catalogue screens: app and article search, game classification, the tool list, open
 * servers and the ranking tab, plus a rotation of the main screen. Most tests tap an entry, take
 * the started intent with lastStarted, open it, then compare adapter contents with the test
 * server's seeded data and check the intents their items start. drainStarted before a tap empties
 * the queue so the intent read afterwards comes from that tap. pages and titles read fragments of
 * one type and article titles out of an adapter.
 */
package com.obvadex.android.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.ClassifyToolListActivity;
import com.obvadex.android.ui.activity.GameClassifyActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.NewsDetailActivity;
import com.obvadex.android.ui.activity.Search3cActivity;
import com.obvadex.android.ui.activity.SearchAppActivity;
import com.obvadex.android.ui.fragment.ClassBTFragment;
import com.obvadex.android.ui.fragment.GameClassifyListFragment;
import com.obvadex.android.ui.fragment.GameRankingListFragment;
import com.obvadex.android.ui.fragment.HomeRankFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ActivityStack;
import app.endpoints.ApiUrls;
import app.home.tabs.OpenServerListFragment;
import app.home.tabs.ToolTabFragment;
import app.model.NewsArticle;

/** C1–C5 and C10: search, classification, tool list, open servers and the ranking tab. */
public class CatalogueTest extends HomeTestBase {

    /**
     * Only fragments added directly to the activity's manager are seen, in the manager's order; no
     * match gives an empty list.
     */
    static <T extends Fragment> List<T> pages(FragmentActivity activity, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                out.add(type.cast(f));
            }
        }
        return out;
    }

    /**
     * Every item must be a NewsArticle, otherwise the cast throws.
     */
    static List<String> titles(app.base.BaseRecyclerAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            out.add(((NewsArticle) adapter.getItem(i)).title);
        }
        return out;
    }

    @Test
    public void appSearchFindsGamesOfTheChannelByKeyword() {
        MainActivity main = startApp();
        drainStarted();
        tap(home(main).getView().findViewById(R.id.layout_search));
        SearchAppActivity search = open(lastStarted());
        // recommended BT games (list2 of 90201 with an empty keyword); the hint prefilled
        assertEquals(Arrays.asList("龙城霸业", "三国战魂"), appNames(search.recommendAdapter));
        // The field is prefilled with the search hint carried in from the home page.
        assertEquals("龙城霸业", search.mEtKeyword.getText().toString());

        search.mEtKeyword.setText("三国");
        tap(search.findViewById(R.id.iv_search));
        idle(1500);
        assertEquals(Arrays.asList("三国战魂"), appNames(search.adapter));
        // Once results show, the recommendations block is hidden.
        assertEquals(View.GONE, search.mLayoutRecommend.getVisibility());
        drainStarted();
        tap(search.mRecyclerView, "三国战魂");
        Intent detail = lastStarted();
        assertEquals("GameDetailActivity", target(detail));
        // The detail screen gets the game's id in the "key_app_id" extra.
        assertEquals("1003", detail.getStringExtra("key_app_id"));
    }

    @Test
    public void appSearchRecommendationsFailureEmptyKeywordAndNoHit() {
        // The search is opened directly with type id 5 rather than from a home channel.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchAppActivity.class);
        intent.putExtra("KEY_TYPE_ID", 5);
        // the content host unreachable: the recommendations' failure tip, a tap on it retries
        String host = ApiUrls.devAppHost;
        // The host is swapped so the recommendations request fails; the finally restores it even
        // if the assertion fails, so the retry and later tests reach the server.
        ApiUrls.devAppHost = "127.0.0.1:9";
        SearchAppActivity search;
        try {
            search = open(intent);
            assertEquals(search.getString(R.string.app_not_get_recommends), search.mTvNoRecommendDataTips.getText().toString());
        } finally {
            ApiUrls.devAppHost = host;
        }
        // Tapping the failure tip retries with the real host, and the tip hides once the list
        // loads.
        tap(search.mTvNoRecommendDataTips);
        idle(1500);
        assertEquals(View.GONE, search.mTvNoRecommendDataTips.getVisibility());
        assertEquals(Arrays.asList("聊天表情包", "变声助手"), appNames(search.recommendAdapter));
        // an empty keyword starts nothing
        tap(search.findViewById(R.id.iv_search));
        idle(800);
        assertEquals(View.VISIBLE, search.mLayoutRecommend.getVisibility());
        assertEquals(0, search.adapter.getItemCount());
        // tools only: a game's name finds nothing, and the no-data tip shows over the recommendations
        search.mEtKeyword.setText("龙城");
        tap(search.findViewById(R.id.iv_search));
        idle(1500);
        assertEquals(0, search.adapter.getItemCount());
        assertEquals(View.VISIBLE, search.mLayoutNoData.getVisibility());
        assertEquals(View.VISIBLE, search.mLayoutRecommend.getVisibility());
    }

    @Test
    public void articleSearchFindsArticlesAndOpensOne() {
        MainActivity main = startApp();
        // Switching to the 3C channel first makes the search entry open the article search instead
        // of the app search.
        tap(home(main).getView(), "3C");
        drainStarted();
        tap(home(main).getView().findViewById(R.id.layout_search));
        Search3cActivity search = open(lastStarted());
        assertEquals(Arrays.asList("旗舰新机上手：续航与散热实测", "移动游戏市场季度报告发布", "千元机横评：谁是游戏性价比之王"),
                titles((app.base.BaseRecyclerAdapter) search.mRecyclerViewRecommend.getAdapter()));
        drainStarted();
        tap(search.mRecyclerViewRecommend, "移动游戏市场季度报告发布");
        assertEquals("NewsDetailActivity", target(lastStarted()));

        search.mEtKeyword.setText("芯片");
        tap(search.findViewById(R.id.iv_search));
        idle(1500);
        assertEquals(Arrays.asList("新一代芯片量产，游戏帧率再提升"), titles(search.adapter));
        drainStarted();
        tap(search.mRecyclerView, "新一代芯片量产，游戏帧率再提升");
        Intent detail = lastStarted();
        assertEquals("NewsDetailActivity", target(detail));
        // The article's id travels under NewsDetailActivity.newsIdKey.
        assertEquals("a4", detail.getStringExtra(NewsDetailActivity.newsIdKey));
    }

    @Test
    public void gameClassifyFiltersByClassAndOpensAGame() {
        MainActivity main = startApp();
        ClassBTFragment bt = channel(main, 0);
        drainStarted();
        tap(bt.getView().findViewById(R.id.iv_entrance1));
        GameClassifyActivity classify = open(lastStarted());
        List<GameClassifyListFragment> pages = pages(classify, GameClassifyListFragment.class);
        // Three classification pages exist; the BT page is the first in the manager's order.
        assertEquals(3, pages.size());
        GameClassifyListFragment btPage = pages.get(0);
        assertEquals(5, btPage.classifyAdapter.getItemCount());
        assertEquals(Arrays.asList("三国战魂", "龙城霸业", "仙域奇缘"), appNames(btPage.dataLoader));

        // Tapping a class reloads the list with that class's games only and marks that class as
        // selected.
        tap(btPage.getView(), "策略卡牌");
        idle(1500);
        assertEquals(Arrays.asList("三国战魂"), appNames(btPage.dataLoader));
        // The tapped class sits at index 2 of the classify adapter.
        assertEquals(2, btPage.classifyAdapter.selectedPosition);
        drainStarted();
        tap(btPage.getView(), "三国战魂");
        assertEquals("1003", lastStarted().getStringExtra("key_app_id"));

        tap(classify.mIvTitleSearch);
        assertEquals("SearchAppActivity", target(lastStarted()));
    }

    @Test
    public void toolClassifyListSwitchesNewAndHotAndOpensATool() {
        MainActivity main = startApp();
        tap(home(main).getView(), "神器");
        ToolTabFragment tools = channel(main, 4);
        drainStarted();
        tap(tools.newMoreView);
        ClassifyToolListActivity list = open(lastStarted());
        assertEquals(Arrays.asList("聊天表情包", "变声助手", "截图大师"), appNames(list.adapter));

        tap(list.mTvHot);
        idle(1500);
        // The hot order differs from the new order, so the list was reloaded after the switch.
        assertEquals(Arrays.asList("聊天表情包", "截图大师", "变声助手"), appNames(list.adapter));
        // The hot tab is marked selected after the switch.
        assertTrue(list.mTvHot.isSelected());
        drainStarted();
        tap(list.mRecyclerView, "截图大师");
        Intent detail = lastStarted();
        assertEquals("ToolDetailActivity", target(detail));
        assertEquals("5002", detail.getStringExtra("key_app_id"));

        tap(list.findViewById(R.id.layout_classify_tool_list_search));
        assertEquals("SearchAppActivity", target(lastStarted()));
    }

    @Test
    public void openServerListShowsTodayLaterAndPastServers() {
        MainActivity main = startApp();
        ClassBTFragment bt = channel(main, 0);
        drainStarted();
        tap(bt.getView().findViewById(R.id.iv_entrance0));
        FragmentActivity openServer = open(lastStarted());
        // The open-server screen holds three list pages, compared here in the manager's order.
        List<OpenServerListFragment> pages = pages(openServer, OpenServerListFragment.class);
        assertEquals(3, pages.size());
        assertEquals(Arrays.asList("龙城霸业", "仙域奇缘"), appNames(pages.get(0).dataLoader));
        assertEquals(Arrays.asList("龙城霸业", "三国战魂"), appNames(pages.get(1).dataLoader));
        assertEquals(Arrays.asList("龙城霸业"), appNames(pages.get(2).dataLoader));
        // each list fits one page: the last-page footer shows
        assertTrue(texts(pages.get(0).getView()).containsAll(Arrays.asList("双线2服", "仙域1区", "没有更多了")));
        drainStarted();
        tap(pages.get(0).getView(), "仙域奇缘");
        Intent detail = lastStarted();
        assertEquals("GameDetailActivity", target(detail));
        assertEquals("1002", detail.getStringExtra("key_app_id"));

        tap(openServer.findViewById(R.id.iv_title_share));
        // The title's share icon opens a ShareDialog.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.dialog.ShareDialog);
    }

    @Test
    public void rankingTabShowsThePodiumPerTypeAndSortsByHotness() {
        MainActivity main = startApp();
        tap(main.getWindow().getDecorView(), "Ranking");
        idle(1500);
        HomeRankFragment rank = (HomeRankFragment) main.fragments.get(1);
        tap(rank.getView(), "官方游戏");
        idle(500);
        // Tapping the tab's label moves the pager to item 2, and the child fragment at index 2 is
        // taken as that page.
        assertEquals(2, rank.mViewPager.getCurrentItem());
        GameRankingListFragment official = (GameRankingListFragment) rank.getChildFragmentManager().getFragments().get(2);
        // most downloaded in the middle, then left, then right
        assertEquals("极速飞车", official.tvAppName2.getText().toString());
        assertEquals("星海舰队", official.tvAppName1.getText().toString());
        assertEquals("萌宠乐园", official.tvAppName3.getText().toString());

        tap(official.mTvHot);
        idle(1500);
        assertTrue(official.mTvHot.isSelected());
        // After sorting by hotness the two top games swap between the middle and left slots.
        assertEquals("星海舰队", official.tvAppName2.getText().toString());
        assertEquals("极速飞车", official.tvAppName1.getText().toString());
        drainStarted();
        // Tapping the middle icon opens the game shown there.
        tap(official.ivAppIcon2);
        Intent detail = lastStarted();
        assertEquals("GameDetailActivity", target(detail));
        assertEquals("2001", detail.getStringExtra("key_app_id"));

        tap(rank.mIvTitleService);
        assertEquals("ServiceCenterActivity", target(lastStarted()));
    }

    /** A rotation rebuilds the main screen: the ranking lists end cleanly and one tab shows. */
    @Test
    public void aRotationEndsTheRankingListsAndShowsOneTab() {
        MainActivity main = startApp();
        tap(main.getWindow().getDecorView(), "Ranking");
        idle(1500);
        // recreate destroys main, so the rebuilt instance is taken from the top of ActivityStack.
        main.recreate();
        idle(1000);
        MainActivity rotated = (MainActivity) ActivityStack.getInstance().getTopActivity();
        int shown = 0;
        for (Fragment f : rotated.getSupportFragmentManager().getFragments()) {
            // Counts visible fragments in the main_pager container; exactly one may remain after
            // the rebuild.
            shown += f.getId() == R.id.main_pager && f.isVisible() ? 1 : 0;
        }
        assertEquals(1, shown);
    }
}
