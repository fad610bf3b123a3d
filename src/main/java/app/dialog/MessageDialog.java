/*
 * Shows one message, either as plain text or as parsed HTML, in the layout that createContentView
 * inflates. onCreate applies the text and the gravity, so message, the HTML flags and the gravity
 * fields must be set before the dialog is created.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.obvadex.android.R;

public class MessageDialog extends BaseInputDialog {

    public String message;
    public TextView messageView;
    public boolean html;
    public int gravity;
    /**
     * Other names callers use for html and gravity; contentGravity wins over gravity when set.
     */
    public boolean isHtml;
    public boolean htmlDesc;
    public int contentGravity;

    public void setHtml(boolean html) {
        this.html = html;
    }

    public MessageDialog(Context context, String message) {
        super(context);
        gravity = Gravity.LEFT;
        this.message = message;
        // Sets the default label of the left button for a plain acknowledgement.
        leftButtonText = "知道了";
    }

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_message, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageView = findViewById(R.id.tv_dialog_message);
        if (!TextUtils.isEmpty(message)) {
            // Any of the three flags turns on HTML parsing. A null or empty message leaves the
            // view's layout text unchanged.
            if (html || isHtml || htmlDesc) {
                messageView.setText(Html.fromHtml(message));
            } else {
                messageView.setText(message);
            }
        }
        // A contentGravity of 0 falls back to gravity, which the constructor sets to LEFT.
        messageView.setGravity(contentGravity != 0 ? contentGravity : gravity);
    }
}
