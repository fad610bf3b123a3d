/*
 * Shows one comment with its replies: the main comment sits in a header list, replies fill the
 * base list, and a bottom bar offers reply, praise and quick hot-word replies. Data arrives
 * through the CommentReplyPresenter.CommentView callbacks. showComments supplies the main comment,
 * app info and hot words that the click handlers need, so until it runs the reply and hot-word
 * actions do nothing. Views from the header are captured in getHeaderView and must exist before
 * counts or the main comment are shown. A successful praise or send is announced by broadcast.
 */
package com.obvadex.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.UserSession;

import com.obvadex.android.R;
import com.obvadex.android.common.base.BaseListActivity;
import com.obvadex.android.ui.adapter.CommentListAdapter;

import app.pay.channel2.FileUtils;
import app.navigation.ListController;
import app.navigation.PageNavigator;
import app.navigation.StatusViewHelper;
import app.init.AppUtil;
import app.game.task.CommentPostRequest;
import app.model.AppInfo;
import app.model.CommentInfo;
import app.model.PageResult;
import app.model.UserInfo;
import app.community.CommentReplyPresenter;
import app.core.client.ui.dialog.HotWordPopup;
import app.base.BaseRecyclerAdapter;

import java.util.List;

public class CommentDetailActivity
        extends BaseListActivity<CommentReplyPresenter, CommentInfo>
        implements CommentReplyPresenter.CommentView, View.OnClickListener {
    /**
     * Intent extra keys read by readIntentExtras; callers that open this screen put the comment
     * type and id under them.
     */
    public static String keyCommentType = "KEY_COMMENT_TYPE";
    public static String keyCommentId = "KEY_COMMENT_ID";

    public Button mBtnPraise;
    public TextView mTvPraiseNum;


    public LinearLayout mLayoutBottom;

    public RecyclerView recyclerView2;
    public TextView tvCommentNum;
    public int commentType;
    public String commentId;
    public AppInfo commentExtra;
    public UserInfo praiseExtra;
    public CommentInfo commentInfo;
    public CommentListAdapter commentAdapter;
    public HotWordPopup hotWordPopup;
    public List<String> hotWords;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_comment_detail;
    }

    @Override
    public void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing type falls back to CommentPostRequest.TYPE_1; a missing id leaves
            // commentId null.
            commentType = intent.getIntExtra(keyCommentType, CommentPostRequest.TYPE_1);
            commentId = intent.getStringExtra(keyCommentId);
        }
    }

    @Override
    public CommentReplyPresenter createPresenter() {
        // Takes commentId as it is at call time, which holds the intent value only once
        // readIntentExtras has run.
        return new CommentReplyPresenter(this, commentId);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The reply adapter is keyed by the comment id, unlike the header adapter in showComments,
        // which is keyed by the app id.
        return new CommentListAdapter(CommentListAdapter.STYLE_REPLY, commentId);
    }

    @Override
    public boolean isLoadMoreEnabled() {
        // Replies are loaded in one go; no paging is offered.
        return false;
    }

    @Override
    public View getEmptyView() {
        StatusViewHelper.StatusViewBuilder builder = new StatusViewHelper.StatusViewBuilder(1);
        builder.parent = recyclerView;
        // A fixed 400 dp height gives the empty hint room below the header.
        builder.height = AppUtil.dpToPx(400.0F);
        builder.tips = getEmptyText();
        return builder.build();
    }

    @Override
    public String getEmptyText() {
        return "有问题快来请教楼主~";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("");
    }

    @Override
    public View getHeaderView() {
        View headerView = View.inflate(this, R.layout.app_view_header_comment_detail, null);
        // The header has its own recycler view for the main comment. These two fields stay null
        // until the header is inflated, and showComments and showCommentCount use them without a
        // null check.
        recyclerView2 = headerView.findViewById(R.id.recycler_view);
        tvCommentNum = headerView.findViewById(R.id.tv_comment_num);
        return headerView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_comment: {
                if (!UserSession.isLoggedIn()) {
                    PageNavigator.openLogin(null);
                    return;
                }
                // Both are filled by showComments, so taps before the main comment has loaded are
                // ignored.
                if (commentExtra == null || praiseExtra == null) return;
                PageNavigator.openSendComment(commentType, commentExtra.appId, commentId, "");
            }
            break;

            case R.id.btn_praise: {
                if (!UserSession.isLoggedIn()) {
                    PageNavigator.openLogin(null);
                } else {
                    // Praise goes through presenter.deleteComment; its success arrives in
                    // onDeleteSuccess, which marks the comment as praised.
                    presenter.deleteComment(commentId);
                }
            }
            break;

            case R.id.iv_hot_word: {
                if (!UserSession.isLoggedIn()) {
                    PageNavigator.openLogin(null);
                    return;
                }
                // Without hot words nothing opens, so an empty popup is never shown.
                if (hotWords == null || hotWords.size() == 0) return;
                // The popup is built once and reused; later taps only refresh its contents.
                if (hotWordPopup == null) {
                    hotWordPopup = new HotWordPopup();
                    hotWordPopup.setWidth(AppUtil.dpToPx(230.0F));
                    hotWordPopup.listener = (position, data) -> {
                        // Picking a word sends it at once as a reply and closes the popup.
                        presenter.sendComment(commentType, commentExtra.appId, commentId, data);
                        hotWordPopup.dismiss();
                    };
                }
                if (hotWords != null) {
                    hotWordPopup.words = hotWords;
                }
                hotWordPopup.adapter.clear();
                hotWordPopup.adapter.addAll(hotWordPopup.words);
                // More than five words caps the height at 230 dp and lets the list scroll; five or
                // fewer use -2, which is WRAP_CONTENT. Example: 6 words give 230 dp, while 3 words
                // give wrap.
                hotWordPopup.setHeight(hotWordPopup.words.size() > 5 ? AppUtil.dpToPx(230.0F) : -2);
                hotWordPopup.adapter.notifyDataSetChanged();
                //提前量好大小
                hotWordPopup.getContentView().measure(toMeasureSpec(hotWordPopup.getWidth()),
                        toMeasureSpec(hotWordPopup.getHeight()));
                int xoff = AppUtil.dpToPx(1.0F);
                // Shifts the popup up by its own measured height plus the bottom bar's height, so
                // it rests on top of the bar instead of below it. Example: a 300 px popup and a
                // 120 px bar give yoff = -420. This is why the content is measured first.
                int yoff = -hotWordPopup.getContentView().getMeasuredHeight() - mLayoutBottom.getMeasuredHeight();
                UserSession.showPopupAsDropDown(hotWordPopup, mLayoutBottom, xoff, yoff, Gravity.TOP);
            }
            break;
        }
    }

    /**
     * 见{@link View.MeasureSpec#makeMeasureSpec(int, int)}
     */
    public static int toMeasureSpec(int dimension) {
        // WRAP_CONTENT becomes UNSPECIFIED so the content picks its own size; any other value is
        // taken as an exact pixel size. Example: a width of 690 px becomes EXACTLY 690.
        int mode = dimension == ViewGroup.LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(dimension), mode);
    }

    @Override
    public void onDataLoaded(PageResult<CommentInfo> result, boolean isPull) {
        if (listHelper != null)
            listHelper.onDataLoaded(result, isPull);
        // The count is updated even when listHelper is null.
        showCommentCount(result);
    }



    @Override
    public void onDeleteSuccess() {
        // Does nothing until showComments has stored the main comment.
        if (commentInfo != null) {
            commentInfo.isPraised = 1;
            // The comment is updated locally rather than reloaded, and the broadcast carries the
            // changed comment so other screens can update the same item.
            commentInfo.praiseCount ++;
            Intent intent = new Intent("com.obvadex.android.PRAISE_COMMENT_SUCCESS");
            intent.putExtra("commentInfo", commentInfo);
            FileUtils.sendBroadcast(intent);
            updatePraiseState();
        }
    }

    @Override
    public void showComments(CommentInfo mainComment, List<String> hotWords) {
        // A null main comment leaves all state unchanged.
        if (mainComment == null) return;
        commentInfo = mainComment;
        commentExtra = mainComment.appInfo;
        praiseExtra = mainComment.userInfo;
        this.hotWords = hotWords;
        // Without app info, the title, the header list and the praise state are left untouched.
        if (commentExtra != null) {
            setTitleText(commentExtra.appName);
            recyclerView2.setLayoutManager(ListController.createLayoutManager(true));
            commentAdapter = new CommentListAdapter(CommentListAdapter.STYLE_DETAIL, commentExtra.appId);
            // The header list holds just this one comment.
            commentAdapter.addItem(commentInfo);
            recyclerView2.setAdapter(commentAdapter);
            updatePraiseState();
        }
    }

    public final void updatePraiseState() {
        // Requires commentInfo to be set. Once isPraised is 1, the button shows the pressed image
        // and is disabled, so the comment cannot be praised again from this screen.
        mBtnPraise.setBackgroundResource(commentInfo.isPraised == 1
                ? R.drawable.app_ic_praise_pressed
                : R.drawable.app_selector_praise);
        mBtnPraise.setEnabled(commentInfo.isPraised != 1);
        mTvPraiseNum.setText(String.valueOf(commentInfo.praiseCount));
        mTvPraiseNum.setTextColor(getResources().getColor(commentInfo.isPraised == 1 ? R.color.common_w4 : R.color.common_w3));
    }

    @Override
    public void showData(PageResult<CommentInfo> moreComments, boolean isPull) {
        if (listHelper != null)
            listHelper.appendData(moreComments, isPull);
        showCommentCount(moreComments);
    }

    @Override
    public void showComment(CommentInfo commentInfo) {
        if (commentInfo == null || TextUtils.isEmpty(commentInfo.commentId)) return;
        // If the reported comment is the one shown here, the page closes.
        if (TextUtils.equals(commentInfo.commentId, commentId)) {
            finish();
        }
    }

    @Override
    public void onSendSuccess() {
        showMessage("");
        // Sends two separate broadcast actions, neither with extras.
        FileUtils.sendBroadcast(new Intent("com.obvadex.android.SEND_COMMENT_SUCCESS"));
        FileUtils.sendBroadcast(new Intent("com.obvadex.android.GET_MINE_INFO"));
    }

    public final void showCommentCount(PageResult<CommentInfo> moreComments) {
        // A null result keeps the previous count. The empty strings around total add nothing, so a
        // total of 12 shows as "12".
        if (moreComments != null)
            tvCommentNum.setText(new StringBuilder().append("")
                    .append(moreComments.total).append("").toString());
    }
}
