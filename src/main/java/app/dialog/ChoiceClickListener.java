package app.dialog;

import android.view.View;

/**
 * One of ConfirmDialog's two buttons; reports its choice to the dialog's listener.
 */
public class ChoiceClickListener implements View.OnClickListener {
    public final ConfirmDialog dialog;
    public final int choice;

    public ChoiceClickListener(ConfirmDialog dialog, int choice) {
        this.dialog = dialog;
        this.choice = choice;
    }

    @Override
    public void onClick(View v) {
        if (dialog.choiceListener != null) {
            dialog.choiceListener.onChoice(choice);
        }
    }
}
