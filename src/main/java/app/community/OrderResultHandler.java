/*
 * Delivers an ErrorTipResponse to an OrderListPresenter's view. On success the returned errorTip
 * goes to onError; on failure the message is logged and onLoadEnd is called.
 */
package app.community;

import app.init.AppUtil;
import app.game.task.ErrorTipResponse;
import app.navigation.ResultTask;

public class OrderResultHandler extends ResultTask {
    public final OrderListPresenter presenter;

    public OrderResultHandler(OrderListPresenter orderListPresenter) {
        presenter = orderListPresenter;
    }

    /**
     * Nothing is delivered once the view's activity is no longer alive. Only onError receives
     * text; onLoadEnd takes no argument.
     */
    @Override
    public void handleValue(Object value) {
        ErrorTipResponse response = (ErrorTipResponse) value;
        if (AppUtil.isActivityAlive(presenter.view)) {
            if (response.success) {
                presenter.view.onError(response.errorTip);
                return;
            }
            presenter.log(response.getMessage());
            presenter.view.onLoadEnd();
        }
    }
}
