/*
 * Paged list of news articles for the user id found in the arguments, which may be absent.
 * initialize reads that id, and createPresenter passes it to the presenter. The header holds one
 * text view that shows the result's ext field as HTML and is hidden when ext is null or empty.
 * Both load callbacks refresh that view after handing the page to the list helper. The empty view
 * picks between two tips depending on whether the list belongs to the logged-in viewer.
 */
package app.home.tabs;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.NewsListAdapter;

import app.session.UserSession;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.UserDetailPresenter;
import app.model.NewsArticle;
import app.model.PageResult;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.net.BaseListFragment;

public class NewsListFragment extends BaseListFragment<UserDetailPresenter, NewsArticle> implements UserDetailPresenter.UserDetailView {
    public TextView contentView;
    public String userId;

    @Override
    public void initialize() {
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
    }

    @Override
    public UserDetailPresenter createPresenter() {
        return new UserDetailPresenter(this, userId);
    }

    @Override
    public void showData(PageResult<NewsArticle> result, boolean z) {
        if (listHelper != null) {
            listHelper.appendData(result, z);
        }
        showMessage(result);
    }

    @Override
    public void onDataLoaded(PageResult<NewsArticle> result, boolean z) {
        if (listHelper != null) {
            listHelper.onDataLoaded(result, z);
        }
        showMessage(result);
    }

    public final void showMessage(PageResult<NewsArticle> result) {
        if (result == null || TextUtils.isEmpty(result.ext)) {
            // contentView is assigned only in getHeaderView, so the header must be built before
            // any result arrives.
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(Html.fromHtml(result.ext));
        }
    }

    @Override
    public View getHeaderView() {
        View headerView = View.inflate(getContext(), R.layout.app_view_header_simple_text, null);
        contentView = headerView.findViewById(R.id.tv_content);
        return headerView;
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        return new NewsListAdapter();
    }

    @Override
    public View getEmptyView() {
        boolean skipType = false;
        // skipType becomes true when the viewer is logged out, or when a non-empty userId differs
        // from the session's id. A logged-in viewer with an empty userId therefore counts as
        // viewing their own list.
        if (!UserSession.isLoggedIn() || (!TextUtils.isEmpty(userId) && !TextUtils.equals(UserSession.getUserId(), userId))) {
            skipType = true;
        }
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder(1);
        builder.parent = this.recyclerView;
        builder.tips = skipType ? "TA\u6ca1\u6709\u6536\u85cf\u8fc7\u8d44\u8baf\u54e6"
                : "\u6ca1\u6709\u6536\u85cf\u7684\u8d44\u8baf\uff0c\u53bb\u627e\u627e\u8d44\u8baf\u5427>>";
        // Someone else's list gets no click action. On the viewer's own list, a tap opens main tab
        // 0 with KEY_TAB_INDEX set to 3 in the bundle.
        builder.onClickListener = skipType ? null : view -> {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_TAB_INDEX", 3);
            PageNavigator.openMainTab(0, bundle);
        };
        return builder.build();
    }

    @Override
    public void onItemClick(int i, NewsArticle obj) {
        NewsArticle article = obj;
        if (article != null) {
            PageNavigator.openNewsDetail(article.id);
        }
    }
}
