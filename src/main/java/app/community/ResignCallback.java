/*
 * Applies a SignInQuery result to OrderListPresenter's view, but only while the view's activity is
 * alive. Success passes the sign opportunity, supplement count, tip and sign-in list to
 * onOrdersLoaded and broadcasts RESIGN_SUCCESS. Failure logs the message and calls onFailed.
 */
package app.community;

import app.game.task.SignInQuery;
import app.init.AppUtil;
import app.navigation.ResultTask;
import app.util.TextBuilder;

public class ResignCallback extends ResultTask {
  public final OrderListPresenter presenter;

  @Override
  public void handleValue(Object value) {
    SignInQuery result = (SignInQuery) value;
    if (AppUtil.isActivityAlive(this.presenter.view)) {
      if (result.success) {
        this.presenter.view.onOrdersLoaded(
                result.singOpportunity,
                result.supplementCount,
                result.supplementTip,
                result.getSignInList());
        TextBuilder.sendBroadcast("com.obvadex.android.RESIGN_SUCCESS");
      } else {
        this.presenter.log(result.getMessage());
        this.presenter.view.onFailed();
      }
    }
  }

  public ResignCallback(OrderListPresenter presenter) {
    this.presenter = presenter;
  }
}
