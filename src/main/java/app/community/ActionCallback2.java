/*
 * Receives a StubRequest result for ProfileLoader and passes it to the view. On success the stored
 * key goes to onInfoLoaded; on failure the message is logged and the request is ended on the view.
 */
package app.community;

import app.game.task.StubRequest;
import app.navigation.ResultTask;

public class ActionCallback2 extends ResultTask {
  public final ProfileLoader presenter;
  public final String key;

  @Override
  public void handleValue(Object value) {
    StubRequest result = (StubRequest) value;
    if (result.success) {
      this.presenter.view.onInfoLoaded(this.key);
    } else {
      this.presenter.log(result.getMessage());
      this.presenter.view.onRequestEnd();
    }
  }

  public ActionCallback2(ProfileLoader presenter, String key) {
    this.presenter = presenter;
    this.key = key;
  }
}
