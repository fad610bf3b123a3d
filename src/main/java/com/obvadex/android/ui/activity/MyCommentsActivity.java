/*
 * Lists comments for the user whose id comes from the KEY_CLASS_ID intent extra, passing that id
 * to the UserRecordLoader presenter. The title and empty text change when the viewer is logged in
 * and looking at their own record. Both data callbacks pass pages to the base class's listHelper
 * and then show the page's ext HTML in a header view built by getHeaderView. Tapping a comment
 * follows its action through PageNavigator when it has one.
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
import com.obvadex.android.ui.adapter.CommentListAdapter;

import app.navigation.PageNavigator;
import app.model.ActivityAction;
import app.model.CommentInfo;
import app.model.PageResult;
import app.community.UserRecordLoader;
import app.base.BaseRecyclerAdapter;

/**
 * 我的评论
 */
public class MyCommentsActivity extends BaseListActivity<UserRecordLoader, CommentInfo> implements UserRecordLoader.UserRecordView {

    public String classId;
    public TextView headerContentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so classId is already set if the base setup calls
        // createPresenter.
        classId = getIntent().getStringExtra("KEY_CLASS_ID");
        // Counts as one's own page when logged in and the id is empty or equals the current user
        // id; for example, user 42 opening KEY_CLASS_ID "42" is a self visit.
        boolean isSelfVisit = UserSession.isLoggedIn() && (TextUtils.isEmpty(classId) || TextUtils.equals(UserSession.getUserId(), classId));
        super.onCreate(savedInstanceState);
        setTitleText(isSelfVisit ? "" : "");

    }

    @Override
    public void onItemClick(int position, CommentInfo item) {
        if (null != item) {
            ActivityAction action = item.action;
            if (null != action) {
                PageNavigator.handleJump(action);
            }
        }
    }

    @Override
    public void showData(PageResult<CommentInfo> data, boolean isRefresh) {
        // listHelper may be absent, in which case the page data is dropped, but the header is
        // still updated.
        if (null != listHelper) {
            listHelper.appendData(data, isRefresh);
        }
        showHeaderHtml(data);
    }

    @Override
    public void onDataLoaded(PageResult<CommentInfo> data, boolean isRefresh) {
        if (null != listHelper) {
            listHelper.onDataLoaded(data, isRefresh);
        }
        showHeaderHtml(data);
    }

    /**
     * Shows ext as HTML when present and hides the header when the page or ext is null or empty;
     * headerContentView must already exist from getHeaderView.
     */
    public final void showHeaderHtml(PageResult<CommentInfo> data) {
        if (data != null && !TextUtils.isEmpty(data.ext)) {
            headerContentView.setVisibility(View.VISIBLE);
            headerContentView.setText(Html.fromHtml(data.ext));
        } else {
            headerContentView.setVisibility(View.GONE);
        }
    }

    @Override
    public View getHeaderView() {
        View view = View.inflate(this, R.layout.app_view_header_simple_text, null);
        headerContentView = view.findViewById(R.id.tv_content);
        return view;
    }

    @Override
    public UserRecordLoader createPresenter() {
        return new UserRecordLoader(this, classId);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new CommentListAdapter(CommentListAdapter.TYPE_COMMENT, null);
    }

    @Override
    public String getEmptyText() {
        // Repeats the self-visit test from onCreate, since that result is not stored.
        boolean isSelfVisit = UserSession.isLoggedIn() && (TextUtils.isEmpty(classId) || TextUtils.equals(UserSession.getUserId(), classId));
        return isSelfVisit ? "你还没有评价任何游戏、攻略、文章、工具哦\n     提示：优质评价可获得积分奖励哦" : "TA没有点评过任何游戏、攻略、文章、工具哦";
    }
}
