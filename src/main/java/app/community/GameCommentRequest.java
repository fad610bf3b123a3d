/*
 * Builds and runs a ReportRequest for one page of a game's comments inside produce. It returns the
 * request object itself, so a ResultTask can read its success flag and message.
 */
package app.community;

import app.game.task.ReportRequest;
import app.navigation.RequestTask;

import java.util.ArrayList;
import java.util.Hashtable;

public class GameCommentRequest extends RequestTask {
  public final int gameId;
  public final int pageNum;

  @Override
  public Object produce() {
    ReportRequest request = new ReportRequest();
    ArrayList<Hashtable<String, Object>> list = new ArrayList<>();
    // One parameter map holds the "cmd" code, the game id under "egxid" and the page under "num".
    // It is wrapped in a one-element list for request.
    Hashtable<String, Object> hashtable = new Hashtable<>();
    hashtable.put("cmd", 90804);
    hashtable.put("egxid", gameId);
    hashtable.put("num", pageNum);
    list.add(hashtable);
    request.request(request.new ReportTask(), list);
    return request;
  }

  public GameCommentRequest(CarveUpPresenter presenter, int gameId, int pageNum) {
    this.gameId = gameId;
    this.pageNum = pageNum;
  }
}
