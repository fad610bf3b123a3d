/*
 * Handles a comment like result. On success it finds the comment in the adapter by id, marks it
 * liked, adds one to its like count, refreshes the list and broadcasts the updated comment. It
 * then broadcasts a request to refresh the user's own info. On failure it toasts the response's
 * message.
 */
package app.ui.adapters;

import android.content.Intent;

import com.obvadex.android.ui.adapter.CommentListAdapter;

import app.game.task.PraiseRequest;
import app.model.CommentInfo;
import app.navigation.ResultTask;
import app.net.BaseResponse;
import app.pay.channel2.FileUtils;
import app.util.ToastUtil;
import app.util.TextBuilder;

public class CommentPraiseCallback extends ResultTask {
   public final CommentListAdapter adapter;
   public final String commentId;
   public CommentPraiseCallback(CommentListAdapter adapter, String commentId) {
      this.adapter = adapter;
      this.commentId = commentId;
   }

   @Override
   public void handleValue(Object res) {
      BaseResponse response = (PraiseRequest) res;
      if (response.success) {
         int index = this.adapter.getCommentIndex(this.commentId);
         // The comment may have left the list while the request ran. A negative index skips the
         // local update, but the mine-info broadcast still goes out.
         CommentInfo commentInfo = index >= 0 ? this.adapter.getItem(index) : null;
         if (commentInfo != null) {
            commentInfo.setPraised(1);
            // For example, a count of 7 becomes 8.
            commentInfo.setPraiseCount(commentInfo.praiseCount + 1);
            this.adapter.notifyDataSetChanged();
            Intent intent = new Intent("com.obvadex.android.PRAISE_COMMENT_SUCCESS");
            intent.putExtra("commentInfo", commentInfo);
            FileUtils.sendBroadcast(intent);
         }
         TextBuilder.sendBroadcast("com.obvadex.android.GET_MINE_INFO");
         return;
      }
      ToastUtil.showToast(response.getMessage());
   }
}
