/*
 * One click listener serves several views of a comment row and dispatches on the clicked view's
 * id, with each view carrying its CommentInfo as the tag under common_item_id. It can open the
 * reply list, open the author or the commented app or tool, like a comment, open the reply editor,
 * confirm deletion through CommentDeleteConfirmListener, or show the rule tip as HTML. The like
 * and reply branches break to the shared login prompt when logged out; every other branch returns
 * before it.
 */
package app.ui.adapters;

import android.text.TextUtils;
import android.view.View;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.CommentListAdapter;

import app.session.UserSession;
import app.core.ActivityStack;
import app.dialog.MessageDialog;
import app.init.AppUtil;
import app.model.AppInfo;
import app.model.CommentInfo;
import app.model.UserInfo;
import app.navigation.PageNavigator;
import app.util.ToastUtil;
import app.util.TextBuilder;

public class CommentActionListener implements View.OnClickListener {
   public final CommentListAdapter adapter;
   public CommentActionListener(CommentListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      AppInfo appInfo;
      UserInfo userInfo;
      CommentInfo commentInfo = (CommentInfo) v.getTag(R.id.common_item_id);
      boolean isLogin = false;
      switch (v.getId()) {
         // Opens the full reply list using the adapter's source type; a missing comment does
         // nothing.
         case R.id.tv_all_reply:
            if (commentInfo != null) {
               PageNavigator.openCommentDetail(this.adapter.getSourceType(), commentInfo.commentId);
               return;
            }
            return;
         case R.id.iv_userhead:
            // In app-info mode the avatar stands for the commented app: type 4 opens the tool
            // page, and any other type opens the game page.
            if (this.adapter.mode == CommentListAdapter.MODE_APP_INFO) {
               appInfo = commentInfo.appInfo;
               if (appInfo != null) {
                  if (commentInfo.type == 4) {
                     PageNavigator.openToolDetail(appInfo.appId, appInfo.appName, 0);
                     return;
                  }
                  PageNavigator.openGameDetail(appInfo.appId, appInfo.appName, 0);
                  return;
               }
               return;
            }
            // In other modes the avatar opens the author's personal center, but only when a
            // non-empty user id is present.
            userInfo = commentInfo.userInfo;
            if (userInfo != null && !TextUtils.isEmpty(userInfo.userId)) {
               PageNavigator.openPersonalCenter(userInfo.userId);
               return;
            }
            return;
         case R.id.layout_praise_num:
            isLogin = UserSession.isLoggedIn();
            if (isLogin) {
               if (commentInfo != null) {
                  // An isPraised value of 0 means the comment is not yet liked, so the adapter
                  // sends the like. Any other value toasts that the comment was already liked.
                  if (commentInfo.isPraised == 0) {
                     this.adapter.praiseComment(commentInfo.commentId);
                     return;
                  } else {
                     ToastUtil.showToast("你已赞过该评价啦");
                     return;
                  }
               } else {
                  return;
               }
            }
            // When logged out, control leaves the switch and reaches the login prompt.
            break;
         case R.id.layout_comment_num:
            isLogin = UserSession.isLoggedIn();
            if (isLogin) {
               // A reply needs both the comment and its author; the nickname passed to the reply
               // page goes through TextBuilder first.
               if (commentInfo != null && (userInfo = commentInfo.userInfo) != null) {
                  String nickName = TextBuilder.newBuilder("").append(userInfo.nickName).toString();
                  PageNavigator.openSendComment(this.adapter.getSourceType(), this.adapter.sourceId, commentInfo.commentId, nickName);
                  return;
               }
               return;
            }
            break;
         case R.id.tv_delete:
            if (commentInfo != null) {
               String title = "";
               String content;
               // The three comment modes get the comment wording and every other mode gets the
               // game-review wording. Both say that deletion cannot be undone.
               if (this.adapter.mode == CommentListAdapter.MODE_INFO_COMMENT
                       || this.adapter.mode == CommentListAdapter.MODE_NEWS_COMMENT
                       || this.adapter.mode == CommentListAdapter.MODE_ARTICLE_COMMENT) {
                  content = "评论删除后，则不可恢复评论，请确定是否要删除评论。";
               } else {
                  content = "游戏评价删除后，则不可恢复评价，请确定是否要删除评价。";
               }
               MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), content);
               dialog.title = title;
               dialog.subtitle = "";
               // Nothing is deleted until the dialog's positive button runs
               // CommentDeleteConfirmListener.
               CommentDeleteConfirmListener listener = new CommentDeleteConfirmListener(this, commentInfo);
               dialog.positiveText = "";
               dialog.positiveListener = listener;
               dialog.show();
            }
            return;
         case R.id.tv_point:
            String rule;
            // Only info-comment mode uses the info rule tip; all other modes, news and article
            // comments included, show the game rule tip.
            if (this.adapter.mode == CommentListAdapter.MODE_INFO_COMMENT) {
               rule = AppUtil.commentInfoRuleTip;
            } else {
               rule = AppUtil.commentGameRuleTip;
            }
            MessageDialog dialog = new MessageDialog(ActivityStack.getInstance().getTopActivity(), rule);
            // The rule tip is rendered as HTML.
            dialog.html = true;
            dialog.title = "";
            dialog.subtitle = "";
            dialog.show();
            return;
         default:
            return;
      }
      // not logged in: ask the user to log in
      ToastUtil.showToast("");
      PageNavigator.openLogin((String) null);
   }


}
