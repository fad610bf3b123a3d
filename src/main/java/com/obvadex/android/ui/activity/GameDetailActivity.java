/*
 * Shows one game's detail page. A header holds the icon, name, tags, size, rebate counts, intro
 * text, screenshots or video, and open-server list; below it sits a three-tab pager of game,
 * comment and strategy fragments. onCreate reads the app id, name and starting tab from the
 * intent, builds the fragments and adapters, then calls loadData, which asks StoreListPresenter
 * for the data. Results come back through the overridden view callbacks onPrepareLoad,
 * onDataLoaded and onLoadStart. onDataLoaded stores the AppInfo and ShareInfo that onClick later
 * reads, so the play, comment and share buttons do nothing useful until a load has succeeded.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.session.UserSession;
import androidx.fragment.app.Fragment;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.adapter.GameDetailOpenServerAdapter;
import com.obvadex.android.ui.adapter.GameDetailShortcupListAdapter;
import com.obvadex.android.ui.fragment.GameDetailFragment;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.ExpandTextView;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.TagsLayout;
import com.obvadex.android.ui.widgets.button.BaseMagicButton;
import com.obvadex.android.ui.widgets.button.BigMagicButton;
import com.obvadex.android.ui.widgets.stickynavlayout.SimpleViewPagerIndicator;
import com.obvadex.android.ui.widgets.stickynavlayout.StickyNavLayout;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.TextBuilder;
import app.init.AppUtil;
import app.init.StoragePaths;
import app.navigation.ApkInstaller;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.pay.channel2.FileUtils;
import app.model.GiftItem;
import app.model.ShareInfo;
import app.model.ActivityAction;
import app.model.AppInfo;
import app.model.ImageInfo;
import app.model.ServerInfo;
import app.model.TagInfo;
import app.model.Badge;
import app.game.task.CommentPostRequest;
import app.community.StoreListPresenter;
import app.ui.handlers.ReserveClickListener;
import app.ui.handlers.DownloadClickListener;
import app.ui.handlers.InstallClickListener;
import app.ui.handlers.LoadRetryListener;
import app.ui.handlers.PageChangeListener;
import app.ui.handlers.IndicatorItemClickListener;
import app.ui.handlers.ShortcutItemClickListener;
import app.ui.handlers.GameDetailDataCallback;
import app.ui.handlers.GameDetailCacheTask;
import app.ui.adapters.ViewPagerFragmentAdapter;
import app.dialog.MessageDialog;
import app.dialog.ShareDialog;
import app.home.tabs.CommentFragment;
import app.home.tabs.GameStrategyFragment;
import app.core.ActivityStack;
import app.util.HexUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;

/**
 * 游戏详情,列表
 */
