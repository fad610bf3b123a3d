/*
 * Lists a user's saved strategy articles for the "userId" argument, which initialize reads and
 * createPresenter passes on. A simple text header shows the result's ext field as HTML after every
 * load. The empty view changes its text and click action depending on whether the list belongs to
 * the logged-in user. Tapping an item opens its detail page.
 */
package app.home.tabs;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.StrategyListAdapter;

import app.net.BaseListFragment;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.model.Article;
import app.model.PageResult;
import app.community.UserCommentPresenter;
import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.session.UserSession;

/**
 * 用户攻略
 */
public class StrategyListFragment extends BaseListFragment<UserCommentPresenter, Article> implements UserCommentPresenter.UserCommentView {
    public TextView emptyTextView;
    /**
     * Null until initialize reads it; createPresenter uses whatever value it holds at that moment.
     */
    public String userId;

    @Override
    public UserCommentPresenter createPresenter() {
        return new UserCommentPresenter(this, userId);
    }

    @Override
    public View getHeaderView() {
        View view = View.inflate(getContext(), R.layout.app_view_header_simple_text, null);
        emptyTextView = view.findViewById(R.id.tv_content);
        return view;
    }

    @Override
    public View getEmptyView() {
        // Own list means logged in and either no userId or one equal to the session's. Logged in
        // as "42" with userId null gives the own-list text with a link to
        // openActivityAndStrategy(1). With userId "7" it gives the other-user text and no click
        // action.
        boolean isMyStrategy = UserSession.isLoggedIn() && (TextUtils.isEmpty(userId) || TextUtils.equals(UserSession.getUserId(), userId));
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder(1);
        builder.parent = recyclerView;
        builder.tips = isMyStrategy? "没有收藏的攻略，去找找游戏攻略吧>>" : "TA没有收藏过攻略哦";
        builder.onClickListener = isMyStrategy? view -> PageNavigator.openActivityAndStrategy(1) : null;

        return builder.build();
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new StrategyListAdapter();
    }

    @Override
    public void initialize() {
        Bundle args = getArguments();
        if(args != null) {
            userId = args.getString("userId");
        }
    }

    @Override
    public void onDataLoaded(PageResult result, boolean hasMore) {
        if (listHelper != null) {
            listHelper.onDataLoaded(result, hasMore);
        }
        updateEmptyText(result);
    }

    @Override
    public void showData(PageResult result, boolean hasMore) {
        if (listHelper != null) {
            listHelper.appendData(result, hasMore);
        }
        updateEmptyText(result);
    }

    public final void updateEmptyText(PageResult<Article> result) {
        // Both first loads and appends call this, so the latest response's ext decides the header.
        // A null result or empty ext hides it.
        if(result != null && !TextUtils.isEmpty(result.ext)) {
            emptyTextView.setVisibility(View.VISIBLE);
            emptyTextView.setText(Html.fromHtml(result.ext));
        } else {
            emptyTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position, Article item) {
        Article strategy = item;
        // A null item is ignored instead of opening a detail page.
        if(strategy != null) {
            PageNavigator.openStrategyDetail(strategy.id);
        }
    }
}
