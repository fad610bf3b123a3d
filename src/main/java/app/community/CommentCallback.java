/*
 * Handles a ReportRequest result for CarveUpPresenter. Success passes the stored index to the
 * view's showErrorCode; failure logs the message and shows the empty list.
 */
package app.community;

import app.game.task.ReportRequest;
import app.navigation.ResultTask;

public class CommentCallback extends ResultTask {
  public final CarveUpPresenter presenter;
  public final int index;

  @Override
  public void handleValue(Object value) {
    ReportRequest result = (ReportRequest) value;
    if (result.success) {
      presenter.view.showErrorCode(index);
    } else {
      presenter.log(result.getMessage());
      presenter.view.showEmptyList();
    }
  }

  public CommentCallback(CarveUpPresenter presenter, int index) {
    this.presenter = presenter;
    this.index = index;
  }
}
