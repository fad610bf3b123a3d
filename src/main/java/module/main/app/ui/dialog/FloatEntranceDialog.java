package module.main.app.ui.dialog;

import android.app.Activity;

import app.dialog.SignInDialog;

/**
 * Opened from MainActivity's floating entrance: the shortcut panel (sign-in, charge, … as sent
 * by the server).
 */
public class FloatEntranceDialog extends SignInDialog {

    public FloatEntranceDialog(Activity activity) {
        super(activity);
    }
}
