package core.shared.app.view.dialog;

import android.view.View;

import com.obvadex.android.ui.dialog.InputDialog;

/**
 * Right-button handler of InputDialog: hands the typed text to the dialog's listener, which checks
 * it and closes the dialog itself.
 */
public class InputClickListener implements View.OnClickListener {
    public final InputDialog dialog;

    public InputClickListener(InputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The text is passed as typed; a dialog without a listener ignores the click.
        if (InputDialog.getListener(dialog) != null) {
            InputDialog.getListener(dialog).onInput(dialog.mEt.getText().toString());
        }
    }
}
