/*
 * Sends the PayOrder behind a clicked apply button to the OrderDetailPresenter held by the owning
 * RebateListAdapter. The presenter is read at click time, and nothing happens without an order tag
 * or a presenter.
 */
package app.ui.adapters;

import android.view.View;

import app.community.OrderDetailPresenter;
import app.model.PayOrder;

public class RebateClickListener implements View.OnClickListener {
    public final RebateListAdapter owner;

    public RebateClickListener(RebateListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // This is the plain tag that RebateListAdapter sets on each apply button.
        PayOrder order = (PayOrder) v.getTag();
        if (order != null) {
            OrderDetailPresenter presenter = this.owner.callback;
            if (presenter != null) {
                // hand the chosen order to the presenter's worker, which handles code 18
                presenter.order = order;
                presenter.workerHandler.sendEmptyMessage(18);
            }
        }
    }
}
