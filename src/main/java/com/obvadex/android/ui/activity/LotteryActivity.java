/*
 * Runs a prize-draw screen on a LotteryPresenter. onCreate covers the scroll view with a loading
 * view and calls requestUserInfo. onProfileLoaded then fills the score, the prize icons on the
 * panel, the rule text and a flipping notice list. A start tap on the panel posts message 18 to
 * the presenter's worker handler, guarded by presenter.loading. The result arrives in onPhoneInfo,
 * which stops the panel and passes the outcome to LotteryResultRunnable after 500 ms. score and
 * usedIntegral are shared state read by updateDrawState, and static helpers expose that method,
 * the status helper and the presenter to outside code.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;

import app.base.BasePresenter;
import app.community.LotteryPresenter;
import app.dialog.MessageDialog;
import app.init.AppUtil;
import app.model.NoticeItem;
import app.model.QuotaItem;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.ui.handlers.LotteryClickListener;
import app.core.main.ui.handlers.LotteryResultRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lottery screen. It loads the score, prizes and notices through LotteryPresenter, and enables
 * drawing only while the score covers the cost.
 */
public class LotteryActivity extends BaseTitleActivity<LotteryPresenter> implements
        LotteryPresenter.UserInfoCallback{

    public TextView mTvScore;
    public TextView mTvUseIntegral;
    public TextView mTvLotteryRule;
    public LotteryPanelView mLotteryPanel;
    public RelativeLayout mLayoutMessage;
    public ViewFlipper mVfFlipper;
    public ImageView mIvSignRule;
    public ScrollView mLayoutScrollview;

    public StatusViewHelper statusViewHelper;
    /**
     * Both strings are converted with AppUtil.yuanToFen in updateDrawState. usedIntegral is shown
     * as the draw cost, and score is overwritten by onPhoneInfo and onUserId.
     */
    public String usedIntegral;
    public String score;
    /**
     * Formats notice times after they are multiplied from seconds to milliseconds.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public LotteryPresenter createPresenter() {
        return new LotteryPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_lottery;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("抽奖");
        // The rule icon appears only when AppUtil.scoreDesc has text; onViewClicked checks again
        // before opening the dialog.
        mIvSignRule.setVisibility(TextUtils.isEmpty(AppUtil.scoreDesc) ? View.GONE : View.VISIBLE);
        showTitleButton(R.id.iv_title_service, view -> PageNavigator.openServiceCenter());
        // The loading flag blocks repeat taps from posting message 18 again until
        // presenter.loading is reset. The page event is logged on every tap, including blocked
        // ones.
        mLotteryPanel.setStartCallback(() -> {
            if (!presenter.loading) {
                presenter.workerHandler.sendEmptyMessage(18);
                presenter.loading = true;
            }
            AppUtil.logPageEvent("ACTION_CLICK_START_LOTTERY_BTN", "", "");
        });

        // The loading view stays until onProfileLoaded clears it or onFailed replaces it with the
        // error view.
        statusViewHelper = new StatusViewHelper(mLayoutScrollview);
        statusViewHelper.showLoadingView();
        presenter.requestUserInfo();
        Animation anim_in = AnimationUtils.loadAnimation(this, R.anim.app_marquee_in);
        Animation anim_out = AnimationUtils.loadAnimation(this, R.anim.app_marquee_out);
        mVfFlipper.setInAnimation(anim_in);
        mVfFlipper.setOutAnimation(anim_out);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sign_rule:
                if (!TextUtils.isEmpty(AppUtil.scoreDesc)) {
                    MessageDialog dialog = new MessageDialog(this, AppUtil.scoreDesc);
                    dialog.title = "积分介绍";
                    dialog.positiveText = "确定";
                    dialog.gravity = Gravity.LEFT;
                    dialog.htmlDesc = true;
                    dialog.show();
                }
                break;
        }

    }

    @Override
    public void onProfileLoaded(String score, String lotteryRule, String usedIntegral,
                                List<QuotaItem> quotaItems, List<NoticeItem> noticeItems) {
        statusViewHelper.clearView();
        // A null or empty prize list returns right after the loading view is cleared. Score,
        // panel, rule and notices then keep their previous contents.
        if (quotaItems == null || quotaItems.size() <= 0) {
            return;
        }
        this.score = score;
        this.usedIntegral = usedIntegral;
        mTvScore.setText(score);
        List<String> imgList = new ArrayList<>();
        for (QuotaItem item : quotaItems) {
            imgList.add(item.icon);
        }
        mLotteryPanel.setImgUrlList(imgList);
        // Must run after score and usedIntegral are stored above, because it reads both fields.
        updateDrawState();
        mTvLotteryRule.setText(String.valueOf(lotteryRule));
        if (noticeItems == null || noticeItems.size() <= 0) {
            mLayoutMessage.setVisibility(View.GONE);
            return;
        }
        mLayoutMessage.setVisibility(View.VISIBLE);
        // Old notice views are removed first so a repeated load does not append duplicates.
        mVfFlipper.removeAllViews();
        for (NoticeItem item : noticeItems) {
            View view = LayoutInflater.from(this).inflate(R.layout.app_item_roll_msg, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvTime = view.findViewById(R.id.tv_time);
            if (!TextUtils.isEmpty(item.description)) {
                Spanned span = Html.fromHtml(item.description);
                tvTitle.setText(span);
            }
            if (item.time > 0) {
                // item.time is in seconds: a value of 60 becomes 60000 ms, one minute after the
                // epoch, before formatting. Zero or negative times leave the time text unset.
                tvTime.setText(dateFormat.format(item.time * 1000));
            }
            mVfFlipper.addView(view);
        }

        // Flipping starts only with two or more notices; a single notice stays still.
        if(noticeItems.size() > 1){
            mVfFlipper.startFlipping();
        }
    }

    public static StatusViewHelper statusViewHelperOf(LotteryActivity activity) {
        return activity.statusViewHelper;
    }

    public static BasePresenter presenterOf(LotteryActivity activity) {
        return activity.presenter;
    }

    public static void refreshDrawState(LotteryActivity activity) {
        activity.updateDrawState();
    }

    public final void updateDrawState() {
        mTvUseIntegral.setText(usedIntegral);
        // Drawing is enabled when cost does not exceed score. For example, usedIntegral "10" with
        // score "5" disables it, and equal values enable it.
        if (AppUtil.yuanToFen(usedIntegral) > AppUtil.yuanToFen(score)) {
            mLotteryPanel.setDrawEnable(false);
        } else {
            mLotteryPanel.setDrawEnable(true);
        }
    }

    @Override
    public void onFailed() {
        // The error view gets a click listener built from this activity.
        statusViewHelper.showErrorView(new LotteryClickListener(this));
    }

    @Override
    public void onPhoneInfo(int code, String num, String score) {
        // The second argument, num, becomes the stored score. The third is only passed on, with
        // code, to LotteryResultRunnable, which runs 500 ms after the panel stops rolling.
        this.score = num;
        mLotteryPanel.stopRolling();
        new Handler().postDelayed(new LotteryResultRunnable(this, code, num, score), 500);
    }

    @Override
    public void onUserId(String score) {
        // The score is stored even when the activity is no longer alive; only the on-screen text
        // update is skipped.
        this.score = score;
        if (AppUtil.isActivityAlive(this)) {
            mTvScore.setText(score);
        }
    }
}
