/*
 * Drives a lottery event screen: onCreate sets up the login tip, a progress dialog, a
 * StatusViewHelper over the scroll view, three list adapters and the lottery panel callback, then
 * asks CarveUpPresenter to reload user info. The presenter answers through the UserInfoView
 * callbacks, with showDetail filling the banner, rules, task list, panel images, draw count, user
 * cards and exchange options. A draw result arrives in showAlert, which stops the panel and hands
 * the code and message to a LotteryDrawTask half a second later. The progress dialog is shown in
 * onUserInfo and dismissed by showEmptyList or showErrorCode, and needReload makes the next
 * onResume reload once.
 */
package com.obvadex.android.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseTitleActivity;
import com.obvadex.android.ui.adapter.CarveUpExchangeOptionsAdapter;
import com.obvadex.android.ui.adapter.CarveUpTaskListAdapter;
import com.obvadex.android.ui.adapter.CarveUpUserCardsAdapter;
import com.obvadex.android.ui.widgets.AvoidVerticalScrollRecycleView;
import com.obvadex.android.ui.widgets.lottery.LotteryPanelView;
import com.obvadex.framework.base.BaseApplication;

import app.init.AppUtil;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.pay.channel2.FileUtils;
import app.model.QuotaItem;
import app.model.ActivityRule;
import app.model.CoinReward;
import app.community.CarveUpPresenter;
import app.ui.handlers.CarveUpResultListener;
import app.ui.handlers.CarveUpLotteryListener;
import app.ui.handlers.CarveUpClickHandler;
import app.ui.handlers.LotteryDrawTask;
import app.ui.handlers.CarveUpRefreshTask;
import app.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarveUpOneHundredMillionActivity
        extends BaseTitleActivity<CarveUpPresenter>
        implements CarveUpPresenter.UserInfoView, View.OnClickListener {
    /**
     * View references assigned by CarveUpOneHundredMillionActivity_ViewBinding by resource id;
     * onCreate reads them right after super.onCreate, so they must be set by then, and unbind sets
     * them back to null.
     */
    public ImageView mIvBanner;
    public TextView mTvTime;
    public TextView mTvContent;
    public View mLayoutTasks;
    public RecyclerView mRecyclerView;
    public TextView mTvNum;
    public LotteryPanelView mLotteryPanel;
    public NestedScrollView mNestedScrollView;
    public AvoidVerticalScrollRecycleView mRecyclerViewUserCards;
    public View mLayoutUserCards;
    public TextView mTvUnloginTips;
    public RecyclerView mRecyclerViewAwardOptions;

    public CarveUpUserCardsAdapter userCardsAdapter;
    public CarveUpExchangeOptionsAdapter exchangeOptionsAdapter;

    /**
     * Wraps mNestedScrollView to swap in the loading and error states; it stays null until
     * onCreate, which is why showLoading and hideLoading check it.
     */
    public StatusViewHelper loadingHelper;
    public ProgressDialog progressDialog;
    /**
     * Latest draw count received in showDetail, also shown in mTvNum.
     */
    public int drawCount;
    /** When set, the activity detail is reloaded on the next resume. */
    public boolean needReload;
    public String loadingText = "正在加载中...";
    public CarveUpTaskListAdapter taskListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_carve_up_one_hundred_million;
    }

    @Override
    public CarveUpPresenter createPresenter() {
        return new CarveUpPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("示例平台上线特别活动");

        // The tip is visible only while logged out, and tapping it opens the login page through
        // onClick.
        this.mTvUnloginTips.setVisibility(UserSession.isLoggedIn() ? View.GONE : View.VISIBLE);
        this.mTvUnloginTips.setOnClickListener(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求数据...");

        this.loadingHelper = new StatusViewHelper(mNestedScrollView);
        userCardsAdapter = new CarveUpUserCardsAdapter();
        mRecyclerViewUserCards.setAdapter(userCardsAdapter);

        mRecyclerViewAwardOptions.setLayoutManager(new LinearLayoutManager(this));
        exchangeOptionsAdapter = new CarveUpExchangeOptionsAdapter(presenter);
        this.mRecyclerViewAwardOptions.setAdapter(exchangeOptionsAdapter);
        // Both lists sit inside mNestedScrollView, so their own nested scrolling is off and their
        // size may change with their content.
        mRecyclerViewAwardOptions.setHasFixedSize(false);
        mRecyclerViewAwardOptions.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        taskListAdapter = new CarveUpTaskListAdapter();
        // Task-row clicks and lottery-start events go to listener objects that hold a reference to
        // this activity.
        taskListAdapter.itemClickListener =
                new CarveUpResultListener(CarveUpOneHundredMillionActivity.this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(CarveUpOneHundredMillionActivity.this));
        mRecyclerView.setAdapter(taskListAdapter);

        mLotteryPanel.setStartCallback(
                new CarveUpLotteryListener(CarveUpOneHundredMillionActivity.this));

        // Runs last so every adapter and helper exists before presenter callbacks can reach them.
        loadData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_unlogin_tips) {
            PageNavigator.openLogin((String) null);
        }
    }

    /** 加载数据 */
    public final void loadData() {
        // Single entry point for a refresh, also used by onResume when needReload is set.
        presenter.reloadUserInfo();
    }

    @Override
    public void onLogin() {
        // Re-evaluates the tip after a login, then schedules a CarveUpRefreshTask one second later
        // on mLayoutUserCards; the null check skips this once the views are unbound.
        this.mTvUnloginTips.setVisibility(UserSession.isLoggedIn() ? View.GONE : View.VISIBLE);
        if (this.mLayoutUserCards != null) {
            this.mLayoutUserCards.postDelayed(new CarveUpRefreshTask(CarveUpOneHundredMillionActivity.this), 1000L);
        }
    }

    @Override
    public void showLoading() {
        if (loadingHelper != null) {
            loadingHelper.showEmptyView(loadingText);
        }
    }

    @Override
    public void hideLoading() {
        // Returns early when AppUtil reports the activity is no longer valid, so no view is
        // touched after it is gone.
        if (!AppUtil.isActivityValid(this)) return;

        if (loadingHelper != null) {
            // Attaches a CarveUpClickHandler bound to this activity as the click action of the
            // error view.
            loadingHelper.showErrorView("加载失败，请点击屏幕重试", new CarveUpClickHandler(CarveUpOneHundredMillionActivity.this));
        }
    }

    @Override
    public void showAlert(int code, String userInfo, String msg) {
        // LotteryDrawTask runs with code and msg 500 ms after the panel is stopped; the
        // no-argument Handler posts to the looper of the calling thread.
        mLotteryPanel.stop();
        new Handler().postDelayed(new LotteryDrawTask(CarveUpOneHundredMillionActivity.this, code, msg), 500L);
    }

    @Override
    public void showDetail(
            ActivityRule activityData,
            List<QuotaItem> options,
            List<CoinReward> cards, List<CoinReward> o, int drawCount) {
        // Ignored once the activity is no longer valid; a null activityData leaves every view
        // unchanged apart from the cleared status view.
        if (!AppUtil.isActivityValid(this)) return;

        if (loadingHelper != null) loadingHelper.clearView();
        if (activityData != null) {
            Glide.with(BaseApplication.context)
                    .load(activityData.image)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.app_ic_carve_up_header)
                    .error(R.drawable.app_ic_carve_up_header)
                    .into(mIvBanner);
            // Concatenating with an empty string turns a null rule time or description into the
            // text null instead of throwing.
            mTvTime.setText("" + activityData.ruleTime);
            mTvContent.setText(Html.fromHtml("" + activityData.ruleDesc));
            // The task list is cleared before refilling, and the tasks section is hidden when the
            // list is null or empty.
            taskListAdapter.clear();
            if (activityData.taskList != null && activityData.taskList.size() > 0) {
                mLayoutTasks.setVisibility(View.VISIBLE);
                taskListAdapter.addAll(activityData.taskList);
                taskListAdapter.notifyDataSetChanged();
            } else {
                mLayoutTasks.setVisibility(View.GONE);
            }

            // Only each option's icon reaches the panel, in the order of options, which must be
            // non-null whenever activityData is.
            List<String> drawList = new ArrayList<>();
            for (QuotaItem option : options) {
                drawList.add(option.icon);
            }
            mLotteryPanel.setImgUrlList(drawList);
            this.drawCount = drawCount;
            mTvNum.setText("可抽奖次数：" + drawCount);
            // Any non-null cards list, even an empty one, shows the user-cards section and
            // replaces the adapter contents; only null hides it.
            if (cards != null && cards.size() >= 0) {
                mLayoutUserCards.setVisibility(View.VISIBLE);
                userCardsAdapter.clear();
                userCardsAdapter.addAll(cards);
                userCardsAdapter.notifyDataSetChanged();
            } else {
                mLayoutUserCards.setVisibility(View.GONE);
            }
            HashMap userCardMap = new HashMap();
            if (cards != null && cards.size() > 0) {
                for (int i = 0; i < cards.size(); i++) {
                    CoinReward card = cards.get(i);
                    userCardMap.put(card.egxId, card.num);
                }
            }
            // The exchange options are replaced wholesale with o on every call.
            this.exchangeOptionsAdapter.clear();
            this.exchangeOptionsAdapter.addAll(o);
            this.exchangeOptionsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserInfo() {
        // Shows the progress dialog; showEmptyList or showErrorCode dismisses it.
        progressDialog.show();
    }

    @Override
    public void showEmptyList() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorCode(int code) {
        // Dismisses the progress dialog, then shows a MessageDialog whose text embeds code as a
        // number.
        progressDialog.dismiss();
        MessageDialog dialog = new MessageDialog(CarveUpOneHundredMillionActivity.this,
                "恭喜您，兑换了" + code
                        + "积分，已发放至您的积分账户中，可在\"我的-积分余额\"查看，请留意积分变化");
        dialog.positiveText = "知道了";
        dialog.show();

        // Reloads this screen and sends the fixed-action broadcast through FileUtils so receivers
        // registered for that action can react.
        presenter.reloadUserInfo();
        FileUtils.sendBroadcast(new Intent("com.obvadex.android.GET_MINE_INFO"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared after loadData, so one reload request triggers exactly one reload.
        if (needReload) {
            loadData();
            needReload = false;
        }
    }
}
