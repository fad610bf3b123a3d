/*
 * Shows the user's profile page: profile header, balances, grade, download count, message badges
 * and a short list of welfare entries, and sends taps on these views to other pages. The bound
 * views are filled from the static UserSession. A MineReceiver presenter, created in
 * createPresenter, is asked to load the page data when the view is created and again on each
 * pull-to-refresh. RedDotManager drives the badges: the fragment registers as its listener in
 * onViewCreated, redraws in onRedDotChanged and unregisters in onDestroyView. Most click targets
 * check the login state first and send a logged-out user to the login page; two of them log an
 * event after navigating.
 */
package com.obvadex.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.session.UserSession;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.DebugActivity;
import com.obvadex.android.ui.activity.DownloadManagerActivity;
import com.obvadex.android.ui.activity.MainActivity;
import com.obvadex.android.ui.activity.MsgActivity;
import com.obvadex.android.ui.activity.SettingActivity;
import com.obvadex.android.ui.adapter.HomeMineWelfareEntranceAdapter;
import com.obvadex.android.ui.widgets.button.AlphaButton;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.navigation.PageNavigator;
import app.navigation.RedDotManager;
import app.model.ActivityBanner2;
import app.model.ActivityAction;
import app.model.UserInfo;
import app.community.MineReceiver;
import app.home.tabs.HomeMineFragmentItemClickListener;
import app.base.BasePresenter;
import app.base.BasePresenterFragment;
import app.download.task.DownloadTask;
import app.core.ActivityStack;
import app.util.ToastUtil;
import app.init.AppUtil;
import app.navigation.AppConfigStore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Bitmap;

/**
 * Implements MineView so the MineReceiver presenter can call back into it, and RedDotListener so
 * badge changes reach updateMessageRedDots. The public view fields are set only through
 * ButterKnife binding of the layout named by getLayoutId, so they stay null until that binding has
 * run.
 */
public class HomeMineFragment extends BasePresenterFragment implements MineReceiver.MineView, RedDotManager.RedDotListener {

    @BindView(R.id.tv_invite_income)
    public TextView mTvInviteIncome;

