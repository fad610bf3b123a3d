/*
 * Answers every click by opening the phone-binding page through the navigator, whichever view was
 * clicked.
 */
package ui.button.listeners;

import android.view.View;

import com.obvadex.android.ui.widgets.button.BaseMagicButton;

import app.navigation.PageNavigator;

public class MagicButtonClickListener implements View.OnClickListener {
    public MagicButtonClickListener(final BaseMagicButton button) {}

    @Override
    public void onClick(View v) {
        PageNavigator.openBindPhone();
    }
}
