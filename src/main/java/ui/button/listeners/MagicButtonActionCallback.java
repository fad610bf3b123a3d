/*
 * Turns a confirm-dialog choice into an app action: choice 1 acts on the button's related info,
 * and every other value acts on its own app info.
 */
package ui.button.listeners;

import com.obvadex.android.ui.widgets.button.BaseMagicButton;

import app.dialog.ConfirmDialog;
import app.session.UserSession;

public class MagicButtonActionCallback implements ConfirmDialog.OnChoiceListener {
    public final BaseMagicButton button;

    public MagicButtonActionCallback(final BaseMagicButton button) {
        this.button = button;
    }

    @Override
    public void onChoice(int choice) {
        UserSession.handleAppAction(choice == 1 ? this.button.relatedInfo : this.button.appInfo, null, null);
    }
}
