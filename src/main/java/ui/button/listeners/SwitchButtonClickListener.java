/*
 * On each click, asks the switch button to change state, passing the current state as read at
 * click time.
 */
package ui.button.listeners;

import android.view.View;

import com.obvadex.android.ui.widgets.button.SwitchButton;

public class SwitchButtonClickListener implements View.OnClickListener {
    public final SwitchButton button;

    public SwitchButtonClickListener(final SwitchButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        this.button.changeState(SwitchButton.getState(this.button));
    }
}