    @BindView(R.id.tv_vip_grade_num)
    public TextView mTvVipGradeNum;

    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_download_num)
    public TextView mTvDownloadNum;

    @BindView(R.id.tv_point_count)
    public TextView mTvPointCount;
    @BindView(R.id.tv_go_coin_count)
    public TextView mTvGoCoinCount;

    @BindView(R.id.view_msg_num)
    public TextView mViewMsgNum;
    @BindView(R.id.tv_playing_game_num)
    public TextView mTvPlayingGameNum;
    @BindView(R.id.tv_game_subscribe_num)
    public TextView mTvGameSubscribeNum;
    @BindView(R.id.tv_favor_strategy_num)
    public TextView mTvFavorStrategyNum;
    @BindView(R.id.tv_my_comment_num)
    public TextView mTvMyCommentNum;

    @BindView(R.id.view_divider_coupon)
    public View mViewDividerCoupon;
    @BindView(R.id.layout_coupon)
    public LinearLayout mLayoutCoupon;

    @BindView(R.id.view_msg_red_point)
    public View mViewMsgRedPoint;
    @BindView(R.id.iv_svip_logo)
    public ImageView mIvSvipLogo;

    @BindView(R.id.iv_grade)
    public ImageView mIvGrade;
    @BindView(R.id.btn_edit)
    public AlphaButton mBtnEdit;
    @BindView(R.id.btn_msg)

    public AlphaButton mBtnMsg;
    @BindView(R.id.btn_setting)
    public AlphaButton mBtnSetting;
    @BindView(R.id.tv_ranking_rich_man_tips)
    public TextView mTvRankingRichManTips;
    @BindView(R.id.tv_ranking_point_tips)
    public TextView mTvRankingPointTips;
    @BindView(R.id.tv_ranking_sign_tips)
    public TextView mTvRankingSignTips;

    @BindView(R.id.layout_refresh)
    public SwipeRefreshLayout mLayoutRefresh;

    @BindView(R.id.recycler_view_welfare)
    public RecyclerView mRecyclerViewWelfare;

    @BindView(R.id.view_rebate_strategy_red_dot)
    public View mViewRebateStrategyRedDot;

    @BindView(R.id.iv_medal_rich)
    public ImageView mIvMedalRich;
    @BindView(R.id.iv_medal_sign)
    public ImageView mIvMedalSign;
    @BindView(R.id.iv_medal_comment)
    public ImageView mIvMedalComment;
    @BindView(R.id.iv_medal_game)
    public ImageView mIvMedalGame;

    /**
     * Time in milliseconds that opened the current long-press window on the setting button. A
     * value of 0 means no window is open, and any real clock time exceeds it by more than 4000 ms.
     */
    public long lastLongClickTime;
    /**
     * Number of long presses counted inside that window; reaching 2 opens the debug page.
     */
    public int longClickCount;

    @Override
    public BasePresenter createPresenter() {

        // The presenter gets this fragment as its view. onViewCreated and the refresh listener
        // cast the stored presenter back to MineReceiver, so this method must keep returning that
        // type.
        return new MineReceiver(this);
    }


    /**
     * Adapter for the welfare list, created in onViewCreated and filled once with the fixed
     * entries from buildWelfareEntries.
     */
    public HomeMineWelfareEntranceAdapter welfareAdapter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Draws first from what UserSession already holds, then asks the presenter to load the
        // page data.
        updateUserInfo();
        ((MineReceiver) presenter).loadMineInfo();
        // Added here and removed in onDestroyView. The updateMessageRedDots call that follows
        // covers badge counts that existed before this registration.
        RedDotManager.getInstance().addListener(this);
        updateMessageRedDots();
        updateDownloadCount();
        mLayoutRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_purple);
        // A pull runs the same presenter load as the initial one.
        mLayoutRefresh.setOnRefreshListener(() -> ((MineReceiver) presenter).loadMineInfo());

        // 4秒内连续长按两次设置按钮进入调试页
        mBtnSetting.setOnLongClickListener(view1 -> {
            long now = System.currentTimeMillis();
            // Example: a first press at time T finds more than 4000 ms since the stored time, so
            // it opens a window at T with count 1. A second press at T+3000 takes the else branch,
            // counts 2 and opens the debug page. A press at T+5000 would instead open a new
            // window. Later presses never move the window start; only a press after it has expired
            // does.
            if (now - lastLongClickTime > 4000) {
                lastLongClickTime = now;
                longClickCount = 1;
            } else {
                longClickCount++;
                if (longClickCount >= 2) {
                    // The intent is built on the top activity of ActivityStack but started through
                    // this fragment.
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    Intent intent = new Intent(activity, DebugActivity.class);
                    // A negative request code asks for no result, so this works like a plain
                    // start.
                    startActivityForResult(intent, -1);
                    // Clearing the time makes the next long press open a fresh window with count
                    // 1, so two more presses are needed to reach the debug page again.
                    lastLongClickTime = 0;
                }
            }
            return true;
        });


        mRecyclerViewWelfare.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list stays out of nested scrolling and is not given a fixed size, so its height can
        // change as items change.
        mRecyclerViewWelfare.setNestedScrollingEnabled(false);
        mRecyclerViewWelfare.setHasFixedSize(false);

        welfareAdapter = new HomeMineWelfareEntranceAdapter();
        List<ActivityBanner2> list = buildWelfareEntries();
        welfareAdapter.addAll(list);
        mRecyclerViewWelfare.setAdapter(welfareAdapter);
        // Taps on entries go to a HomeMineFragmentItemClickListener that is given this fragment.
        welfareAdapter.itemClickListener = new HomeMineFragmentItemClickListener(this);
    }

    /**
     * Returns three fixed entries in display order: SVIP, points store, gift pack. Each one stores
     * a drawable resource id in index, a title, a desc and an ActivityAction carrying an actionId,
     * used as given. The SVIP desc is empty; the other two start at "0".
     */
    public final List<ActivityBanner2> buildWelfareEntries() {
        List<ActivityBanner2> list = new ArrayList<>();
        ActivityBanner2 svipEntry = new ActivityBanner2();
        svipEntry.index = R.drawable.app_ic_mine_svip;
        svipEntry.desc = "";
        svipEntry.title = "SVIP";
        ActivityAction actionObj = new ActivityAction();
        actionObj.actionId = 406;
        svipEntry.actObj = actionObj;
        list.add(svipEntry);

        ActivityBanner2 pointsStoreEntry = new ActivityBanner2();
        pointsStoreEntry.index = R.drawable.app_ic_mine_market;
        pointsStoreEntry.desc = "0";
        pointsStoreEntry.title = "积分商城";
        ActivityAction actionObj2 = new ActivityAction();
        actionObj2.actionId = 302;
        pointsStoreEntry.actObj = actionObj2;
        list.add(pointsStoreEntry);

        ActivityBanner2 giftPackEntry = new ActivityBanner2();
        giftPackEntry.index = R.drawable.app_ic_mine_gift;
        giftPackEntry.desc = "0";
        giftPackEntry.title = "礼包";
        ActivityAction actionObj3 = new ActivityAction();
        actionObj3.actionId = 602;
        giftPackEntry.actObj = actionObj3;
        list.add(giftPackEntry);

        return list;
    }


    /**
     * Redraws the user info only while the fragment has an activity that is not finishing and the
     * fragment is not detached; otherwise the call does nothing.
     */
    public void refreshIfAttached() {
        if (getActivity() != null && !getActivity().isFinishing() && !isDetached()) {
            updateUserInfo();
        }
    }


    /**
     * Shows how many download tasks UserSession holds, or hides the count when there are none. The
     * first time the list is non-empty, it also turns on the main activity's red dot at index 4
     * and stores 1 under HAS_SHOW_DOWNLOAD_MINE_RED_DOT, so later calls skip that step.
     * setUserVisibleHint clears the same dot.
     */
    public final void updateDownloadCount() {
        ArrayList<DownloadTask> taskList = UserSession.getDownloadTasks();
        if (taskList.size() > 0) {
            mTvDownloadNum.setVisibility(View.VISIBLE);
            mTvDownloadNum.setText(String.valueOf(taskList.size()));
            int hasShowTipsCount = AppConfigStore.getInstance().getInt("HAS_SHOW_DOWNLOAD_MINE_RED_DOT", 0);
            if (hasShowTipsCount == 0) {
                // Requires the host activity to be MainActivity; any other host makes this cast
                // throw ClassCastException.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.setRedDotVisible(4, true);
                AppConfigStore.getInstance().putInt("HAS_SHOW_DOWNLOAD_MINE_RED_DOT", 1);
            }
        } else {
            mTvDownloadNum.setVisibility(View.GONE);
        }
    }



    /**
     * Fills the profile header, balances and grade from UserSession, checking the login state in
     * three separate blocks. When logged out, it shows the default head, a not-logged-in nickname
     * and zero balances. It also hides the edit, message, SVIP and grade views and both message
     * badges.
     */
    public final void updateUserInfo() {

        if (UserSession.isLoggedIn()) {
            mIvSvipLogo.setVisibility(UserSession.userInfo.isSvip ? View.VISIBLE : View.GONE);
            mBtnEdit.setVisibility(View.VISIBLE);
            // Glide loads the head URL as a bitmap and crops it to a circle. The default head
            // drawable is shown while loading and on failure.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
            requestBuilder.load(UserSession.isLoggedIn() ? UserSession.userInfo.headUrl : "");
            requestBuilder.placeholder(R.drawable.app_ic_head_default)
                    .error(R.drawable.app_ic_head_default).circleCrop().into(mIvHead);
            mTvNickname.setText(UserSession.getNickName());
            mBtnMsg.setVisibility(View.VISIBLE);
        } else {
            mIvSvipLogo.setVisibility(View.GONE);
            mBtnEdit.setVisibility(View.GONE);
            mIvHead.setImageResource(R.drawable.app_ic_head_default);
            mTvNickname.setText("未登录");
            mBtnMsg.setVisibility(View.GONE);
            mViewMsgNum.setVisibility(View.GONE);
            mViewMsgRedPoint.setVisibility(View.GONE);
        }
        // The coupon divider copies the coupon layout's visibility, so the two appear and
        // disappear together.
        mViewDividerCoupon.setVisibility(mLayoutCoupon.getVisibility());
        if (UserSession.isLoggedIn()) {
            UserInfo userInfo = UserSession.userInfo;
            mTvGoCoinCount.setText(UserSession.getCoin());
            // Two decimal places are always shown: a share of 3.5 appears as 3.50, and 0 appears
            // as 0.00.
            mTvInviteIncome.setText(new DecimalFormat("0.00").format(userInfo.coinShare));
            mTvPointCount.setText(userInfo.score);
        } else {
            mTvGoCoinCount.setText("0");
            mTvInviteIncome.setText("0");
            mTvPointCount.setText("0");
        }
        // Grade views appear only for logged-in users whose official field equals 1.
        if (UserSession.isLoggedIn() && UserSession.userInfo.official == 1) {
            mTvVipGradeNum.setVisibility(View.VISIBLE);
            // The grade icon is hidden here, so only the text label is visible even though an icon
            // is chosen below.
            mIvGrade.setVisibility(View.GONE);
            int level = UserSession.getGrade();
            // Copper is the starting value. Grade 1 has no case of its own here, so it gets
            // copper, and so does any value outside 0 to 6. For example, grade 4 picks diamond.
            int gradeIcon = R.drawable.app_img_grade_copper_small;
            switch (level) {
                case 0:
                    gradeIcon = R.drawable.app_img_grade_iron_small;
                    break;
                case 2:
                    gradeIcon = R.drawable.app_img_grade_silver_small;
                    break;
                case 3:
                    gradeIcon = R.drawable.app_img_grade_gold_small;
                    break;
                case 4:
                    gradeIcon = R.drawable.app_img_grade_diamond_small;
                    break;
                case 5:
                    gradeIcon = R.drawable.app_img_grade_star_small;
                    break;
                case 6:
                    gradeIcon = R.drawable.app_img_grade_king_small;
                    break;
                default:
                    break;
            }
            mIvGrade.setImageResource(gradeIcon);
            // This switch has no default, so a grade outside 0 to 6 leaves whatever text the view
            // already held.
            switch (UserSession.getGrade()) {
                case 0:
                    mTvVipGradeNum.setText("黑铁");
                    break;
                case 1:
                    mTvVipGradeNum.setText("青铜");
                    break;
                case 2:
                    mTvVipGradeNum.setText("白银");
                    break;
                case 3:
                    mTvVipGradeNum.setText("黄金");
                    break;
                case 4:
                    mTvVipGradeNum.setText("钻石");
                    break;
                case 5:
                    mTvVipGradeNum.setText("荣耀");
                    break;
                case 6:
                    mTvVipGradeNum.setText("王者");
                    break;
            }
        } else {
            mIvGrade.setVisibility(View.GONE);
            mTvVipGradeNum.setVisibility(View.GONE);
        }
    }


    /**
     * One handler serves every listed view, chosen by view id. Entries that need an account show a
     * please-log-in toast and open the login page when the user is logged out. The head and edit
     * button open the login page without a toast. The points mall, the rankings, the task entry
     * and the medal icons open their pages whatever the login state.
     */
    @OnClick({R.id.btn_charge,
            R.id.btn_edit,
            R.id.btn_msg,
            R.id.btn_setting,
            R.id.btn_download,
            R.id.iv_head,
            R.id.layout_vip_grade,
            R.id.layout_svip,
            R.id.layout_points_mall,
            R.id.layout_ranking_rich_man,
            R.id.layout_ranking_point,
            R.id.layout_ranking_sign,
            R.id.layout_my_gift_bag,
            R.id.layout_playing_game,
            R.id.layout_game_subscribe,
            R.id.layout_favor_strategy,
            R.id.layout_my_comment,
            R.id.btn_rebate_strategy,
            R.id.layout_rebate,
            R.id.btn_invite,
            R.id.btn_task,
            R.id.layout_coupon,
            R.id.iv_medal_rich,
            R.id.iv_medal_sign,
            R.id.iv_medal_comment,
            R.id.iv_medal_game
    })
    public void onViewClicked(View view) {
        // Only the charge and invite entries set an event id, and only on their isLoggedIn() branch. A
        // click on the else branch is not logged.
        String eventId = null;
        switch (view.getId()) {
            case R.id.btn_charge:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openCharge();
                    eventId = "ACTION_CLICK_CHARGE_ENTRANCE";
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.iv_head:
            case R.id.btn_edit:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openUserInfo();
                } else {
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.btn_msg: {
                // The message, setting and download pages are started from the top activity of
                // ActivityStack; when there is none, nothing opens.
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, MsgActivity.class);
                    activity.startActivity(intent);
                }
                // The message badge id 20 is marked read even when no page was started.
                // updateMessageRedDots reads the same id for its count and dot.
                RedDotManager.getInstance().markRead(20);
            }
            break;
            case R.id.btn_setting: {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, SettingActivity.class);
                    activity.startActivity(intent);
                }
            }
            break;
            case R.id.btn_download: {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, DownloadManagerActivity.class);
                    activity.startActivity(intent);
                }
            }
            break;
            case R.id.layout_vip_grade:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openVip();
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.layout_svip:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openSvip();
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.layout_points_mall:
                PageNavigator.openIntegralMall();
                break;
            case R.id.layout_ranking_rich_man:
                // The three ranking entries differ only in the first argument, 1, 2 or 3, which is
                // passed as given.
                PageNavigator.openUserRanking(1, null);
                break;
            case R.id.layout_ranking_point:
                PageNavigator.openUserRanking(2, null);
                break;
            case R.id.layout_ranking_sign:
                PageNavigator.openUserRanking(3, null);
                break;
            case R.id.layout_my_gift_bag:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openMyGifts();
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.layout_playing_game:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openPlayingGames(null);
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.layout_game_subscribe:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openDynamic(null);
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.layout_favor_strategy:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openMyFavor(null);
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.layout_my_comment:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openMyComments(null);
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.btn_rebate_strategy:
                if (UserSession.isLoggedIn()) {
                    String url = AppUtil.rebateRuleUrl;
                    PageNavigator.openGameWeb(url, false, false);
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.layout_rebate:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openRebateHistory();
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.btn_invite:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openGameWeb(AppUtil.shareInviteUrl, false, false);
                    eventId = "ACTION_CLICK_INVITE_ENTRANCE";
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.btn_task:
                // The task entry asks PageNavigator for main tab 3 instead of opening a separate
                // page.
                PageNavigator.openMainTab(3, null);
                break;
            case R.id.layout_coupon:
                if (UserSession.isLoggedIn()) {
                    PageNavigator.openCoupon(0);
                } else {
                    ToastUtil.showToast("请先登录");
                    PageNavigator.openLogin(null);
                }
                break;
            case R.id.iv_medal_rich:
            case R.id.iv_medal_sign:
            case R.id.iv_medal_comment:
            case R.id.iv_medal_game: {
                // All four medal icons open the same rule page, and only when its URL is
                // non-empty; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(AppUtil.medalRuleUrl)) {
                    String url = AppUtil.medalRuleUrl;
                    PageNavigator.openGameWeb(url, false, false);
                }
                break;
            }
            default:
                break;
        }
        if (eventId != null) {
            AppUtil.logPageEvent(eventId, "", "");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When this tab becomes visible, the red dot at index 4 that updateDownloadCount may have
        // turned on is cleared. The null check skips this before the fragment has an activity, and
        // the cast again requires MainActivity.
        if (isVisibleToUser && getActivity() != null) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.setRedDotVisible(4, false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_mine;
    }


    /**
     * Redraws both badge areas from RedDotManager, skipping each area while its views are null.
     * The message area prefers a number: a count of 7 shows "7" and 150 shows "99+". With a count
     * of 0 but a new-dot flag for id 20, only the plain red point shows; with neither, both views
     * are hidden. The rebate-strategy dot simply follows hasNewRedDot for id 16.
     */
    public final void updateMessageRedDots() {
        if (mViewRebateStrategyRedDot != null) {
            boolean visible = RedDotManager.getInstance().hasNewRedDot(16);
            mViewRebateStrategyRedDot.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (mViewMsgNum != null && mViewMsgRedPoint != null) {
            int value = RedDotManager.getInstance().getRedDotCount(20);
            if (value > 0) {
                mViewMsgNum.setVisibility(View.VISIBLE);
                mViewMsgRedPoint.setVisibility(View.GONE);
                String content = String.valueOf(value);
                if (value > 99) {
                    content = "99+";
                }
                mViewMsgNum.setText(content);
            } else if (RedDotManager.getInstance().hasNewRedDot(20)) {
                mViewMsgNum.setVisibility(View.GONE);
                mViewMsgRedPoint.setVisibility(View.VISIBLE);
            } else {
                mViewMsgNum.setVisibility(View.GONE);
                mViewMsgRedPoint.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onRedDotChanged() {
        updateMessageRedDots();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down means the manager no longer calls back into a
        // fragment whose views are gone.
        RedDotManager.getInstance().removeListener(this);
        super.onDestroyView();
    }
}
