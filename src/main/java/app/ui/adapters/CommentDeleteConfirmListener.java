/*
 * Positive-button listener for the delete dialog built by CommentActionListener. It asks the
 * owner's adapter to delete the comment captured when the dialog was made.
 */
package app.ui.adapters;

import android.view.View;

import app.model.CommentInfo;

public class CommentDeleteConfirmListener implements View.OnClickListener {
   public final CommentInfo comment;
   public final CommentActionListener owner;
   public CommentDeleteConfirmListener(CommentActionListener owner, CommentInfo comment) {
      this.owner = owner;
      this.comment = comment;
   }

   @Override
   public void onClick(View v) {
      this.owner.adapter.deleteComment(this.comment);
   }
}
