/*
 * Handles a comment deletion result. On success it removes the comment held by this callback from
 * the adapter; otherwise it toasts the response's message.
 */
package app.ui.adapters;

import com.obvadex.android.ui.adapter.CommentListAdapter;

import app.game.task.PingRequest;
import app.model.CommentInfo;
import app.navigation.ResultTask;
import app.net.BaseResponse;
import app.util.ToastUtil;

public class CommentDeleteCallback extends ResultTask {
   public final CommentListAdapter adapter;
   public final CommentInfo comment;
   public CommentDeleteCallback(CommentListAdapter adapter, CommentInfo comment) {
      this.adapter = adapter;
      this.comment = comment;
   }

   @Override
   public void handleValue(Object res) {
      // The result is cast to PingRequest and read through its BaseResponse fields.
      BaseResponse response = (PingRequest) res;
      if (response.success) {
         adapter.removeComment(comment);
      } else {
         ToastUtil.showToast(response.getMessage());
      }
   }
}
