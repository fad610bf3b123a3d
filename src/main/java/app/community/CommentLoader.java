/*
 * Pages comments for one target id and keeps the list current. Login or logout broadcasts reload
 * it at once. Comment send, delete and praise broadcasts reload it two seconds later through
 * ReloadRunnable. When fetchPage gets data, it posts the total to handler so that a hosting
 * GameDetailActivity can update its indicator.
 */
package app.community;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.model.CommentInfo;
import app.model.PageResult;
import app.net.BasePresenter;
import app.game.task.ActionRequest;
import app.init.AppUtil;
import app.home.tabs.CommentFragment;
import com.obvadex.android.ui.activity.GameDetailActivity;

import java.util.ArrayList;

public class CommentLoader extends BasePresenter<CommentLoader.CommentView, CommentInfo> {

    public interface CommentView extends PresenterView<CommentInfo> {

    }

    /**
     * Sent as the target of every page request, and compared with a broadcast comment's
     * appInfo.appId to decide whether that change concerns this list.
     */
    public String commentId;
    public int pageType;

    public CommentLoader(CommentView view, String commentId, int pageType) {
        super(view);
        this.commentId = commentId;
        this.pageType = pageType;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.obvadex.android.LOGOUT_SUCCESS") || TextUtils.equals(action,
                "com.obvadex.android.LOGIN_SUCCESS")) {
            loadNextPage();
            return;
        }
        //对于评论的操作，本质上是对评论的操作和赞操作
        if (TextUtils.equals(action, "com.obvadex.android.DELETE_COMMENT_SUCCESS") || TextUtils.equals
                (action, "com.obvadex.android.PRAISE_COMMENT_SUCCESS") || TextUtils.equals(action,
                "com.obvadex.android.SEND_COMMENT_SUCCESS")) {
            CommentInfo commentInfo = intent.getParcelableExtra("commentInfo");
            // A broadcast with no comment extra still schedules the delayed reload. One whose
            // appInfo is missing or carries another id is ignored.
            if (commentInfo != null) {
                if (commentInfo.appInfo == null
                        || !TextUtils.equals(this.commentId, commentInfo.appInfo.appId)) {
                    return;
                }
            }
            //延时重新加载
            new Handler().postDelayed(new ReloadRunnable(this), 2000L);
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        actions.add("com.obvadex.android.SEND_COMMENT_SUCCESS");
        actions.add("com.obvadex.android.DELETE_COMMENT_SUCCESS");
        actions.add("com.obvadex.android.PRAISE_COMMENT_SUCCESS");
        actions.add("com.obvadex.android.LOGIN_SUCCESS");
        actions.add("com.obvadex.android.LOGOUT_SUCCESS");
    }

    @Override
    public PageResult<CommentInfo> fetchPage(int pageIndex, String model) {
        ActionRequest request = new ActionRequest();
        // Requests ten items per page using the SORT_NEW and typeB constants. pageIndex and model
        // come from the base paging.
        request.request(commentId, pageType, ActionRequest.SORT_NEW, ActionRequest.typeB, pageIndex, model, 10);
        if (request.success) {
            if (request.response != null) {
                // The indicator update is posted to handler rather than done here. The liveness
                // check sits inside the posted block, so it sees the view as it is when the block
                // actually runs.
                handler.post(()->{
                    if (!AppUtil.isActivityAlive(view)) {
                        return;
                    }
                    int total = request.response.total;
                    // view must be a CommentFragment. The indicator is updated only when
                    // fragment.getActivity() returns a GameDetailActivity.
                    androidx.fragment.app.Fragment fragment = (CommentFragment) view;
                    if (fragment.getActivity() instanceof GameDetailActivity) {
                        ((GameDetailActivity) fragment.getActivity()).updateIndicator(1, total);
                    }
                });
            }
            // A successful request with a null response also returns null, the same as a failed
            // one.
            return request.response;
        }
        return null;
    }
}
