package app.dialog;

import android.view.View;

/**
 * Confirm button of ExchangeConfirmDialog: hands the shown item to the listener.
 */
public class ExchangeClickListener implements View.OnClickListener {
    public final ExchangeConfirmDialog dialog;

    public ExchangeClickListener(ExchangeConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.exchangeListener != null && dialog.item != null) {
            dialog.exchangeListener.onExchangeClick(dialog.position, dialog.item);
        }
    }
}
