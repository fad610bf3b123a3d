/*
 * Paged comment list for one app, which is either a game or a tool depending on the "isTool"
 * argument. newInstance puts the app id and the flag into the arguments. onCreate reads them into
 * appId and type, and createPresenter and createDataLoader both use those fields. The type also
 * chooses the adapter mode, the analytics event logged when the tab becomes visible, and the
 * detail page opened when a row is tapped. The empty view and the no-data view attach the
 * login/publish listener and the retry listener.
 */
package app.home.tabs;

import android.os.Bundle;
import android.view.View;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.CommentListAdapter;

import app.base.BasePresenter;
import app.base.BaseRecyclerAdapter;
import app.community.CommentLoader;
import app.config.constant.DetailConstants;
import app.config.constant.TypeConstants;
import app.init.AppUtil;
import app.model.CommentInfo;
import app.navigation.ListController;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.net.BaseListFragment;

public class CommentFragment extends BaseListFragment<CommentLoader, CommentInfo> implements CommentLoader.CommentView {
    public String appId;
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_common_list_no_refresh;
    }

    @Override
    public View getEmptyView() {
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder(1);
        builder.parent = this.recyclerView;
        builder.topPadding = AppUtil.dpToPx(30.0f);
        builder.onClickListener = new ToolDetailClickListener(this);
        builder.tips = "" + (getArguments().getBoolean("isTool") ? "" : "") + "";
        return builder.build();
    }

    @Override
    public void onCreate(Bundle bundle) {
        this.appId = getArguments().getString("appId");
        // The fields are filled before super.onCreate runs, so anything the base class does at
        // that point already sees them. A missing "isTool" defaults to false, which means a game.
        this.type = getArguments().getBoolean("isTool", false) ? TypeConstants.COMMENT_TOOL : TypeConstants.COMMENT_GAME;
        super.onCreate(bundle);
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        if (z) {
            // The arguments are also read here when appId is still null, which happens when this
            // hint arrives before onCreate has run.
            if (this.appId == null && getArguments() != null) {
                this.appId = getArguments().getString("appId");
                this.type = getArguments().getBoolean("isTool", false) ? TypeConstants.COMMENT_TOOL : TypeConstants.COMMENT_GAME;
            }
            AppUtil.logEvent(this.type == TypeConstants.COMMENT_TOOL ? "OPEN_TOOL_DETAIL_COMMENT" : "OPEN_GAME_COMMENT", this.appId, "");
        }
    }

    @Override
    public BaseRecyclerAdapter createDataLoader() {
        // COMMENT_GAME maps to the adapter's game mode, and every other type maps to the tool
        // mode.
        return new CommentListAdapter(this.type == TypeConstants.COMMENT_GAME ? CommentListAdapter.TYPE_GAME : CommentListAdapter.TYPE_TOOL, this.appId);
    }

    @Override
    public CommentLoader createPresenter() {
        return new CommentLoader(this, this.appId, this.type);
    }

    @Override
    public View getNoDataView() {
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder(2);
        builder.tips = null;
        builder.topPadding = AppUtil.dpToPx(30.0f);
        // A retry goes through RetryClickListener, which uses the list controller to request the
        // first page again.
        builder.onClickListener = new RetryClickListener(this);
        return builder.build();
    }

    @Override
    public void onItemClick(int i, CommentInfo obj) {
        CommentInfo commentInfo = obj;
        if (commentInfo != null) {
            // Null rows are ignored. Game comments open the game comment detail and all others
            // open the tool comment detail, keyed by commentId.
            PageNavigator.openCommentDetail(this.type == TypeConstants.COMMENT_GAME ? DetailConstants.GAME_COMMENT : DetailConstants.TOOL_COMMENT, commentInfo.commentId);
        }
    }

    /**
     * A static accessor that lets RetryClickListener reach the fragment's list controller.
     */
    public static ListController getListController(CommentFragment fragment) {
        return fragment.listHelper;
    }

    public static CommentFragment newInstance(String appId_, boolean isTool_) {
        Bundle args = new Bundle();
        args.putString("appId", appId_);
        args.putBoolean("isTool", isTool_);
        CommentFragment fragment = new CommentFragment();
        // Arguments may not be replaced once the fragment's state has been saved.
        fragment.setArguments(args);
        return fragment;
    }
}
