/*
 * Builds a two-page detail screen for one app identified by the intent's app id: a detail fragment
 * and a comment fragment in a ViewPager under a sticky header, with a share icon, a public button
 * and a big magic button at the bottom. onCreate wires the pager, indicator and listeners, then
 * asks the presenter to load the detail. The presenter, created with this activity as its
 * callback, reports back through showAppInfo and the other overridden callbacks. The fields are
 * public because the static helpers and the handler classes, each built with this activity, reach
 * into them.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.fragment.ToolDetailFragment;
import com.obvadex.android.ui.widgets.TagInfosLayout;
import com.obvadex.android.ui.widgets.button.BaseMagicButton;
import com.obvadex.android.ui.widgets.button.BigMagicButton;
import com.obvadex.android.ui.widgets.stickynavlayout.SimpleViewPagerIndicator;
import com.obvadex.android.ui.widgets.stickynavlayout.StickyNavLayout;

import app.core.ActivityStack;
import app.util.ToastUtil;
import app.navigation.ApkInstaller;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.init.AppUtil;
import app.model.AppInfo;
import app.model.ShareInfo;
import app.game.task.CommentPostRequest;
import app.core.main.presenter.ToolDetailPresenter;
import app.ui.adapters.ViewPagerFragmentAdapter;
import app.dialog.MessageDialog;
import app.dialog.ShareDialog;
import app.home.tabs.CommentFragment;
import app.ui.handlers.ToolDetailBigMagicClickListener;
import app.ui.handlers.ToolDetailClickHandler;
import app.ui.handlers.ToolDetailDragClickHandler;
import app.ui.handlers.ToolDetailIndicatorListener;
import app.ui.handlers.ToolDetailPageListener;
import app.ui.handlers.ToolDetailTouchListener;

import java.util.ArrayList;
import java.util.List;

public class ToolDetailActivity extends BaseTitleActivity<ToolDetailPresenter>
        implements ToolDetailPresenter.Callback, View.OnClickListener {

    /**
     * The view fields are filled by the view binding, so they are null until binding runs and
     * again after it is unbound.
     */
    public ImageView mIvTitleShare;
    public BigMagicButton mBigMagicBtn;
    public TextView mTvPublic;

    public View mLayoutBottom;
    public View mViewDividerBottom;

    public ImageView mIvGameIcon;
    public TextView mTvGameName;
    public TagInfosLayout mTagInfosLayout;
    public TextView mTvGameType;
    public TextView mTvFileSize;

    public SimpleViewPagerIndicator mIdStickynavlayoutIndicator;
    public ViewPager mIdStickynavlayoutViewgroup;
    public StickyNavLayout mStickynavlayout;

    public String appId;
    public AppInfo appInfo;

    public ViewPagerFragmentAdapter pagerAdapter;
    /**
     * Two entries each, matching the two fragments added in onCreate; the indicator takes both
     * arrays together.
     */
    public String[] tabTitles = {"", ""};
    public int[] tabBadges = {0, 0};

    public ToolDetailFragment detailFragment;
    public CommentFragment commentFragment;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The selected pager page, seeded from the intent and kept in step by setCurrentTab.
     */
    public int currentTab = 0;

    public ShareInfo shareInfo;
    public String appName;
    public StatusViewHelper stickyNavHelper;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_tool_detail;
    }

    @Override
    public ToolDetailPresenter createPresenter() {
        return new ToolDetailPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every view field is dereferenced right after this call, so they must already be bound
        // when super.onCreate returns.
        super.onCreate(savedInstanceState);
        appId = getIntent().getStringExtra("key_app_id");
        appName = getIntent().getStringExtra("key_app_name");
        // Defaults to page 0 when the extra is missing.
        currentTab = getIntent().getIntExtra("key_tab_index", 0);

        mIvTitleShare.setOnClickListener(this);
        mTvPublic.setOnClickListener(this);

        // The fragment list order fixes the page indexes: 0 is the detail page and 1 is the
        // comment page.
        detailFragment = new ToolDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putString("appId", appId);
        detailFragment.setArguments(arguments);
        commentFragment = CommentFragment.newInstance(appId, true);
        fragments.add(detailFragment);
        fragments.add(commentFragment);
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        mIdStickynavlayoutViewgroup.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while the user swipes
        // between them.
        mIdStickynavlayoutViewgroup.setOffscreenPageLimit(2);
        mIdStickynavlayoutIndicator.setTitles(tabTitles, tabBadges);

        stickyNavHelper = new StatusViewHelper(mStickynavlayout);
        // String concatenation turns a missing name into the text "null" rather than throwing;
        // showAppInfo later replaces it with the loaded name.
        setTitleText("" + appName);
        mIdStickynavlayoutViewgroup.setOnPageChangeListener(new ToolDetailPageListener(this));
        mIdStickynavlayoutIndicator.setOnIndicatorItemClickListener(new ToolDetailIndicatorListener(this));
        // Runs after the adapter is set, so ViewPager can clamp an out-of-range index into 0..1;
        // the field, however, stores the raw value.
        setCurrentTab(this, currentTab);
        /* 获取详情 */
        presenter.loadDetail(appId);

        AppUtil.logEvent("OPEN_GAME_DETAIL", appId, appName);
    }

    /**
     * Keeps the pager and the currentTab field in step; it is static so the listener classes can
     * drive it with an activity reference.
     */
    public static void setCurrentTab(ToolDetailActivity activity, int currentTab) {
        activity.mIdStickynavlayoutViewgroup.setCurrentItem(currentTab);
        activity.currentTab = currentTab;
    }

    /**
     * Re-requests the same app id; the result arrives again through the presenter callbacks.
     */
    public static void reloadDetail(ToolDetailActivity activity) {
        activity.presenter.loadDetail(activity.appId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_share: {
                // The share icon can be tapped before any detail has loaded, when shareInfo is
                // still null.
                if (null != shareInfo) {
                    new ShareDialog(this, shareInfo).show();
                }
                break;
            }
            case R.id.tv_public : {
                // Taps before the first successful load are ignored.
                if (appInfo == null) {
                    return;
                }
                String packageName = appInfo.packageName;
                // States 3, 4, 6 and 8 block commenting. State 4 and state 8 have their own
                // messages, and 3 and 6 share the default branch.
                int state = BaseMagicButton.getButtonState(appInfo);
                /* 未下载或未安装时不能评价 */
                if (state == 3 || state == 4 || state == 6 || state == 8) {
                    MessageDialog messageDialog;
                    switch (state) {
                        case 4 : {
                            messageDialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), "神器正在下载中，暂无法评价，请下载并安装完成后再进行神器评价。");
                            break;
                        }
                        case 8 : {
                            // Within state 8, the installer's per-package flag decides between the
                            // two messages; only the not-installing message gets a positive
                            // action.
                            if (ApkInstaller.getInstance().isInstalling(packageName)) {
                                messageDialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), "神器正在安装中，暂无法评价，请安装完成后再进行神器评价。");
                            } else {
                                messageDialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), "你还未安装这款神器，暂无法评价，请安装完成后再进行神器评价。");
                                messageDialog.positiveText = "";
                                messageDialog.positiveListener = new ToolDetailTouchListener(this);
                            }
                            break;
                        }
                        default: {
                            messageDialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), "你还未下载这款神器，暂无法评价，请下载并安装完成后再进行神器评价。");
                            messageDialog.positiveText = "";
                            messageDialog.positiveListener = new ToolDetailBigMagicClickListener(this);
                            break;
                        }
                    }
                    // Title and negative text are overwritten for every blocking state, after the
                    // per-state setup.
                    messageDialog.title = "";
                    messageDialog.negativeText = "";
                    messageDialog.show();
                } else {
                    // For any other state, the comment page opens only if the package is
                    // installed; a user who is not logged in is sent to login instead.
                    if (AppUtil.isAppInstalled(appInfo.packageName)) {
                        if (app.session.UserSession.isLoggedIn()) {
                            PageNavigator.openSendComment(CommentPostRequest.TYPE_4, appInfo.appId, null, null);
                        } else {
                            ToastUtil.showToast("");
                            PageNavigator.openLogin(null);
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void showAppInfo(AppInfo appInfo, List<AppInfo> relativeGames, List<AppInfo> recommend, ShareInfo shareInfo) {
        // Guards against updating views after the activity has been finished or destroyed.
        if (!AppUtil.isActivityAlive(this)) {
            return;
        }

        // The bottom bar is shown before the null check, so it stays visible even when the error
        // view replaces the content.
        mLayoutBottom.setVisibility(View.VISIBLE);
        mViewDividerBottom.setVisibility(View.VISIBLE);

        if (appInfo == null) {
            // A null result is the load-failure path; the handler gets this activity so the error
            // view can act on it.
            stickyNavHelper.showErrorView("", new ToolDetailClickHandler(this));
            return;
        } else {
            stickyNavHelper.clearView();
        }

        this.appInfo = appInfo;
        this.shareInfo = shareInfo;
        // The flag is reset on each delivery, before the fragment's fields are replaced and
        // populateViews runs.
        detailFragment.dataBound = false;
        detailFragment.appInfo = this.appInfo;
        detailFragment.relativeGames = relativeGames;
        detailFragment.recommendApps = recommend;
        detailFragment.populateViews();

        mIvTitleShare.setVisibility(null != shareInfo ? View.VISIBLE : View.GONE);
        updatePublicButton();
        setTitleText("" + appInfo.appName);
        // The tag is attached first because updateState is called next, with the new info already
        // on the button.
        mBigMagicBtn.setTag(appInfo);
        mBigMagicBtn.updateState();
        Glide.with(this)
                .load(appInfo.icon)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(R.drawable.app_img_default_icon)
                .into(mIvGameIcon);

        mTvGameName.setText("" + appInfo.appName);
        if (appInfo.tags!=null && appInfo.tags.size()>0) {
            mTagInfosLayout.setVisibility(View.VISIBLE);
            mTagInfosLayout.setTagsWithOutline(appInfo.tags, true);
        } else {
            mTagInfosLayout.setVisibility(View.GONE);
        }
        mTvGameType.setText("" + appInfo.versionName);
        mTvGameType.setVisibility(TextUtils.isEmpty(appInfo.versionName) ? View.GONE : View.VISIBLE);
        // A size of zero or less hides the label, but the formatted text is still set.
        mTvFileSize.setVisibility(appInfo.packageBytes >= 1 ? View.VISIBLE : View.GONE);
        mTvFileSize.setText("" + AppUtil.formatFileSize(appInfo.packageBytes));
    }

    @Override
    public void updatePublicButton() {
        // Requires appInfo to be non-null, since it reads packageName directly. When the app is
        // installed, the public text is shown and the big button is made fully transparent (still
        // laid out); otherwise the reverse.
        boolean showPublic = AppUtil.isAppInstalled(appInfo.packageName);
        mTvPublic.setVisibility(showPublic ? View.VISIBLE : View.GONE);
        mBigMagicBtn.setAlpha(showPublic ? 0.0f : 1.0f);
    }

    public void clickPublicButton() {
        // Runs the same tv_public branch of onClick as a real tap, so all of its state checks
        // still apply.
        mTvPublic.performClick();
    }

    @Override
    public void refreshData() {
        if (!AppUtil.isActivityAlive((Object) this)) {
            return;
        }
        // Unlike the null-result path in showAppInfo, this one uses the drag-click handler.
        stickyNavHelper.showErrorView("", new ToolDetailDragClickHandler(this));
    }

    @Override
    public void hideBottomBar() {
        // Reverses the visibility that showAppInfo sets on the bottom bar and divider.
        stickyNavHelper.showEmptyView("");
        mLayoutBottom.setVisibility(View.GONE);
        mViewDividerBottom.setVisibility(View.GONE);
    }

}
