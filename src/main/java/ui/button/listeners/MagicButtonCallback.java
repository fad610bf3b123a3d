/*
 * Routes a confirm-dialog result for a magic button into an app action. Choice 1 targets the
 * related info, and anything else targets the button's app info.
 */
package ui.button.listeners;

import com.obvadex.android.ui.widgets.button.MagicButton;

import app.dialog.ConfirmDialog;
import app.session.UserSession;

public class MagicButtonCallback implements ConfirmDialog.OnChoiceListener {
    public final MagicButton button;

    public MagicButtonCallback(final MagicButton button) {
        this.button = button;
    }

    @Override
    public void onChoice(int choice) {
        UserSession.handleAppAction(choice == 1 ? this.button.relatedInfo : this.button.appInfo, null, null);
    }
}
