/*
 * Request task that builds a PraiseRequest when produced, calls its action with the PRAISE_COMMENT
 * type and the comment id, and returns it as the result; the adapter argument is not kept.
 */
package app.ui.adapters;

import com.obvadex.android.ui.adapter.CommentListAdapter;

import app.game.task.PraiseRequest;
import app.navigation.RequestTask;

public class CommentPraiseRequest extends RequestTask {
   public final String commentId;
   public CommentPraiseRequest(CommentListAdapter adapter, String commentId) {
      this.commentId = commentId;
   }

   @Override
   public Object produce() {
      PraiseRequest action = new PraiseRequest();
      action.action(PraiseRequest.PRAISE_COMMENT, commentId);
      return action;
   }
}
