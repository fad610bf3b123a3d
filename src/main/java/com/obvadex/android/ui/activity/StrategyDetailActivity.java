/*
 * Shows one strategy article and its comments. A header inflated by getHeaderView holds a WebView
 * for the article HTML plus favor, praise, share and sort controls, and the list below shows
 * comments through CommentListAdapter with load-more off. onCreate reads the strategy id from the
 * Intent before the base setup runs. The presenter, built with that id, returns the article
 * through showData(Article), which stores strategyInfo and redraws favor and praise. It returns
 * comment pages through showData or onDataLoaded, which update the count and the sort radio. Links
 * tapped in the WebView go to JumpWebViewClient instead of loading in place.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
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

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.CommentListAdapter;

import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.init.AppUtil;
import app.model.ActivityAction;
import app.model.Article;
import app.model.CommentInfo;
import app.model.PageResult;
import app.game.task.ActionRequest;
import app.game.task.CommentPostRequest;
import app.community.StrategyCommentPresenter;
import app.dialog.ShareDialog;
import app.base.BaseRecyclerAdapter;
import app.util.TextBuilder;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * 活动攻略详情
 */
public class StrategyDetailActivity extends BaseListActivity<StrategyCommentPresenter, CommentInfo>
        implements StrategyCommentPresenter.CommentView, View.OnClickListener {

    /**
     * Intent extra key under which callers pass the strategy id.
     */
    public static String EXTRA_STRATEGY_ID = "KEY_STRATEGY_ID";
    public String strategyId;

    public WebView webView;

    // 收藏状态布局
    public LinearLayout layoutFavor;
    public ImageView ivFavor;
    public TextView tvFavorNum;

    // 点赞状态布局
    public LinearLayout layoutPraise;
    public ImageView ivPraise;
    public TextView tvPraiseNum;

    // 分享布局
    public LinearLayout layoutShare;

    // 评论筛选状态布局
    public TextView tvCommentNum;
    public RadioButton rbtnSortNew;
    public RadioButton rbtnSortHot;

    public Button mBtnFavor;
    public Button mBtnPraise;

    /**
     * Null until the article arrives; the favor, praise and share handlers return early while it
     * is null.
     */
    public Article strategyInfo;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_strategy_detail;
    }

    @Override
    public StrategyCommentPresenter createPresenter() {
        return new StrategyCommentPresenter(this, strategyId);
    }

    @Override
    public View getHeaderView() {
        // These views are looked up on the inflated header rather than the activity layout, so
        // their fields are set only once this method has run.
        View headerView = View.inflate(this, R.layout.app_view_header_strategy_detail, null);

        webView = (WebView) headerView.findViewById(R.id.view_webview);
        layoutFavor = (LinearLayout) headerView.findViewById(R.id.layout_favor);
        ivFavor = (ImageView) headerView.findViewById(R.id.iv_favor);
        tvFavorNum = (TextView) headerView.findViewById(R.id.tv_favor_num);
        layoutPraise = (LinearLayout) headerView.findViewById(R.id.layout_praise);
        ivPraise = (ImageView) headerView.findViewById(R.id.iv_praise);
        tvPraiseNum = (TextView) headerView.findViewById(R.id.tv_praise_num);
        layoutShare = (LinearLayout) headerView.findViewById(R.id.layout_share);
        tvCommentNum = (TextView) headerView.findViewById(R.id.tv_comment_num);
        rbtnSortNew = (RadioButton) headerView.findViewById(R.id.rbtn_sort_new);
        rbtnSortHot = (RadioButton) headerView.findViewById(R.id.rbtn_sort_hot);

        layoutFavor.setOnClickListener(this);
        layoutPraise.setOnClickListener(this);
        layoutShare.setOnClickListener(this);

        rbtnSortNew.setOnClickListener(this);
        rbtnSortHot.setOnClickListener(this);

        webView.setHorizontalScrollBarEnabled(false);//滚动条水平不显示
        // JumpWebViewClient intercepts every link tap in the article.
        webView.setWebViewClient(new JumpWebViewClient());
        //设置可以运行JS
        WebSettings webSetting = webView.getSettings();

        webSetting.setJavaScriptEnabled(true);
        //设置默认编码为utf-8
        webSetting.setDefaultTextEncodingName("utf-8");
        //自适应屏幕
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        int sdkInt = Build.VERSION.SDK_INT;
        webSetting.setLoadsImagesAutomatically(true);

        return headerView;
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Turns off paging at the end of the comment list.
        return false;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new CommentListAdapter(CommentListAdapter.TYPE_STRATEGY, strategyId);
    }

    @Override
    public String getEmptyText() {
        return "赶紧留下你的想法吧";
    }

    @Override
    public View getEmptyView() {
        // Builds the empty state inside recyclerView with a fixed 300 dp height and the prompt
        // from getEmptyText.
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder(1);
        builder.parent = recyclerView;
        builder.height = AppUtil.dpToPx(300.0F);
        builder.tips = getEmptyText();
        return builder.build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // Set before super.onCreate so the id is available if the base class calls
            // createPresenter or createAdapter, which both capture it, during that call; a missing
            // extra leaves it null.
            strategyId = intent.getStringExtra(EXTRA_STRATEGY_ID);

            // 统计一下
            AppUtil.logEvent("OPEN_STRATEGY_DETAIL", strategyId, "");
        }
        super.onCreate(savedInstanceState);

        // 设置标题
        setTitleText("");
    }

    @Override
    public void showData(Article data) {
        if (data == null) {
            return;
        }

        this.strategyInfo = data;

        if (webView != null) {
            // The HTML is passed Base64-encoded with the base64 flag, so characters such as '#'
            // and '%' in the article need no URL-escaping; the UTF-8 bytes match the charset in
            // the MIME type.
            webView.loadData(Base64.encodeToString(data.content.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING),
                    "text/html; charset=UTF-8", "base64");
        }

        // Runs even when the header WebView is absent; both refresh methods need strategyInfo,
        // which is set just above.
        refreshFavorState();
        refreshPraiseState();
    }

    @Override
    public void showData(PageResult<CommentInfo> data, boolean append) {
        // Both page callbacks forward to listHelper when it exists and then refresh the count and
        // the sort radio.
        if (this.listHelper != null) {
            this.listHelper.appendData(data, append);
        }

        updateCommentCount(data);
    }

    @Override
    public void onDataLoaded(PageResult<CommentInfo> data, boolean append) {
        if (this.listHelper != null) {
            this.listHelper.onDataLoaded(data, append);
        }

        updateCommentCount(data);
    }

    public final void updateCommentCount(PageResult<CommentInfo> data) {
        refreshSortState();
        if (data != null) {
            // Builds the count text from data.total; a null page leaves the old count in place.
            tvCommentNum.setText(TextBuilder.newBuilder("").append(data.total).append("").toString());
        }
    }

    @Override
    public void onFavorResult(boolean favored) {
        String tips;
        if (strategyInfo != null) {
            // Updates the local flag to match the result instead of reloading the article.
            tips = favored ? "" : "取消收藏成功";
            strategyInfo.isFavorite = favored ? 1 : 0;
            showToast(tips);

            refreshFavorState();
        }
        // 收藏状态变化, 通知我的界面刷新
        TextBuilder.sendBroadcast("com.obvadex.android.GET_MINE_INFO");
    }

    @Override
    public void onPraiseSuccess() {
        if (strategyInfo != null) {
            // Local update only: the praise count rises by one, for example from 12 to 13, in line
            // with onClick's rule that an article is praised once.
            strategyInfo.isPraise = 1;
            strategyInfo.praiseNum++;
            refreshPraiseState();
        }
    }

    /**
     * 收藏状态刷新
     */
    public final void refreshFavorState() {
        // Requires strategyInfo and mBtnFavor to be non-null. isFavorite == 1 selects the pressed
        // drawables and color for both the round header icon and the bottom button.
        ivFavor.setBackgroundResource(strategyInfo.isFavorite == 1 ?
                R.drawable.app_ic_round_favor_pressed : R.drawable.app_selector_round_favor);
        tvFavorNum.setTextColor(getResources().getColor(strategyInfo.isFavorite == 1 ?
                R.color.common_w4 : R.color.common_w3));
        tvFavorNum.setText(strategyInfo.isFavorite == 1 ? "" : "");

        mBtnFavor.setBackgroundResource(strategyInfo.isFavorite == 1 ?
                R.drawable.app_ic_favor_pressed : R.drawable.app_selector_favor);
    }

    /**
     * 点赞状态刷新
     */
    public final void refreshPraiseState() {
        // Same rule as refreshFavorState for praise; tvPraiseNum shows the status prefix followed
        // by praiseNum.
        ivPraise.setBackgroundResource(strategyInfo.isPraise == 1 ?
                R.drawable.app_ic_round_praise_pressed : R.drawable.app_selector_round_praise);
        String status = strategyInfo.isPraise == 1 ? "" : "";
        tvPraiseNum.setText(TextBuilder.newBuilder(status).append(strategyInfo.praiseNum).toString());
        tvPraiseNum.setTextColor(getResources().getColor(strategyInfo.isPraise == 1 ?
                R.color.common_w4 : R.color.common_w3));

        mBtnPraise.setBackgroundResource(strategyInfo.isPraise == 1 ?
                R.drawable.app_ic_praise_pressed : R.drawable.app_selector_praise);
    }

    /**
     * 评论筛选状态刷新
     */
    public final void refreshSortState() {
        // Follows loadedSortType, not sortType, so the radio marks the order of the comments on
        // screen. When a sort button is tapped, this runs before sortType changes, so the check
        // stays on the shown order until a new page arrives and updateCommentCount calls it again.
        RadioButton rbtn = presenter.loadedSortType == ActionRequest.SORT_HOT ? rbtnSortHot : rbtnSortNew;
        rbtn.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_favor:
            case R.id.layout_favor: //收藏
                // A logged-out user gets a toast and the login page; nothing is submitted.
                if (!UserSession.isLoggedIn()) {
                    showToast("");
                    PageNavigator.openLogin(null);
                    return;
                }
                if (strategyInfo == null) {
                    return;
                }

                // 发起收藏
                boolean favor = strategyInfo.isFavorite == 0;
                presenter.submitComment(strategyId, favor);

                AppUtil.logPageEvent("ACTION_CLICK_STRATEGY_DETAIL_FAVOR_BTN", strategyId, "");
                break;

            case R.id.btn_praise:
            case R.id.layout_praise://点赞
                if (!UserSession.isLoggedIn()) {
                    showToast("");
                    PageNavigator.openLogin(null);
                    return;
                }
                if (strategyInfo == null) {
                    return;
                }

                // Any non-zero isPraise blocks a second praise with a toast, so reportComment is
                // sent only for a first praise.
                if (strategyInfo.isPraise != 0) {
                    showToast("点赞1次就够啦~");
                    return;
                }

                presenter.reportComment(strategyId);

                AppUtil.logPageEvent("ACTION_CLICK_STRATEGY_DETAIL_PRAISE_BTN", strategyId, "");
                break;

            case R.id.btn_share:
            case R.id.layout_share: {//分享
                if (strategyInfo == null) {
                    return;
                }
                // Shares the shareData of the loaded article.
                new ShareDialog(this, strategyInfo.shareData).show();
                break;
            }

            case R.id.tv_comment:
                // 发表评论
                if (!UserSession.isLoggedIn()) {
                    PageNavigator.openLogin(null);
                    return;
                }
                PageNavigator.openSendComment(CommentPostRequest.TYPE_2, strategyId, null, null);

                AppUtil.logPageEvent("ACTION_CLICK_STRATEGY_DETAIL_COMMENT_BTN", strategyId, "");
                break;

            case R.id.rbtn_sort_new:
                refreshSortState();
                // Shows the refresh spinner, switches the requested order, then asks the presenter
                // for the next page in that order.
                refreshLayout.setRefreshing(true);
                presenter.sortType = ActionRequest.SORT_NEW;
                presenter.loadNextPage();
                break;

            case R.id.rbtn_sort_hot:
                refreshSortState();
                refreshLayout.setRefreshing(true);
                presenter.sortType = ActionRequest.SORT_HOT;
                presenter.loadNextPage();
                break;

        }
    }


    /**
     * Keeps the WebView on the article: every URL tap is swallowed, and taps on portal-host URLs
     * that carry jumpdata become in-app jumps.
     */
    class JumpWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Any exception from parsing or jumping is printed and ignored, and true is still
            // returned.
            try {
                if (!TextUtils.isEmpty(url)) {
                    if (isPortalHost(url) && url.contains("jumpdata=")) {
                        // 9 is the length of "jumpdata=", so everything after the key up to the
                        // end of the URL is taken, including any later parameters; a URL ending in
                        // jumpdata=abc yields abc before URL decoding.
                        String jumpData = url.substring(url.indexOf("jumpdata=") + 9, url.length());
                        jumpData = URLDecoder.decode(jumpData);
                        //解析跳转数据
                        if (!TextUtils.isEmpty(jumpData)) {
                            // The decoded text is parsed as JSON into an ActivityAction and handed
                            // to PageNavigator.handleJump.
                            ActivityAction action = ActivityAction.fromJson(jumpData);
                            PageNavigator.handleJump(action);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning true tells the WebView not to load the URL itself, for every URL, whether
            // it matched or not.
            return true;
        }

        /**
         * Compares the lowercased host with the portal domain, either exactly or as a suffix
         * preceded by a dot, so subdomains match but a host that merely ends in the same letters
         * does not; a URL without a host returns false.
         */
        private boolean isPortalHost(String url) {
            String host = Uri.parse(url).getHost();
            if (host == null) {
                return false;
            }
            host = host.toLowerCase(Locale.ROOT);
            return host.equals("api.portal.example") || host.endsWith(".api.portal.example");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view,
                                    WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

    }
}
