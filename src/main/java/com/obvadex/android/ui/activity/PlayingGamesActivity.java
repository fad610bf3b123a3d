/*
 * Shows a paged list of games being played, either for the user id passed in the intent or for the
 * signed-in user when no id is given. Loaded pages are handed to the base list helper, and any
 * extra text in the result is shown as a header. The empty view chooses its message and click
 * action based on whether the list belongs to the signed-in user.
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
import com.obvadex.android.ui.adapter.PlayingGameAdapter;

import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.model.AppInfo;
import app.model.PageResult;
import app.community.UserGameListPresenter;
import app.base.BaseRecyclerAdapter;

public class PlayingGamesActivity extends BaseListActivity<UserGameListPresenter, AppInfo> implements UserGameListPresenter.UserGameView {

    public TextView headerTextView;
    public String classId;

    @Override
    public View getHeaderView() {
        View headerView = View.inflate(this, R.layout.app_view_header_simple_text, null);
        headerTextView = (TextView) headerView.findViewById(R.id.tv_content);
        return headerView;
    }

    @Override
    public View getEmptyView() {
        // Counts as the user's own data only when logged in and the id is empty or equals the
        // session user id. When logged out this is always false, so the other-user message with no
        // click action is shown.
        boolean isSelfData = UserSession.isLoggedIn() && (TextUtils.isEmpty(classId) || TextUtils.equals(UserSession.getUserId(), classId));
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder(1);
        builder.parent = recyclerView;
        builder.tips = isSelfData ? "没有在玩的游戏，快去找游戏玩吧>>" : "TA最近没有玩过游戏哦";
        // Only in the own-data case does the empty view open main tab 0 on click; otherwise no
        // listener is set.
        builder.onClickListener = isSelfData ? (v -> PageNavigator.openMainTab(0, (Bundle) null)) : null;
        return builder.build();
    }

    @Override
    public UserGameListPresenter createPresenter() {
        return new UserGameListPresenter(this, classId);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new PlayingGameAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so any call to createPresenter or getEmptyView made from the
        // base class during setup already sees classId.
        this.classId = getIntent().getStringExtra("KEY_CLASS_ID");
        super.onCreate(savedInstanceState);
        setTitleText("在玩游戏");
    }

    /**
     * 游戏点击事件
     */
    @Override
    public void onItemClick(int position, AppInfo data) {
        PageNavigator.openGameDetail(data.appId, data.appName, 0);
    }

    @Override
    public void showData(PageResult<AppInfo> result, boolean isReplace) {
        // listHelper may be null, in which case the page is dropped but the header is still
        // updated from the result.
        if (listHelper != null) {
            listHelper.appendData(result, isReplace);
        }
        showHeaderText(result);
    }

    @Override
    public void onDataLoaded(PageResult<AppInfo> result, boolean isReplace) {
        if (listHelper != null) {
            listHelper.onDataLoaded(result, isReplace);
        }
        showHeaderText(result);
    }

    /**
     * Shows result.ext as HTML in the header, or hides the header when the result is null or ext
     * is empty. It relies on getHeaderView having set headerTextView first.
     */
    public final void showHeaderText(PageResult<AppInfo> result) {
        if (result != null && !TextUtils.isEmpty(result.ext)) {
            headerTextView.setVisibility(View.VISIBLE);
            headerTextView.setText(Html.fromHtml(result.ext));
        } else {
            headerTextView.setVisibility(View.GONE);
        }
    }
}
