package app.ui.adapters;

import com.obvadex.android.ui.adapter.CommentListAdapter;

import app.game.task.CommentAction;
import app.navigation.RequestTask;

public class CommentPraiseRequest extends RequestTask {
   public final String commentId;
   public CommentPraiseRequest(CommentListAdapter adapter, String commentId) {
      this.commentId = commentId;
   }

   @Override
   public Object produce() {
      CommentAction action = new CommentAction();
      action.action(CommentAction.actionTypeB, commentId);
      return action;
   }
}
