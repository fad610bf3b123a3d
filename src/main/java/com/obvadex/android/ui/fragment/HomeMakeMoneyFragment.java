/*
 * Shows a two-column grid of task entries below a header with the user's score, a help icon and
 * shortcut tiles, and sends taps on grid items and header views to the matching page. The base
 * list fragment asks for the layout, adapter, presenter, header and layout manager, and this class
 * supplies each one. The presenter loads user info whenever AppUtil.scoreDesc is empty, and that
 * value decides whether the help icon is shown. Red-dot changes redraw the grid through
 * RedDotManager's listener callback, and item taps mark dots read before redrawing.
 */
package com.obvadex.android.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.MakeMoneyOptionListAdapter;
import com.obvadex.android.ui.widgets.button.AlphaImageView;
import com.obvadex.framework.base.BaseApplication;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.HomeMakeMoneyPresenter;
import app.dialog.MessageDialog;
import app.init.AppUtil;
import app.model.TaskInfo;
import app.navigation.GridSpanLookup;
import app.navigation.PageNavigator;
import app.navigation.RedDotManager;
import app.net.BaseListFragment;
import app.util.ToastUtil;

/**
 * The list holds TaskInfo rows, and the fragment acts as the presenter's view, the header click
 * handler and a red-dot listener.
 */
