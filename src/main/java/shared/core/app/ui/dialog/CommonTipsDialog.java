package shared.core.app.ui.dialog;

import android.content.Context;

import app.dialog.MessageDialog;

/**
 * Tips dialog (e.g. the comment rules): title, message and one confirm button. With singleButton
 * false a second, left button closes it as well.
 */
public class CommonTipsDialog extends MessageDialog {

    public boolean singleButton;

    public CommonTipsDialog(Context context, String content) {
        super(context, content);
    }

    @Override
    public void show() {
        // Read before the first show, where onCreate builds the buttons. The second button
        // carries the MessageDialog default label.
        if (!singleButton && negativeText == null) {
            negativeText = leftButtonText;
        }
        super.show();
    }
}
