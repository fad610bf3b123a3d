package app.ui.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.obvadex.android.ui.activity.ChargeActivity;

import app.community.RechargePresenter;

/**
 * Custom amount field of ChargeActivity: while the custom item is the selected one, every edit
 * sends the typed amount to the presenter, as selecting an item does.
 */
public class CustomAmountWatcher implements TextWatcher {
    public final ChargeActivity activity;

    public CustomAmountWatcher(ChargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextView selected = ChargeActivity.selectedAmountViewOf(activity);
        if (selected == null || selected != activity.mEtRmbCustom) {
            return;
        }
        try {
            // Empty text counts as 0; text that is not a whole number is ignored like the pay
            // button does.
            ((RechargePresenter) ChargeActivity.presenterOf(activity)).recharge(ChargeActivity.parseAmountOf(activity, selected));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
