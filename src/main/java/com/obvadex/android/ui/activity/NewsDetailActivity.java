/*
 * Shows one news article as the header of a comment list: the article HTML in a WebView, the read
 * count, the source, the praise state, popular apps and related articles, with the comments listed
 * below. The news id is read from the intent and used to build both the presenter and the comment
 * adapter. The presenter reports back through the CommentListView callbacks: onCommentsLoaded
 * fills the header, and showData and onDataLoaded pass comment pages to listHelper and update the
 * count and sort radios. Share, favorite, praise, sort and comment clicks all go to onClick. The
 * favorite and praise requests return through onActionResult and onActionSucceeded, which update
 * the cached newsDetail and its buttons.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.CommentListAdapter;
import com.obvadex.android.ui.adapter.NewsAppsListAdapter;
import com.obvadex.android.ui.adapter.NewsListAdapter;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;

import app.init.AppUtil;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.model.ActivityAction;
import app.model.AppInfo;
import app.model.NewsArticle;
import app.model.CommentInfo;
import app.model.PageResult;
import app.game.task.CommentPostRequest;
import app.game.task.ActionRequest;
import app.community.NewsCommentPresenter;
import app.dialog.ShareDialog;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class NewsDetailActivity extends BaseListActivity<NewsCommentPresenter, CommentInfo>
        implements View.OnClickListener, NewsCommentPresenter.CommentListView {
    /**
     * Intent extra key under which callers pass the article id; parseIntent reads it back with the
     * same key.
     */
    public static String newsIdKey = "KEY_NEWS_ID";

    /**
     * Article id from the intent, or null if the extra is absent; it goes to the presenter, the
     * comment adapter, the favorite and praise requests and the open event.
     */
    public String newsId;
    /**
     * Last article delivered to onCommentsLoaded and null until then, so the click handlers and
     * result callbacks check it before use.
     */
    public NewsArticle newsDetail;

    public WebView webView;
    public TextView readNumView;
    public TextView sourceView;
    public LinearLayout praiseLayout;
    public ImageView praiseIcon;
    public TextView praiseNumView;
    public LinearLayout fireAppsLayout;
    public AvoidVerticalScrollRecycleView fireAppsRecycler;
    public NewsAppsListAdapter appsAdapter;
    public RecyclerView relatedNewsRecycler;
    public NewsListAdapter newsAdapter;

    public TextView commentNumView;
    public RadioButton sortNewRadio;
    public RadioButton sortHotRadio;

    /**
     * Assigned by NewsDetailActivity_ViewBinding, not by getHeaderView; refreshFavorState and
     * refreshPraiseState need that binding to have run.
     */
    public Button mBtnFavor;
    public Button mBtnPraise;

    @Override
    public View getHeaderView() {
        // Inflates the header that sits above the comments and keeps its views in fields, which
        // onCommentsLoaded and the refresh methods fill in later.
        View headerView = View.inflate(this, R.layout.app_view_header_news_detail, null);
        webView = headerView.findViewById(R.id.view_webview);
        readNumView = headerView.findViewById(R.id.tv_read_num);
        sourceView = headerView.findViewById(R.id.tv_source);
        praiseLayout = headerView.findViewById(R.id.layout_praise);
        praiseIcon = headerView.findViewById(R.id.iv_praise);
        praiseNumView = headerView.findViewById(R.id.tv_praise_num);
        praiseLayout.setOnClickListener(this);

        fireAppsLayout = headerView.findViewById(R.id.layout_fire_apps);
        fireAppsRecycler = headerView.findViewById(R.id.recycler_view_fire_apps);
        appsAdapter = new NewsAppsListAdapter();
        fireAppsRecycler.setAdapter(appsAdapter);

        relatedNewsRecycler = headerView.findViewById(R.id.recycler_view_relate_news);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        relatedNewsRecycler.setLayoutManager(manager);
        newsAdapter = new NewsListAdapter();
        relatedNewsRecycler.setAdapter(newsAdapter);
        // Tapping a related article opens another detail page for that article's id.
        newsAdapter.itemClickListener = (BaseRecyclerAdapter.ItemClickListener<NewsArticle>) (position, data)
                -> PageNavigator.openNewsDetail(data.id);

        commentNumView = headerView.findViewById(R.id.tv_comment_num);
        sortNewRadio = headerView.findViewById(R.id.rbtn_sort_new);
        sortHotRadio = headerView.findViewById(R.id.rbtn_sort_hot);
        sortNewRadio.setOnClickListener(this);
        sortHotRadio.setOnClickListener(this);

        webView.setHorizontalScrollBarEnabled(false);
        // Every link tap in the article goes through JumpLinkWebViewClient instead of the WebView
        // loading it directly.
        WebViewClient webViewClient = new JumpLinkWebViewClient();
        webView.setWebViewClient(webViewClient);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        int sdkInt = Build.VERSION.SDK_INT;
        webSettings.setLoadsImagesAutomatically(true);
        return headerView;
    }

    /**
     * Turns link taps in the article into in-app navigation.
     */
    class JumpLinkWebViewClient extends WebViewClient {

        /**
         * Returns true for every URL, so the WebView never follows a tapped link itself; only URLs
         * on the checked host that carry a jumpdata parameter lead anywhere, and all others are
         * dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!TextUtils.isEmpty(url)) {
                try {
                    // 站内跳转链接：解析 jumpdata 参数后跳转到对应页面
                    if (url.contains("api.app.portal.example") && url.contains("jumpdata=")) {
                        final int index = url.indexOf("jumpdata=");

                        // The offset 9 is the length of "jumpdata=", so the rest of the URL is
                        // taken, including any later parameters; for ...?jumpdata=%7B%22a%22%7D
                        // the substring is %7B%22a%22%7D, which decodes to {"a"}.
                        String jumpStr = url.substring(index + 9, url.length());
                        // The one-argument URLDecoder.decode uses the platform default charset,
                        // and a malformed escape throws, which is caught below.
                        String actionJson = URLDecoder.decode(jumpStr);
                        if (!TextUtils.isEmpty(actionJson)) {
                            // The decoded text is parsed as JSON into an ActivityAction, and
                            // PageNavigator picks the target page from it.
                            final ActivityAction activityAction = ActivityAction.fromJson(actionJson);
                            PageNavigator.handleJump(activityAction);
                        }
                    }
                } catch (Exception e) {
                    // A failure in decoding, parsing or navigation is only logged, and the link is
                    // still consumed.
                    e.printStackTrace();
                }
                return true;
            } else {
                return true;
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // Comment adapter of the news type, tied to this article; it reads newsId, so parseIntent
        // must already have run.
        return new CommentListAdapter(CommentListAdapter.TYPE_NEWS, newsId);
    }

    @Override
    public View getEmptyView() {
        // Empty-state view, 300dp tall inside the comment list, that shows getEmptyText as its
        // hint.
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder(1);
        builder.parent = recyclerView;
        builder.height = AppUtil.dpToPx(300.0F);
        builder.tips = getEmptyText();
        return builder.build();
    }

    public final void refreshFavorState() {
        // Needs newsDetail to be non-null; isFavorite is an int flag where 1 shows the pressed
        // icon and any other value shows the normal selector.
        boolean isFavorite = newsDetail.isFavorite == 1;
        mBtnFavor.setBackgroundResource(isFavorite ? R.drawable.app_ic_favor_pressed : R.drawable.app_selector_favor);
    }

    public final void refreshPraiseState() {
        // isPraise uses the same rule where 1 means praised; the header icon, the count colour and
        // the bottom praise button all switch together.
        boolean isPraised = newsDetail.isPraise == 1;
        praiseIcon.setBackgroundResource(isPraised ? R.drawable.app_ic_round_praise_pressed : R.drawable.app_selector_round_praise);
        String name = isPraised ? "" : "";
        // The count text is the chosen prefix followed by praiseNum.
        String text = TextBuilder.newBuilder(name).append(newsDetail.praiseNum).toString();
        praiseNumView.setText(text);
        praiseNumView.setTextColor(getResources().getColor(isPraised ? R.color.common_w4 : R.color.common_w3));

        mBtnPraise.setBackgroundResource(isPraised ? R.drawable.app_ic_praise_pressed : R.drawable.app_selector_praise);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_strategy_detail;
    }

    @Override
    public void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when the extra is missing, which leaves newsId null.
            newsId = intent.getStringExtra(newsIdKey);
        }
    }

    @Override
    public NewsCommentPresenter createPresenter() {
        // The presenter is tied to this view and the article id; its callbacks below deliver the
        // article, the comment pages and the action results.
        return new NewsCommentPresenter(this, newsId);
    }

    public final void updateCommentCount(PageResult<CommentInfo> result) {
        // The sort radios follow the sort of the page just loaded, so after a sort switch the
        // checked radio matches what is shown.
        refreshSortState();

        if (result != null) {
            // Shows the total comment count from the result, for example a total of 17 shows 17; a
            // null result leaves the old count in place.
            commentNumView.setText(TextBuilder.newBuilder("").append(result.total).append("").toString());
        }
    }

    public final void refreshSortState() {
        // Uses loadedSortType rather than sortType, so the radio shows the sort of the data on
        // screen, not the sort just requested.
        boolean isSortByHot = presenter.loadedSortType == ActionRequest.SORT_HOT;
        (isSortByHot ? sortHotRadio : sortNewRadio).setChecked(true);
    }

    @Override
    public void onCommentsLoaded(NewsArticle article) {
        if (article == null) {
            return;
        }

        newsDetail = article;

        if (webView != null) {
            // The HTML is Base64-encoded so that characters such as # or % in it are not read as
            // URL syntax by loadData, and the MIME type declares UTF-8 to match the encoded bytes.
            webView.loadData(Base64.encodeToString(newsDetail.content.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),
                    "text/html; charset=UTF-8", "base64");
        }
        readNumView.setText(newsDetail.readNum);
        sourceView.setText(newsDetail.source);

        refreshFavorState();
        refreshPraiseState();

        //火爆应用
        List<AppInfo> appInfos = newsDetail.goodList;
        // The popular-apps block is hidden when the list is null or empty; otherwise the adapter's
        // contents are replaced with the new list.
        boolean hasFireApp = appInfos != null && appInfos.size() != 0;
        if (hasFireApp) {
            fireAppsLayout.setVisibility(View.VISIBLE);
            appsAdapter.clear();
            appsAdapter.addAll(appInfos);
            appsAdapter.notifyDataSetChanged();
        } else {
            fireAppsLayout.setVisibility(View.GONE);
        }

        //相关资讯推荐
        List<NewsArticle> newsInfos = article.relateList;
        // Related articles follow the same replace-or-hide rule, but only the recycler itself is
        // hidden.
        boolean hasRelatedNews = newsInfos != null && newsInfos.size() != 0;
        if (hasRelatedNews) {
            relatedNewsRecycler.setVisibility(View.VISIBLE);
            newsAdapter.clear();
            newsAdapter.addAll(newsInfos);
            newsAdapter.notifyDataSetChanged();
        } else {
            relatedNewsRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public void showData(PageResult<CommentInfo> result, boolean isSortChanged) {
        // If listHelper is null the page is not shown, but the comment count still updates.
        if (listHelper != null) {
            listHelper.appendData(result, isSortChanged);
        }
        updateCommentCount(result);
    }

    @Override
    public void onDataLoaded(PageResult<CommentInfo> result, boolean isSortChanged) {
        if (listHelper != null) {
            listHelper.onDataLoaded(result, isSortChanged);
        }
        updateCommentCount(result);
    }

    @Override
    public void onActionSucceeded() {
        // Handled as a successful praise: the article is marked praised and the count goes up
        // locally, for example 41 becomes 42, without reloading.
        if (newsDetail != null) {
            newsDetail.isPraise = 1;
            newsDetail.praiseNum += 1;
            refreshPraiseState();
        }
    }

    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Each case accepts both a header or layout id and a bottom-button id, so either control
        // runs the same action.
        switch (v.getId()) {
            case R.id.layout_share:
            case R.id.btn_share:
                if (newsDetail != null) {
                    ShareDialog shareDialog = new ShareDialog(this, newsDetail.shareData);
                    shareDialog.show();
                }
                break;
            case R.id.layout_favor:
            case R.id.btn_favor:
                // Favorite and praise need a logged-in user; otherwise a toast is shown, the login
                // page opens and no request is sent.
                if (!UserSession.isLoggedIn()) {
                    showToast("");
                    PageNavigator.openLogin(null);
                    break;
                }
                if (newsDetail == null) {
                    break;
                }
                // Asks for the opposite of the current state: isFavorite 0 asks to add and any
                // other value asks to remove, and the result comes back in onActionResult.
                presenter.setFavorite(newsId, newsDetail.isFavorite == 0);
                break;

            case R.id.layout_praise:
            case R.id.btn_praise:
                if (!UserSession.isLoggedIn()) {
                    showToast("");
                    PageNavigator.openLogin(null);
                    break;
                }
                if (newsDetail == null) {
                    break;
                }
                // A repeat praise is refused here with a toast and no request is sent.
                if (newsDetail.isPraise == 0) {
                    presenter.praise(newsId);
                } else {
                    showToast("点赞1次就够啦~");
                    return;
                }
                break;

            case R.id.rbtn_sort_hot:
                // The radio is first set back to the loaded sort and the refresh spinner is shown,
                // then the new sortType is set and a page is requested; updateCommentCount checks
                // the radio again once the data arrives.
                refreshSortState();
                refreshLayout.setRefreshing(true);
                presenter.sortType = ActionRequest.SORT_HOT;
                presenter.loadNextPage();
                break;

            case R.id.rbtn_sort_new:
                refreshSortState();
                refreshLayout.setRefreshing(true);
                presenter.sortType = ActionRequest.SORT_NEW;
                presenter.loadNextPage();
                break;

            case R.id.tv_comment:
                if (!UserSession.isLoggedIn()) {
                    PageNavigator.openLogin(null);
                } else {
                    // Opens the comment composer for this article with type TYPE_3.
                    PageNavigator.openSendComment(CommentPostRequest.TYPE_3, newsId, null, null);
                }
                break;
        }
    }

    @Override
    public String getEmptyText() {
        return "赶紧留下你的想法吧";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
        // Logs the open event with the article id, which is null if the intent had no id.
        AppUtil.logEvent("OPEN_NEWS_DETAIL", newsId, "");
    }

    @Override
    public void onActionResult(boolean isFavorite) {
        if (newsDetail != null) {
            // Stores the returned state as 1 or 0, then refreshes the favor button to match.
            newsDetail.isFavorite = isFavorite ? 1 : 0;
            showToast(isFavorite ? "" : "取消收藏成功");
            refreshFavorState();
        }

        // Sent after every result, even when newsDetail is null.
        TextBuilder.sendBroadcast("com.obvadex.android.GET_MINE_INFO");
    }
}