public class HomeMakeMoneyFragment extends BaseListFragment<HomeMakeMoneyPresenter, TaskInfo> implements HomeMakeMoneyPresenter.HomeMakeMoneyView,
        View.OnClickListener,
        RedDotManager.RedDotListener {

    public TextView tvIntegralTips;
    public TextView tvMyIntegral;
    public ImageView ivQuestion;
    public View layoutIntegralMall;
    public View layoutRanking;
    public View layoutMedal;
    public View headerView;
    public AlphaImageView mIvTitleService;
    public TextView mTvTitlebarName;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_home_make_money;
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new MakeMoneyOptionListAdapter();
    }

    @Override
    public HomeMakeMoneyPresenter createPresenter() {
        return new HomeMakeMoneyPresenter(this);
    }

    /**
     * The grid is filled in one load, with no paging.
     */
    @Override
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /**
     * The header fields stay null until the base class calls this, which is why onResume and
     * setUserVisibleHint check ivQuestion for null; all six header views send their clicks to
     * onClick below.
     */
    @Override
    public View getHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.app_view_header_make_money, null);
        tvIntegralTips = headerView.findViewById(R.id.tv_integral_tips);
        tvMyIntegral = headerView.findViewById(R.id.tv_my_integral);
        ivQuestion = headerView.findViewById(R.id.iv_question);
        layoutIntegralMall = headerView.findViewById(R.id.layout_integral_mall);
        layoutRanking = headerView.findViewById(R.id.layout_ranking);
        layoutMedal = headerView.findViewById(R.id.layout_medal);
        tvIntegralTips.setOnClickListener(this);
        tvMyIntegral.setOnClickListener(this);
        ivQuestion.setOnClickListener(this);
        layoutIntegralMall.setOnClickListener(this);
        layoutRanking.setOnClickListener(this);
        layoutMedal.setOnClickListener(this);
        return headerView;
    }

    /**
     * The span lookup needs the RecyclerView, so this returns null when the view does not exist
     * yet.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        if (recyclerView != null) {
            GridLayoutManager layoutManager = new GridLayoutManager(BaseApplication.context, 2);
            layoutManager.setSpanSizeLookup(new GridSpanLookup(recyclerView, 2));
            return layoutManager;
        }
        return null;
    }

    /**
     * The title-bar fields must already be bound by the view binding before this runs; the grid
     * gets 8dp of padding on the left and right only.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvTitlebarName.setVisibility(View.VISIBLE);
        mIvTitleService.setVisibility(View.VISIBLE);
        mTvTitlebarName.setText("赚钱");
        recyclerView.setBackgroundResource(R.color.common_bold_line);
        int padding = AppUtil.dpToPx(8.0F);
        recyclerView.setPadding(padding, 0, padding, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The score description is fetched only once; while AppUtil.scoreDesc stays empty, each
        // onCreate and onResume asks the presenter again.
        if (TextUtils.isEmpty(AppUtil.scoreDesc)) {
            presenter.loadUserInfo();
        }
        // After registration, any red-dot change calls onRedDotChanged and redraws the grid.
        RedDotManager.getInstance().addListener(this);
    }

    @Override
    public void onDestroyView() {
        RedDotManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onItemClick(int position, TaskInfo item) {
        String logMessage = null;
        TaskInfo task = item;
        if (UserSession.isLoggedIn()) {
            if (task != null && task.actObj != null) {
                switch (task.actObj.actionId) {
                    case 309:
                        logMessage = "ACTION_CLICK_MAKE_MONEY_SIGN_IN_ENTRANCE";
                        break;
                    case 310:
                        logMessage = "ACTION_CLICK_MAKE_MONEY_DAILY_TASK_ENTRANCE";
                        break;
                    case 311:
                        logMessage = "ACTION_CLICK_MAKE_MONEY_NEW_TASK_ENTRANCE";
                        break;
                    // For example, actionId 312 logs its entrance event, marks dot 33 read,
                    // redraws the grid so the dot vanishes, and then jumps to the item's target.
                    case 308:
                        logMessage = "ACTION_CLICK_MAKE_MONEY_ACTIVITY_ENTRANCE";
                        RedDotManager.getInstance().markRead(32);
                        dataLoader.notifyDataSetChanged();
                        break;
                    case 312:
                        logMessage = "ACTION_CLICK_MAKE_MONEY_PRO_TASK_ENTRANCE";
                        RedDotManager.getInstance().markRead(33);
                        dataLoader.notifyDataSetChanged();
                        break;
                    // This case clears a dot but logs nothing, because logMessage stays null.
                    case 103:
                        RedDotManager.getInstance().markRead(31);
                        dataLoader.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                // only the tracked entrances are reported
                if (logMessage != null) {
                    AppUtil.logPageEvent(logMessage, "", "");
                }
                // Every item with an actObj navigates, whether or not its action id matched a
                // case.
                PageNavigator.handleJump(task.actObj);
            }
        } else {
            PageNavigator.openLogin(null);
            ToastUtil.showToast("请先登录");
        }
    }

    /**
     * When logged in, the text reads the label plus the user's score, for example the label
     * followed by 120; when logged out, the score is replaced by a colored not-logged-in phrase,
     * so the text is parsed as HTML.
     */
    public final void updateIntegral() {
        String score = UserSession.isLoggedIn() ? UserSession.userInfo.score : "0";
        StringBuilder builder = new StringBuilder("我的积分：")
                .append(UserSession.isLoggedIn() ? score : new StringBuilder("<font color='")
                        .append(getResources().getColor(R.color.common_c1))
                        .append("'>未登录</font>").toString());
        tvMyIntegral.setText(Html.fromHtml(builder.toString()));
    }

    @Override
    public void onRefresh() {
        dataLoader.notifyDataSetChanged();
    }

    @Override
    public void onRedDotChanged() {
        // A changed dot only needs the grid redrawn, the same as onRefresh.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(AppUtil.scoreDesc)) {
            presenter.loadUserInfo();
        }
        // The help icon is shown only when there is a description, because its click opens a
        // dialog only in that case.
        if (ivQuestion != null) {
            ivQuestion.setVisibility(TextUtils.isEmpty(AppUtil.scoreDesc) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the header exists, so the icon update is guarded while the tab-open
        // event is always logged.
        if (isVisibleToUser) {
            AppUtil.logEvent("OPEN_MAKE_MONEY_TAB", "", "");
            if (ivQuestion != null) {
                ivQuestion.setVisibility(TextUtils.isEmpty(AppUtil.scoreDesc) ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        String logMessage;
        // Cases that return skip the event log at the end; only the mall and ranking tiles break
        // out to log their event.
        switch (v.getId()) {
            case R.id.tv_integral_tips:
            case R.id.tv_my_integral:
                // When the user is logged in, a tap on the score views does nothing.
                if (!UserSession.isLoggedIn()) {
                    PageNavigator.openLogin(null);
                }
                return;
            case R.id.iv_question:
                if (!TextUtils.isEmpty(AppUtil.scoreDesc)) {
                    // The description is shown as left-aligned HTML.
                    MessageDialog dialog = new MessageDialog(getActivity(), AppUtil.scoreDesc);
                    dialog.title = "积分介绍";
                    dialog.positiveText = "确定";
                    dialog.gravity = Gravity.LEFT;
                    dialog.html = true;
                    dialog.show();
                }
                return;
            case R.id.layout_integral_mall:
                PageNavigator.openIntegralMall();
                logMessage = "ACTION_CLICK_MAKE_MONEY_POINT_MALL_ENTRANCE";
                break;
            case R.id.layout_ranking:
                PageNavigator.openUserRanking(0, null);
                logMessage = "ACTION_CLICK_MAKE_MONEY_USER_RANK_ENTRANCE";
                break;
            case R.id.layout_medal:
                // The medal tile does nothing until a rule URL is known.
                if (!TextUtils.isEmpty(AppUtil.medalRuleUrl)) {
                    PageNavigator.openGameWeb(AppUtil.medalRuleUrl, false, false);
                }
                return;
            case R.id.iv_title_service:
                PageNavigator.openServiceCenter();
                return;
            default:
                return;
        }
        // logMessage is always set here, because every case without an assignment returns first.
        AppUtil.logPageEvent(logMessage, "", "");
    }

}
