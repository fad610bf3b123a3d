/*
 * Handles a confirm-dialog choice for a big magic button. Choice 1 runs the app action on the
 * button's related info, and any other choice runs it on the button's own app info.
 */
package ui.button.listeners;

import com.obvadex.android.ui.widgets.button.BigMagicButton;

import app.dialog.ConfirmDialog;
import app.session.UserSession;

public class BigMagicButtonCallback implements ConfirmDialog.OnChoiceListener {
    public final BigMagicButton button;

    public BigMagicButtonCallback(final BigMagicButton button) {
        this.button = button;
    }

    @Override
    public void onChoice(int choice) {
        UserSession.handleAppAction(choice == 1 ? this.button.relatedInfo : this.button.appInfo, null, null);
    }
}
