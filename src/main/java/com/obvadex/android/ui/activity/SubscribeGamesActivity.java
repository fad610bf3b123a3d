/*
 * Shows a paged list of games the logged-in user has reserved, or another user's list when a class
 * ID comes in the intent, with an optional HTML tip above it. The class ID decides both what
 * ProfileLoader is given and which empty-state text appears. Each loaded page goes through
 * listHelper and then refreshes the header tip. A long press on an item with state 1 asks for
 * confirmation, and the delete request then drives the loading dialog through onRequestStart,
 * onInfoLoaded and onRequestEnd.
 */
package com.obvadex.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.CommonAppDownloadAdapter;

import app.navigation.LoadingDialogHelper;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.model.AppInfo;
import app.model.PageResult;
import app.community.ProfileLoader;
import app.ui.handlers.SubscribeGamesClickHandler;
import app.dialog.MessageDialog;
import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;

/**
 * 游戏预约页面
 */
public class SubscribeGamesActivity extends BaseListActivity<ProfileLoader, AppInfo> implements ProfileLoader.ProfileLoaderListener {
    /**
     * Set by getHeaderView; showHeaderTip uses it without a null check, so the header must exist
     * before any data arrives.
     */
    public TextView headerText;

    /**
     * ID of the user whose list is shown; null or empty means the logged-in user's own list.
     */
    public String classId;

    @Override
    public View getEmptyView() {
        // The list counts as the viewer's own when they are logged in and classId is empty or
        // equals their user ID; e.g. a logged-in user with no classId gets the browse prompt whose
        // tap opens main tab 0, while another user's ID gets a plain message with no click action.
        boolean isSelf = UserSession.isLoggedIn() && (TextUtils.isEmpty(classId) || TextUtils.equals(UserSession.getUserId(), classId));
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder(1);
        builder.parent = recyclerView;
        builder.tips = isSelf ? "没有预约的游戏，快去看看新游戏吧>>" : "TA没有预约过游戏哦";
        builder.onClickListener = isSelf ? (v -> PageNavigator.openMainTab(0, (Bundle) null)) : null;
        return builder.build();
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        PageNavigator.openGameDetail(data.appId, data.appName, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so classId is already set if the base class calls
        // createPresenter or getEmptyView while it creates the screen.
        classId = getIntent().getStringExtra("KEY_CLASS_ID");
        super.onCreate(savedInstanceState);
        setTitleText("游戏预约");

        adapter.itemLongClickListener = (BaseRecyclerAdapter.ItemLongClickListener<AppInfo>) (position, data) -> {
            // Returning false leaves the long press on a null item unconsumed; every other item
            // returns true, but only state 1 opens the delete confirmation.
            if (data == null) return false;
            if (data.state == 1) {
                MessageDialog dialog = new MessageDialog(SubscribeGamesActivity.this, "确定从当前列表中删除该游戏？");
                dialog.negativeText = "取消";
                SubscribeGamesClickHandler handler = new SubscribeGamesClickHandler(this, data);
                dialog.positiveText = "确定";
                // Confirming hands the pressed item to SubscribeGamesClickHandler; no listener is
                // set for the negative button.
                dialog.positiveListener = handler;
                dialog.show();
            }
            return true;
        };
    }

    @Override
    public ProfileLoader createPresenter() {
        return new ProfileLoader(this, classId);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new CommonAppDownloadAdapter();
    }

    @Override
    public void showData(PageResult<AppInfo> result, boolean cache) {
        // listHelper is null-guarded, but the header tip is refreshed either way, so a null result
        // hides it.
        if (listHelper != null) {
            listHelper.appendData(result, cache);
        }
        showHeaderTip(result);
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> result, boolean cache) {
        if (listHelper != null) {
            listHelper.onDataLoaded(result, cache);
        }
        showHeaderTip(result);
    }

    /**
     * Called with the removed game's ID: closes the dialog opened by onRequestStart, drops the
     * matching row and confirms.
     */
    @Override
    public void onInfoLoaded(String appId) {
        LoadingDialogHelper.getInstance().dismiss();
        adapter.removeItem(appId);
        showToast("删除成功");
    }

    @Override
    public void onRequestEnd() {
        // onInfoLoaded also dismisses the dialog, so both callbacks leave it closed.
        LoadingDialogHelper.getInstance().dismiss();
    }

    @Override
    public void onRequestStart() {
        LoadingDialogHelper.getInstance().show("正在删除中...");
    }

    public final void showHeaderTip(PageResult<AppInfo> result) {
        // A non-empty ext string is rendered as HTML; a null result or empty ext hides the header
        // text.
        if (result != null && !TextUtils.isEmpty(result.ext)) {
            headerText.setVisibility(View.VISIBLE);
            headerText.setText(Html.fromHtml(result.ext));
        } else {
            headerText.setVisibility(View.GONE);
        }
    }

    @Override
    public View getHeaderView() {
        // Inflated without a parent; the text view is kept so showHeaderTip can fill it later.
        View header = View.inflate(this, R.layout.app_view_header_simple_text, null);
        headerText = header.findViewById(R.id.tv_content);
        return header;
    }

    /**
     * Static accessor that lets code outside the class reach the inherited presenter field.
     */
    public static BasePresenter getPresenter(SubscribeGamesActivity activity) {
        return activity.presenter;
    }
}
