/*
 * Drives article pages end to end against the test server. It covers a news class on the 3C
 * channel leading to its list and a news page, a game's strategy page with comments in two sort
 * orders, and logged-out and missing-article cases. page recovers the HTML the WebView was given
 * and comments joins the strategy's loaded comment contents, so tests compare them as strings.
 * stored returns the server's live records, so praise and favourite writes are checked in the
 * store as well as on screen.
 */
package com.obvadex.android.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.obvadex.android.R;
import com.obvadex.android.ui.activity.GameDetailActivity;
import com.obvadex.android.ui.activity.LoginByPhoneActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.NewsDetailActivity;
import com.obvadex.android.ui.activity.NewsListActivity;
import com.obvadex.android.ui.activity.StrategyDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

import app.model.Comment;

/** C11: a news class of the 3C channel, its list, a news page; a strategy of a game. */
public class ArticleTest extends DetailTestBase {

    @Test
    public void newsClassListThenNewsPagePraisedAndKept() {
        login();
        MainActivity main = startApp();
        // the news classes are on the 3C channel, the home pager's fourth page: the user switches to it first
        openChannel(main, 3);
        // News class entries carry a Comment tag keyed by the view's own id; the wait covers
        // loading the channel.
        assertTrue(waitFor(() -> find(main, v -> v.getTag(v.getId()) instanceof Comment
                && "行业资讯".equals(((Comment) v.getTag(v.getId())).className)) != null, 32000));
        // Drops activities started at launch so openNext returns the one the tap starts.
        drain(main);
        tap(find(main, v -> v.getTag(v.getId()) instanceof Comment
                && "行业资讯".equals(((Comment) v.getTag(v.getId())).className)));
        NewsListActivity list = openNext(main);
        assertEquals("102", list.classId);
        assertTrue(waitFor(() -> row(list, "移动游戏市场季度报告发布") != null, 20000));
        assertTrue(textShown(list, "新一代芯片量产，游戏帧率再提升"));
        // The list shows only some articles: this title is expected to be absent from class 102.
        assertFalse(textShown(list, "旗舰新机上手：续航与散热实测"));

        tap(row(list, "移动游戏市场季度报告发布"));
        NewsDetailActivity news = openNext(list);
        assertTrue(waitFor(() -> news.newsDetail != null, 20000));
        // The read count is shown once newsDetail has loaded.
        assertEquals("3101", news.readNumView.getText().toString());
        assertTrue(page(news.webView).contains("移动游戏市场季度报告发布的正文：收入同比增长 15%，#1 仍是角色扮演。"));

        // The live user record; the praise and favour writes below show up in it.
        JsonObject user = stored("users", "userid", "9001");
        tap(news.findViewById(R.id.btn_praise));
        assertTrue(waitFor(() -> news.newsDetail.isPraise == 1, 20000));
        // One praise raises praisenum to 78 and records "3:a3" in the user's _praised list.
        assertEquals(78, stored("articles", "id", "a3").get("praisenum").getAsInt());
        assertTrue(listHas(user, "_praised", "3:a3"));
        // A second praise is refused with a toast and sends nothing new.
        tap(news.findViewById(R.id.btn_praise));
        assertTrue(waitFor(() -> "点赞1次就够啦~".equals(toast()), 12000));

        tap(news.findViewById(R.id.btn_favor));
        assertTrue(waitFor(() -> news.newsDetail.isFavorite == 1, 20000));
        assertTrue(listHas(user, "_favnews", "a3"));
        // Favour toggles: the second tap removes a3 from _favnews.
        tap(news.findViewById(R.id.btn_favor));
        assertTrue(waitFor(() -> "取消收藏成功".equals(toast()), 20000));
        assertFalse(listHas(user, "_favnews", "a3"));
    }

