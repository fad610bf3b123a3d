/*
 * Turns a CoinResponse into a balance update on RechargePresenter's view, run 100 ms later on the
 * presenter's handler. A failed response reports zero for both coin values.
 */
package app.community;

import app.base.BasePresenter;
import app.game.task.CoinResponse;
import app.navigation.ResultTask;

public class CoordinateCallback extends ResultTask {
  public final RechargePresenter presenter;

  @Override
  public void handleValue(Object value) {
    CoinResponse result = (CoinResponse)value;
    BasePresenter basePresenter = this.presenter;
    // The lambda captures result, and its branch is chosen only when the delayed runnable
    // executes.
    Runnable runnable = () -> {
      if (result.success) {
        this.presenter.view.onBalance(result.coin, result.coinSend);
      } else {
        this.presenter.view.onBalance(0.0D, 0.0D);
      }

    };
    basePresenter.handler.postDelayed(runnable, 100L);
  }

  public CoordinateCallback(RechargePresenter presenter) {
    this.presenter = presenter;
  }
}
