package ui.widget.listeners.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseApplication;

import app.init.AppUtil;

/**
 * Small loading dialog used by LoadingDialogHelper. The helper creates it, sets the style, message
 * and cancelable, then shows dialog; those settings are applied when dialog starts showing. A
 * null or empty message shows the spinner alone.
 */
public class LoadingDialog {

    public Dialog dialog;
    public String message;
    public boolean cancelable = true;
    public Style style = Style.SPIN_INDETERMINATE;

    public ProgressBar progressBar;
    public TextView messageView;

    public LoadingDialog(Context context) {
        // LoadingDialogHelper passes the top activity, which is null when no screen is open.
        dialog = new ProgressWindow(context != null ? context : BaseApplication.context, this);
    }

    public void setStyle(Style style) {
        this.style = style;
    }

    public enum Style {
        /**
         * Round spinner.
         */
        SPIN_INDETERMINATE,
        /**
         * Horizontal bar without a known progress.
         */
        BAR_INDETERMINATE
    }

    /**
     * The dialog window; builds its views from the owner's settings each time it is shown.
     */
    public static class ProgressWindow extends Dialog {
        public final LoadingDialog owner;

        public ProgressWindow(Context context, LoadingDialog owner) {
            super(context, R.style.AppTheme_Dialog);
            this.owner = owner;
        }

        @Override
        public void show() {
            try {
                super.show();
            } catch (WindowManager.BadTokenException e) {
                // No screen window to attach to; the spinner is skipped.
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            int padding = AppUtil.dpToPx(16);
            LinearLayout root = new LinearLayout(getContext());
            root.setOrientation(owner.style == Style.BAR_INDETERMINATE ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(padding, padding, padding, padding);
            root.setBackgroundColor(Color.WHITE);

            owner.progressBar = owner.style == Style.BAR_INDETERMINATE
                    ? new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal)
                    : new ProgressBar(getContext());
            owner.progressBar.setIndeterminate(true);
            root.addView(owner.progressBar, new LinearLayout.LayoutParams(
                    owner.style == Style.BAR_INDETERMINATE ? AppUtil.dpToPx(200) : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            owner.messageView = new TextView(getContext());
            owner.messageView.setTextColor(getContext().getResources().getColor(R.color.common_w1));
            owner.messageView.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            owner.messageView.setText(owner.message);
            owner.messageView.setVisibility(TextUtils.isEmpty(owner.message) ? android.view.View.GONE : android.view.View.VISIBLE);
            root.addView(owner.messageView);

            setContentView(root);
            setCancelable(owner.cancelable);
            setCanceledOnTouchOutside(owner.cancelable);
        }
    }
}