public class GameDetailActivity extends BaseTitleActivity<StoreListPresenter>
        implements StoreListPresenter.StoreListView, View.OnClickListener {


    /**
     * Tab strip above the pager; its titles and counts come from tabTitles and tabCounts, and each
     * tab index matches a position in the fragments list.
     */
    public SimpleViewPagerIndicator mIdStickynavlayoutIndicator;

    /**
     * Both come from the key_app_id and key_app_name extras in onCreate. appId is passed to every
     * fragment and every load, while appName is only the title shown until onDataLoaded replaces
     * it with the loaded name.
     */
    public String appId, appName;
    /**
     * Wraps mStickynavlayout to swap in loading, error and cleared states; onPrepareLoad,
     * onLoadStart and onDataLoaded each check it for null before use.
     */
    public StatusViewHelper loadingHelper;
    public GameDetailFragment gameFragment;
    public CommentFragment commentFragment;
    public GameStrategyFragment guideFragment;
    /**
     * Null until the first successful onDataLoaded; while it is null, onClick returns early for
     * the play button and skips the comment checks entirely.
     */
    public AppInfo gameInfo;
    /**
     * Delivered by the presenter together with the game data; the share button opens a ShareDialog
     * only when this is non-null.
     */
    public ShareInfo shareInfo;

    public TextView mTvGameName;
    public TagInfosLayout mTaginfosLayout;
    public TextView mTvGameType;
    public TextView mTvFileSize;
    public TextView mTvRebateInfo, mTvStartToPlay;
    public ImageView mIvGameIcon;
    public TagsLayout mTagsLayout;
    public ImageView mIvPublic;
    public BigMagicButton mBigMagicBtn;
    public TextView mTvWelfareTips;
    public LinearLayout mLayoutServers;// 开服，公告
    public ImageView mIvRetractGameIntro;
    public ImageView mIvShowAllGameIntro;
    public LinearLayout mLlGameIntro;
    public ExpandTextView mEtvGameIntro;
    public View mViewVerticalDivider;

    public StickyNavLayout mStickynavlayout;
    public ViewPager mIdStickynavlayoutViewgroup;

    public RecyclerView mRecyclerViewOpenServer;
    public LinearLayout mLayoutBottom;
    public View mViewDividerBottom;

    /**
     * Order must match the fragments list built in onCreate: the first title labels
     * GameDetailFragment, the second CommentFragment, the third GameStrategyFragment.
     */
    public String[] tabTitles = new String[]{"福利", "评价", "攻略"};
    /**
     * Initial per-tab counts, all zero; updateIndicator later changes the shown number for one
     * index directly on the indicator.
     */
    public int[] tabCounts = new int[]{0, 0, 0};
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ViewPagerFragmentAdapter pagerAdapter;
    public GameDetailOpenServerAdapter openServerAdapter;
    public AvoidVerticalScrollRecycleView mRecyclerViewPhoto;
    /**
     * Read from key_tab_index with default 0, so a missing extra opens the first tab; setTab
     * updates it whenever the page is changed through that method.
     */
    public int tabIndex = 0;//前往第几个标签页
    /** True while GameDetailCacheTask caches the first GIF; cleared when that fails. */
    public boolean pendingRefresh;


    public GameDetailShortcupListAdapter shortcutAdapter;



    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read first because the fragments, the title and loadData all need appId or
        // appName; a missing key_app_id leaves appId null, and that null is passed on to every
        // fragment and to the presenter.
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        tabIndex = getIntent().getIntExtra("key_tab_index", 0);//前往第几个标签页

        // 游戏详情, 没啥东西, 可以动态添加View
        GameDetailFragment fragment = new GameDetailFragment();
        // GameDetailFragment receives appId through an arguments Bundle, while the other two tabs
        // are built by their newInstance factories.
        Bundle args = new Bundle();
        args.putString("appId", appId);
        // 参数只能在 Fragment 保存状态之前设置
        fragment.setArguments(args);
        gameFragment = fragment;
        // 攻略
        guideFragment = GameStrategyFragment.newInstance(appId);
        // 评论
        commentFragment = CommentFragment.newInstance(appId, false);

        // Insertion order fixes page indices 0, 1 and 2, which tabTitles, tabCounts, setTab and
        // updateIndicator all rely on.
        fragments.add(gameFragment);
        fragments.add(commentFragment);
        fragments.add(guideFragment);
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);

        mIdStickynavlayoutViewgroup.setAdapter(pagerAdapter);
        // With only three pages, a limit of 3 keeps all of them retained, so gameFragment stays in
        // place while another tab is shown and onDataLoaded can still bind into it.
        mIdStickynavlayoutViewgroup.setOffscreenPageLimit(3);

        mIdStickynavlayoutIndicator.setTitles(tabTitles, tabCounts);

        // 状态辅助类，并设置根布局
        loadingHelper = new StatusViewHelper(mStickynavlayout);

        // Shows the intent name as the title straight away; onDataLoaded later overwrites it with
        // gameInfo.appName.
        setTitleText(TextBuilder.newBuilder("").append(appName).toString());


        // 开服
        mRecyclerViewOpenServer.setHasFixedSize(false);
        // Nested scrolling is turned off so this list inside the header does not take part in the
        // outer sticky layout's scroll handling.
        mRecyclerViewOpenServer.setNestedScrollingEnabled(false);

        mRecyclerViewOpenServer.setLayoutManager(new LinearLayoutManager(this));
        openServerAdapter = new GameDetailOpenServerAdapter();
        mRecyclerViewOpenServer.setAdapter(openServerAdapter);

        // 截图\视频
        shortcutAdapter = new GameDetailShortcupListAdapter();
        // Taps on a screenshot or video item go to ShortcutItemClickListener, which is given this
        // activity.
        shortcutAdapter.itemClickListener = new ShortcutItemClickListener(this);
        mRecyclerViewPhoto.setAdapter(shortcutAdapter);

        // Both listeners receive this activity; pager swipes and indicator taps are handled there
        // rather than in this class.
        mIdStickynavlayoutViewgroup.setOnPageChangeListener(new PageChangeListener(this));
        mIdStickynavlayoutIndicator.setOnIndicatorItemClickListener(
                new IndicatorItemClickListener(this));

        // The tab is selected before loading starts, so a request for the comment tab (index 1)
        // lands there even while the header is still loading.
        setTab(tabIndex);

        // 加载数据
        loadData();

        // Log
        AppUtil.logEvent("OPEN_TOOL_DETAIL", appId, appName);

    }


    @Override
    public StoreListPresenter createPresenter() {
        return new StoreListPresenter(this);
    }

    /**
     * 模拟点击写评价按钮
     */
    public void clickPublicButton() {
        // Goes through whatever click listener mIvPublic has, instead of opening the comment page
        // directly, so any checks in that listener still run.
        mIvPublic.performClick();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_to_play:
                // With no loaded game or no h5Url there is nothing to open; onDataLoaded also
                // hides this button when h5Url is empty or typeId is 3.
                if (gameInfo == null || TextUtils.isEmpty(gameInfo.h5Url)) {
                    return;
                }
                ActivityAction actionData = new ActivityAction();
                actionData.actionId = 3;
                actionData.url = gameInfo.h5Url;
                PageNavigator.handleJump(actionData);
                break;
            case R.id.iv_public:
                // Commenting needs a signed-in user: the login page opens, the toast explains why,
                // and nothing else happens on this tap.
                if (!UserSession.isLoggedIn()) {
                    // 没登陆，跳转到登陆界面
                    PageNavigator.openLogin(null);
                    showToast("请先登录");
                    return;
                }

                // Stays false unless the state switch reaches its default branch, so a logged-in
                // tap before any game is loaded does nothing.
                boolean commentFlag = false;
                if (gameInfo != null) {
                    String packageName = gameInfo.packageName;
                    String dialogContent = null;
                    String dialogButtonText = null;
                    View.OnClickListener dialogBtnClickListener = null;


                    // The static BaseMagicButton state calculation for this game decides which
                    // message, if any, blocks commenting.
                    int buttonState = BaseMagicButton.getButtonState(gameInfo);
                    // 判断app未安装的状态
                    switch (buttonState) {
                        // Case 3 has no body and falls through to case 6, so both states get the
                        // download message and a DownloadClickListener.
                        case 3:
                            //未下载，提示去下载
                        case 6:
                            dialogContent = "你还未下载这款游戏，暂无法评价，请下载并安装完成后再进行游戏评价。";
                            dialogButtonText = "下载游戏";
                            dialogBtnClickListener = new DownloadClickListener(this);
                            break;
                        // Only a message is set here, so the dialog shows just the close button.
                        case 4:
                            dialogContent = "游戏正在下载中，暂无法评价，请下载并安装完成后再进行游戏评价。";
                            break;
                        case 8:
                            // State 8 is split on ApkInstaller: the install action is offered
                            // unless an install for this package is already running.
                            if (!ApkInstaller.getInstance().isInstalling(packageName)) {
                                //未安装提示去安装
                                dialogContent = "你还未安装这款游戏，暂无法评价，请安装完成后再进行游戏评价。";
                                dialogButtonText = "安装游戏";
                                dialogBtnClickListener = new InstallClickListener(this);
                            } else {
                                dialogContent = "游戏正在安装中，暂无法评价，请安装完成后再进行游戏评价。";
                            }
                            break;
                        case 10://预约
                            dialogContent = "游戏开放下载前暂无法评论，你可先预约游戏， 游戏开放下载后，我们将有消息通知你。";
                            dialogButtonText = "预约游戏";
                            dialogBtnClickListener = new ReserveClickListener(this);
                            break;
                        case 11://游戏未上线不能评价，短信
                            dialogContent = "游戏开放下载前暂无法评价，请耐心等待，游戏上线后，我们将通过短信通知您。";
                            break;

                        // Every state not listed above allows commenting and shows no dialog.
                        default:
                            commentFlag = true;
                            break;
                    }
                    // Each blocking state sets dialogContent, so a non-null value here means
                    // commentFlag is still false and the comment page will not open.
                    if (dialogContent != null) {
                        // 展示提示对话框
                        MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), dialogContent);
                        dialog.title = "写评价提示";
                        dialog.negativeText = "关闭";
                        // The positive button is added only when the state offers an action;
                        // states 4 and 11, and state 8 while installing, get a dialog with only
                        // the close button.
                        if (dialogButtonText != null) {
                            dialog.positiveText = dialogButtonText;
                            dialog.positiveListener = dialogBtnClickListener;
                        }
                        dialog.show();
                    }

                }

                //跳转写评论页面
                if (commentFlag) {
                    // Reached only when the user is logged in, gameInfo is loaded and its state
                    // falls to the default branch.
                    PageNavigator.openSendComment(CommentPostRequest.TYPE_1, appId, null, null);

                    // Log
                    AppUtil.logPageEvent("ACTION_CLICK_GAME_DETAIL_COMMENT_BTN", appId, "");

                }
                break;
            case R.id.iv_share://分享
                if (shareInfo != null) {
                    new ShareDialog(this, shareInfo).show();
                }
                break;
        }
    }


    /**
     * 按网络请求状态重新给布局
     */
    @Override
    public void onPrepareLoad() {
        // Puts the loading text into the empty view and hides the bottom action bar and divider;
        // onDataLoaded shows them again on success, and the error path leaves them hidden.
        if (loadingHelper != null) {
            loadingHelper.showEmptyView("正在加载中...");
        }
        mLayoutBottom.setVisibility(View.GONE);
        mViewDividerBottom.setVisibility(View.GONE);
    }

    /**
     * 更新导航标签上面的数字
     */
    public void updateIndicator(int index, int itemCount) {
        // index follows the fragments order (0 game, 1 comments, 2 strategy); the tabCounts array
        // itself is not changed here.
        mIdStickynavlayoutIndicator.setItemCount(index, itemCount);
    }


    /**
     * 加载失败，显示点击重试界面
     */
    @Override
    public void onLoadStart() {
        // Callbacks can arrive after the activity is gone, so the view work is skipped when
        // AppUtil reports it is no longer alive.
        if (!AppUtil.isActivityAlive(this)) {
            return;
        }

        if (loadingHelper != null) {
            // Shows the failure text with a retry listener bound to this activity; the bottom bar
            // stays hidden, as onPrepareLoad left it.
            loadingHelper.showErrorView("加载失败，请点击屏幕重试", new LoadRetryListener(this));
        }
    }

    /**
     * 前往第几个标签页
     */
    public final void setTab(int index) {
        // Moves the pager first, then records the index, so tabIndex matches the last page
        // requested through this method.
        mIdStickynavlayoutViewgroup.setCurrentItem(index);

        tabIndex = index;
    }


    /**
     * 加载并集中绑定游戏数据
     */
    @Override
    public void onDataLoaded(AppInfo game,
                             List<AppInfo> relativeGames,
                             List<GiftItem> giftList,
                             ShareInfo shareInfo) {
        // Same liveness guard as onLoadStart, so a late result does not bind into the views of a
        // finished activity.
        if (!AppUtil.isActivityAlive(this)) {
            return;
        }

        // 加载成功了，则去掉错误
        if (loadingHelper != null) {
            loadingHelper.clearView();
        }

        // Stored before binding because onClick reads both fields for the play, comment and share
        // buttons.
        this.gameInfo = game;
        this.shareInfo = shareInfo;

        // 游戏Fragment
        gameFragment.dataBound = false;
        gameFragment.game = gameInfo;
        gameFragment.relativeGames = relativeGames;
        gameFragment.giftList = giftList;
        gameFragment.bindGameDetail();

        // Description
        mLlGameIntro.setVisibility(TextUtils.isEmpty(gameInfo.summary) ?
                View.GONE : View.VISIBLE);
        mEtvGameIntro.setup(4, mIvShowAllGameIntro,
                mIvRetractGameIntro);

        // The summary is parsed as HTML, so markup in gameInfo.summary becomes styled text in the
        // expandable view.
        mEtvGameIntro.setText(Html.fromHtml(TextBuilder.newBuilder("")
                .append(gameInfo.summary)
                .toString()));

        // GIF
        List<ImageInfo> imageList = gameInfo.images;
        // Only the first image is considered for GIF caching, and only when it is non-null and has
        // a gifUrl. This runs before the video entry is inserted below, so index 0 is still the
        // first real image here.
        if (imageList != null && imageList.size() != 0 && imageList.get(0) != null) {
            if (!TextUtils.isEmpty(imageList.get(0).gifUrl)) {
                String netState = FileUtils.getNetworkType();

                // Caching happens only when FileUtils.getNetworkType reports wifi; any other
                // network skips it entirely.
                if ("wifi".equalsIgnoreCase(netState)) {
                    ImageInfo gifImage = imageList.get(0);
                    // The cache file name is the md5 hex of gifUrl plus .gif inside
                    // IMAGE_CACHE_DIR, so the same URL always maps to the same file, and a later
                    // visit finds it and skips the task.
                    String fileName = HexUtil.md5(gifImage.gifUrl);
                    String path = StoragePaths.IMAGE_CACHE_DIR + fileName + ".gif";
                    File f = new File(path);
                    if (!f.exists()) {//判断是否已经缓存了图片
                        // Runs GameDetailCacheTask with the image and target path on the
                        // schedulers PageNavigator applies; GameDetailDataCallback receives the
                        // outcome along with this activity.
                        PageNavigator.applySchedulers(
                                new GameDetailCacheTask(this,
                                        gifImage, path))
                                .subscribe(new GameDetailDataCallback(this));
                    }
                }
            }
        }

        // 图片
        List<ImageInfo> imageArrayList = gameInfo.images;
        // Cleared on every load, so a reload replaces the screenshots instead of appending to
        // them.
        shortcutAdapter.items.clear();
        // 视频
        if (gameInfo.isVideo && gameInfo.getVideo() != null) {
            Badge badge = gameInfo.getVideo();
            ImageInfo image = new ImageInfo();
            image.bigImageUrl = badge.imageUrl;
            image.bigSize = badge.getHeight();
            image.smallSize = badge.getWidth();
            image.hash = badge.hash;
            image.setWidth(badge.getWidth());
            image.setHeight(badge.getHeight());
            image.gifLoopCount = badge.loopCount;
            // When the game already has an image list, the entry is inserted into gameInfo.images
            // itself, so the model's list also gains the video at index 0.
            if (imageArrayList == null) {
                imageArrayList = new ArrayList<>();
            }
            imageArrayList.add(0, image);
        }
        // notifyDataSetChanged after addAll redraws the whole strip with the new items.
        shortcutAdapter.addAll(imageArrayList);
        shortcutAdapter.notifyDataSetChanged();


        // 开服
        List<ServerInfo> servers = gameInfo.servers;
        // The server section is shown only for a non-empty list; on null or empty it is hidden,
        // and the adapter keeps whatever items it had before.
        if (null != servers && servers.size() != 0) {
            mLayoutServers.setVisibility(View.VISIBLE);
            openServerAdapter.items.clear();

            openServerAdapter.addAll(servers);
        } else {
            mLayoutServers.setVisibility(View.GONE);
        }


        // 是否显示“开始游戏”按钮，只有h5游戏才显示
        mTvStartToPlay.setVisibility(TextUtils.isEmpty(gameInfo.h5Url)
                || gameInfo.typeId == 3 ? View.GONE : View.VISIBLE);

        // Title
        setTitleText(TextBuilder.newBuilder("").append(gameInfo.appName)
                .toString());
        // 游戏按钮状态
        mBigMagicBtn.setTag(gameInfo);
        mBigMagicBtn.refreshView();
        // 图标
        Glide.with(this)
                .load(gameInfo.icon)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(mIvGameIcon);
        // 名字
        TextBuilder.setText(TextBuilder.newBuilder(""), gameInfo.appName, mTvGameName);

        // 游戏标签
        mTaginfosLayout.setTags(gameInfo.tags);
        // 返利标签，多边形点
        List<TagInfo> ratioTips = gameInfo.ratioTips;
        // Rebate tags are shown only for a non-empty ratioTips list; null or empty hides the whole
        // layout.
        if (ratioTips != null && ratioTips.size() > 0) {
            mTagsLayout.setVisibility(View.VISIBLE);
            mTagsLayout.setTags(gameInfo.ratioTips);
        } else {
            mTagsLayout.setVisibility(View.GONE);
        }

        // 游戏类型
        TextBuilder.setText(TextBuilder.newBuilder(""), gameInfo.className, mTvGameType);
        // Hidden when className is null or empty, so no blank label is left in the header.
        mTvGameType.setVisibility(TextUtils.isEmpty(gameInfo.className) ? View.GONE : View.VISIBLE);

        // 游戏大小
        mTvFileSize.setVisibility(gameInfo.packageBytes < 1 ? View.GONE : View.VISIBLE);
        // The text is set even when hidden; a packageBytes value below 1, including 0 or a
        // negative number, hides the field.
        mTvFileSize.setText(TextBuilder.newBuilder("")
                .append(AppUtil.formatMemory(gameInfo.packageBytes))
                .toString());
        // The divider copies the size field's visibility, so it disappears together with the size.
        mViewVerticalDivider.setVisibility(mTvFileSize.getVisibility());

        // 返利信息
        int totalUsers = gameInfo.totalUsers;
        int welfareUserCount = gameInfo.welfareUserCount;
        // Hidden only when both counts are below 1.
        mTvRebateInfo.setVisibility(
                totalUsers < 1 && welfareUserCount < 1 ? View.GONE : View.VISIBLE);

        // Each part appears only when its count is at least 1, and the comma only when both do.
        // For example, totalUsers 120 with welfareUserCount 0 gives just the 120人 玩过此游戏 part,
        // while 120 and 35 join both parts with a comma. The int value of common_c1 is written
        // into each font tag.
        String rebateInfo = (totalUsers < 1 ? "" : TextBuilder.newBuilder("已有 <font color='")
                .append(getResources().getColor(R.color.common_c1)).append("'>")
                .append(totalUsers).append("人")
                .append("</font> 玩过此游戏").toString())
                + (totalUsers < 1 || welfareUserCount < 1 ? "" : ",")
                + (welfareUserCount < 1 ? "" : TextBuilder.newBuilder("有 <font color='")
                .append(getResources().getColor(R.color.common_c1)).append("'>").append(welfareUserCount).append("人")
                .append("</font> 申请过返利").toString());
        // Html.fromHtml turns the font tags into colored spans.
        mTvRebateInfo.setText(Html.fromHtml(rebateInfo));

        // 游戏福利
        TextBuilder.setText(TextBuilder.newBuilder(""), gameInfo.simpleDescription, mTvWelfareTips);

        // 底部按钮
        mLayoutBottom.setVisibility(View.VISIBLE);
        // The bottom bar and divider hidden by onPrepareLoad become visible again only here, after
        // a successful bind.
        mViewDividerBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAuthChanged() {
        // When this callback fires, the whole page reloads through the presenter with the same
        // appId.
        loadData();
    }

    /**
     * 加载游戏数据
     */
    public final void loadData() {
        // Starts a load for appId; results arrive through the StoreListView methods overridden
        // above: onPrepareLoad, onDataLoaded and onLoadStart.
        presenter.loadStoreList(appId);
    }

    
}
