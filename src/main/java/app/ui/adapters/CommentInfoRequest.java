/*
 * Builds and sends one packet for a comment: a table with command 90306 and the comment id,
 * wrapped in a list and passed to PingRequest.request with a PingTask handler. The PingRequest is
 * returned as the task's result.
 */
package app.ui.adapters;

import com.obvadex.android.ui.adapter.CommentListAdapter;

import app.game.task.PingRequest;
import app.model.CommentInfo;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class CommentInfoRequest extends RequestTask {
   public final CommentInfo comment;
   public CommentInfoRequest(CommentListAdapter adapter, CommentInfo comment) {
      this.comment = comment;
   }

   @Override
   public Object produce() {
      PingRequest pingRequest = new PingRequest();
      String commentId = this.comment.commentId;
      ArrayList<Hashtable<String, Object>> sendPacket = new ArrayList<>();

      Hashtable<String, Object> packet = new Hashtable<>();

      packet.put("cmd", 90306);
      // A null id is sent as an empty string, because Hashtable rejects null values.
      if (commentId == null) {
         commentId = "";
      }
      packet.put("commentid", commentId);
      sendPacket.add(packet);


      PingRequest.PingTask handler = pingRequest.new PingTask();
      pingRequest.request(handler, sendPacket);

      return pingRequest;
   }
}
