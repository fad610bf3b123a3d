/*
 * Shows a personal center page for the signed-in user or for another user whose id comes from the
 * launching intent: profile header, medals, wealth and welfare counters, game-list counts and
 * ranking tips. Both onCreate and onNewIntent run initData, which hands the id to the presenter
 * and starts a load. The activity implements the presenter's view callbacks (onLoadStart,
 * onLoadFailed, onUserInfoLoaded), and these switch the status overlay and fill the views.
 * onUserInfoLoaded also sets isSelf, which onClick later reads to decide whether a tap on the
 * avatar or nickname opens profile editing.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.widgets.roundimageview.RoundedImageView;
import com.obvadex.framework.base.BaseApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.init.AppUtil;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.model.ActivityBanner2;
import app.model.MedalInfo;
import app.model.UserInfo;
import app.community.PersonalCenterPresenter;

import java.text.DecimalFormat;
import java.util.List;

public class PersonalCenterActivity extends BaseTitleActivity<PersonalCenterPresenter> implements View.OnClickListener, PersonalCenterPresenter.UserInfoView {

    public RoundedImageView mIvHead;
    public ImageView mIvMedalRich;
    public ImageView mIvMedalGame;
    public ImageView mIvMedalSign;
    public ImageView mIvMedalComment;
    public ImageView mIvGrade;
    public TextView mTvMyComment;
    public TextView mTvMyCollect;
    public TextView mTvNickname;
    public TextView mTvGoCoinCountTxt;
    public TextView mTvGoCoinCount;
    public TextView mTvInviteIncome;
    public TextView mTvPointCount;
    public LinearLayout mLayoutWealth;
    public LinearLayout mLayoutWelfare;
    public TextView mTvWelfareTxt;
    public TextView mTvRebateNum;
    public TextView mTvMyGiftBagNum;
    public TextView mTvPointsMallNum;
    public TextView mTvVipGradeNum;
    public LinearLayout mLayoutVipGrade;
    public View mViewVipGradeLine;
    // 游戏
    public TextView mTvPlayingGameNum;
    public TextView mTvGameSubscribeNum;
    public TextView mTvMyCommentNum;
    public TextView mTvFavorStrategyNum;
    public TextView mTvFootprintTxt;
    // 排行
    public TextView mTvRankingTxt;
    public TextView mTvRankingRichManTips;
    public TextView mTvRankingPointTips;
    public TextView mTvRankingSignTips;

    /**
     * Taken from the "KEY_USER_ID" extra and may be null; onUserInfoLoaded treats an empty id as
     * the logged-in user's own page.
     */
    public String userId;
    /**
     * Stays false until the first successful load, so before then taps on the head or nickname do
     * nothing.
     */
    public boolean isSelf;

    public ScrollView mScrollview;

    /**
     * Wraps mScrollview and is rebuilt each time initData runs.
     */
    public StatusViewHelper loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_personal_center;
    }

    @Override
    public PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that initData's getIntent reads the new user id rather
        // than the first one.
        setIntent(intent);
        initData();
    }

    public final void initData() {
        // Window.setStatusBarColor exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.common_white));
        }
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // The VIP row and grade icon start hidden; after a load, only the welfare branch for a VIP
        // user shows the row again.
        mLayoutVipGrade.setVisibility(View.GONE);
        mIvGrade.setVisibility(View.GONE);
        userId = getIntent().getStringExtra("KEY_USER_ID");
        // The presenter must receive the id before loadUserInfo so that the request targets this
        // user.
        presenter.userId = userId;
        loadingView = new StatusViewHelper(mScrollview);
        presenter.loadUserInfo();
    }

    @Override
    public void onClick(View v) {
        // Only the medal cases set this; the shared web-page open after the switch then uses it.
        String clickedUrl = null;
        switch (v.getId()) {
            case R.id.btn_titlebar_back:
                finish();
                break;
            case R.id.tv_nickname:
            case R.id.iv_head:
                if (isSelf) {
                    PageNavigator.openUserInfo();
                }
                break;
            case R.id.btn_charge:
                // Each login-gated case shows a toast, opens login and returns early, so it also
                // skips the URL check after the switch.
                if (!UserSession.isLoggedIn()) {
                    showToast("请先登录");
                    PageNavigator.openLogin(null);
                    return;
                }
                PageNavigator.openCharge();
                break;
            case R.id.layout_rebate:
                if (!UserSession.isLoggedIn()) {
                    showToast("请先登录");
                    PageNavigator.openLogin(null);
                    return;
                }
                PageNavigator.openRebateHistory();
                break;
            case R.id.layout_my_gift_bag:
                if (!UserSession.isLoggedIn()) {
                    showToast("请先登录");
                    PageNavigator.openLogin(null);
                    return;
                }
                PageNavigator.openMyGifts();
                break;
            case R.id.layout_points_mall:
                PageNavigator.openIntegralMall();
                break;
            case R.id.layout_vip_grade:
                if (!UserSession.isLoggedIn()) {
                    showToast("请先登录");
                    PageNavigator.openLogin(null);
                    return;
                }
                PageNavigator.openVip();
                break;
            case R.id.layout_my_comment:
                PageNavigator.openMyComments(userId);
                break;
            case R.id.layout_game_subscribe:
                PageNavigator.openDynamic(userId);
                break;
            case R.id.layout_favor_strategy:
                PageNavigator.openMyFavor(userId);
                break;
            case R.id.layout_playing_game:
                PageNavigator.openPlayingGames(userId);
                break;
            case R.id.layout_ranking_rich_man:
                // The ranking type is 1 for the rich-man layout, 2 for points and 3 for sign-in,
                // and the viewed user's id goes with it.
                PageNavigator.openUserRanking(1, userId);
                break;
            case R.id.layout_ranking_point:
                PageNavigator.openUserRanking(2, userId);
                break;
            case R.id.layout_ranking_sign:
                PageNavigator.openUserRanking(3, userId);
                break;

            case R.id.iv_medal_rich:
            case R.id.iv_medal_game:
            case R.id.iv_medal_sign:
            case R.id.iv_medal_comment:
                // All four medal icons open the same rule page, and only when that URL is
                // non-empty; otherwise the tap does nothing.
                if (!TextUtils.isEmpty(AppUtil.medalRuleUrl)) {
                    clickedUrl = AppUtil.medalRuleUrl;
                }
                break;
            case R.id.btn_invite:
                if (!UserSession.isLoggedIn()) {
                    showToast("请先登录");
                    PageNavigator.openLogin(null);
                    return;
                }
                PageNavigator.openGameWeb(AppUtil.shareInviteUrl, false, false);
                break;
            case R.id.btn_task:
                // Opens the main screen at tab index 3 with no extra argument.
                PageNavigator.openMainTab(3, null);
                break;
        }

        if (!TextUtils.isEmpty(clickedUrl)) {
            PageNavigator.openGameWeb(clickedUrl, false, false);
        }
    }

    @Override
    public void onLoadStart() {
        loadingView.showEmptyView("正在加载中...");
    }

    @Override
    public void onLoadFailed() {
        // The error view's tap handler reruns the same load, which can again end in a load or
        // failure callback.
        loadingView.showErrorView("加载失败，请点击屏幕重试", v -> presenter.loadUserInfo());
    }

    @Override
    public void onUserInfoLoaded(UserInfo userInfo, List<ActivityBanner2> infoList, List<ActivityBanner2> contents, List<ActivityBanner2> tips) {
        loadingView.clearView();
        // 是自己
        isSelf = UserSession.isLoggedIn() && (TextUtils.isEmpty(userId) || TextUtils.equals(UserSession.getUserId(), userId));
        mLayoutWealth.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        mLayoutWelfare.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        mTvWelfareTxt.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        mTvMyComment.setText(isSelf ? "我的点评" : "TA的点评");
        mTvMyCollect.setText(isSelf ? "我的收藏" : "TA的收藏");
        mTvFootprintTxt.setText(isSelf ? "游戏足迹" : "TA的游戏足迹");
        mTvRankingTxt.setText(isSelf ? "榜单排名" : "TA的榜单排名");

        // Shows the default head drawable while loading and on error, and crops the bitmap to a
        // circle.
        Glide.with(this)
                .asBitmap().load(userInfo.headUrl)
                .placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default)
                .circleCrop().into(mIvHead);
        mTvNickname.setText(userInfo.nickName);

        if (isSelf) {
            mTvGoCoinCountTxt.setText("余额");
            // The balance comes from the session rather than the loaded userInfo.
            mTvGoCoinCount.setText(UserSession.getCoin());
            // The "0.00" pattern always shows two decimals, so a share of 3.5 shows as "3.50" and
            // 0 as "0.00".
            mTvInviteIncome.setText(new DecimalFormat("0.00").format(userInfo.getCoinShare()));
            mTvPointCount.setText(userInfo.score);
        }

        try {
            List<MedalInfo> medalInfos = userInfo.medalList;
            // Fewer than four medals leaves the icons as they were. Entries 0 to 3 map to rich,
            // game, sign and comment, each with its own placeholder, and loads are bound to the
            // application context with full disk caching.
            if (medalInfos != null && medalInfos.size() >= 4) {
                Glide.with(BaseApplication.instance).load(medalInfos.get(0).iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.app_img_medal_rich).into(mIvMedalRich);

                Glide.with(BaseApplication.instance).load(medalInfos.get(1).iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.app_img_medal_game).into(mIvMedalGame);

                Glide.with(BaseApplication.instance).load(medalInfos.get(2).iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.app_img_medal_sign).into(mIvMedalSign);

                Glide.with(BaseApplication.instance).load(medalInfos.get(3).iconUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.app_img_medal_comment).into(mIvMedalComment);
            }
        } catch (Exception e) {
            // Catching here means a medal failure does not stop the welfare, game and ranking
            // sections below.
            e.printStackTrace();
        }

        try {
            //福利
            if (isSelf && infoList != null && infoList.size() >= 4) {
                // Welfare counters need the own page and at least four entries, ordered rebate,
                // VIP, points mall and gift bag. The VIP row shows only when userInfo.vip is 1 and
                // entry 1's isShow is 1.
                boolean isVipUser = userInfo.vip == 1 && infoList.get(1).getIsShow() == 1;
                mViewVipGradeLine.setVisibility(isVipUser ? View.VISIBLE : View.GONE);
                mLayoutVipGrade.setVisibility(isVipUser ? View.VISIBLE : View.GONE);

                mTvRebateNum.setVisibility(View.VISIBLE);
                mTvVipGradeNum.setVisibility(View.VISIBLE);
                mTvPointsMallNum.setVisibility(View.VISIBLE);
                mTvMyGiftBagNum.setVisibility(View.VISIBLE);

                mTvRebateNum.setText(infoList.get(0).desc);
                mTvVipGradeNum.setText(infoList.get(1).desc);
                mTvPointsMallNum.setText(infoList.get(2).desc);
                mTvMyGiftBagNum.setText(infoList.get(3).desc);
            } else {
                // On another user's page, or with a short or null list, all four counters and the
                // VIP row are hidden.
                mTvRebateNum.setVisibility(View.GONE);
                mTvVipGradeNum.setVisibility(View.GONE);
                mTvPointsMallNum.setVisibility(View.GONE);
                mTvMyGiftBagNum.setVisibility(View.GONE);
                mLayoutVipGrade.setVisibility(View.GONE);
            }

            //游戏列表
            if (contents != null && contents.size() >= 4) {
                // Entries 0 to 3 fill playing games, subscriptions, comments and favorites in that
                // order. This section does not depend on isSelf, so it shows for other users too.
                mTvPlayingGameNum.setVisibility(View.VISIBLE);
                mTvGameSubscribeNum.setVisibility(View.VISIBLE);
                mTvMyCommentNum.setVisibility(View.VISIBLE);
                mTvFavorStrategyNum.setVisibility(View.VISIBLE);
                mTvPlayingGameNum.setText(contents.get(0).desc);
                mTvGameSubscribeNum.setText(contents.get(1).desc);
                mTvMyCommentNum.setText(contents.get(2).desc);
                mTvFavorStrategyNum.setText(contents.get(3).desc);
            } else {
                // With fewer than four entries or a null list, the counters are hidden rather than
                // left showing stale text.
                mTvPlayingGameNum.setVisibility(View.GONE);
                mTvGameSubscribeNum.setVisibility(View.GONE);
                mTvMyCommentNum.setVisibility(View.GONE);
                mTvFavorStrategyNum.setVisibility(View.GONE);
            }

            //榜单
            if (tips != null && tips.size() >= 3) {
                // This needs at least three tips, ordered rich man, points and sign-in. Otherwise
                // the ranking texts keep whatever they showed before.
                mTvRankingRichManTips.setText(tips.get(0).desc);
                mTvRankingPointTips.setText(tips.get(1).desc);
                mTvRankingSignTips.setText(tips.get(2).desc);
            }
        } catch (Exception e) {
            // An exception here skips the remaining sections of this block, but views already set
            // stay as they are.
            e.printStackTrace();
        }
    }
}