    @Test
    public void strategyOfAGameWithItsCommentsAndFavourite() {
        login();
        GameDetailActivity detail = openFromHome("龙城霸业");
        // the tabs are under the header: the user swipes the header away first
        scrollHeaderAway(detail.mStickynavlayout);
        // Opens the indicator's third tab, whose rows are the game's strategies.
        tap(detail.mIdStickynavlayoutIndicator.getChildAt(2));
        assertTrue(visibleTexts(detail).toString(), waitFor(() -> row(detail, "龙城霸业 新手快速升级") != null, 20000));
        tap(row(detail, "龙城霸业 新手快速升级"));
        StrategyDetailActivity strategy = openNext(detail);
        assertNotNull(strategy);
        assertTrue(waitFor(() -> strategy.strategyInfo != null, 20000));
        assertTrue(page(strategy.webView).contains("按主线任务推进，每日完成日常，经验加成 50%。"));
        // its comments (under the page, so read off the list): newest first, by praise on the hot sort
        assertTrue(waitFor(() -> "日常别漏了,跟着路线三天满级".equals(comments(strategy)), 20000));
        // Two comments. Newest-first gives one order and the hot sort reverses it, so the two
        // sorts differ.
        assertEquals("2", strategy.tvCommentNum.getText().toString());
        tap(strategy.rbtnSortHot);
        assertTrue(waitFor(() -> "跟着路线三天满级,日常别漏了".equals(comments(strategy)), 20000));

        JsonObject user = stored("users", "userid", "9001");
        tap(strategy.findViewById(R.id.btn_favor));
        assertTrue(waitFor(() -> strategy.strategyInfo.isFavorite == 1, 20000));
        assertTrue(listHas(user, "_favstrategies", "s1"));
        // One favourite raises the strategy's favoritenum to 13.
        assertEquals(13, stored("strategies", "id", "s1").get("favoritenum").getAsInt());
    }

    /** The page as the WebView reads the loaded data: base64, or else URL-encoded up to a '#'. */
    static String page(WebView webView) {
        // Non-base64 data is cut at the first '#' and then URL-decoded, so "a%20b#x" gives "a b".
        ShadowWebView.LoadData data = shadowOf(webView).getLastLoadData();
        if ("base64".equals(data.encoding)) {
            return new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8);
        }
        return Uri.decode(data.data.split("#")[0]);
    }

    /**
     * Joins each loaded comment's content with commas and no leading comma; an item that is not a
     * CommentInfo throws ClassCastException.
     */
    static String comments(StrategyDetailActivity a) {
        StringBuilder sb = new StringBuilder();
        for (Object o : a.listHelper.dataSource.items) {
            sb.append(sb.length() == 0 ? "" : ",").append(((app.model.CommentInfo) o).content);
        }
        return sb.toString();
    }

    @Test
    public void loggedOutAndEmptyCases() {
        // No login: the checks below cover the logged-out case.
        MainActivity main = startApp();
        drain(main);
        app.navigation.PageNavigator.openStrategyDetail("s3");
        StrategyDetailActivity strategy = openNext(main);
        assertTrue(waitFor(() -> strategy.strategyInfo != null, 20000));
        // no comments yet: a count of 0; logged out: favourite asks for the login
        assertTrue(waitFor(() -> "0".equals(strategy.tvCommentNum.getText().toString()), 12000));
        tap(strategy.findViewById(R.id.btn_favor));
        idle(300);
        assertEquals(LoginByPhoneActivity.class.getName(),
                shadowOf(strategy).getNextStartedActivity().getComponent().getClassName());
        // favoritenum stays at 8, so the logged-out tap sent no favourite.
        assertEquals(8, stored("strategies", "id", "s3").get("favoritenum").getAsInt());

        // logged in, on pages whose article never comes: praise and favour wait for it
        login();
        // a404 and s404 are ids whose article never loads; the taps below must neither crash nor
        // fill in the details.
        app.navigation.PageNavigator.openNewsDetail("a404");
        NewsDetailActivity news = openNext(strategy);
        idle(1000);
        tap(news.findViewById(R.id.btn_praise));
        tap(news.findViewById(R.id.btn_favor));
        app.navigation.PageNavigator.openStrategyDetail("s404");
        StrategyDetailActivity other = openNext(news);
        idle(1000);
        tap(other.findViewById(R.id.btn_praise));
        tap(other.findViewById(R.id.btn_favor));
        // Both detail objects stay null after the taps.
        assertTrue(news.newsDetail == null && other.strategyInfo == null);
    }
}
