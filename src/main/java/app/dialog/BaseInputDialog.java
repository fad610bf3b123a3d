package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.android.R;

import app.init.AppUtil;

/**
 * Base of the app's small dialogs: a title, an optional subtitle, the content view of the subclass
 * and up to two buttons, left (negative) and right (positive).
 *
 * A button shows when its text is set (non-null; an empty text still shows the button).
 * leftButtonText is the fallback label of the left button and is only used when no right button
 * is set, or when a left listener is set.
 * All texts and listeners are read in onCreate, so set them before the first show().
 */
public abstract class BaseInputDialog extends Dialog {

    public Context context;

    public String title;
    public String subtitle;

    public String leftButtonText;
    public String negativeText;
    public View.OnClickListener negativeListener;

    /**
     * Defaults to true. Set to false by dialogs whose right-button listener
     * checks the input and closes the dialog itself: the left button is then hidden and the right
     * button no longer dismisses on its own.
     */
    public boolean showLeftButton = true;

    public String positiveText;
    public View.OnClickListener positiveListener;

    public boolean touchOutsideCancel = true;

    /** False once setCancelable(false) was called: touch outside must not make it cancelable again. */
    public boolean cancelable = true;

    public TextView titleView;
    public TextView subtitleView;
    public Button leftButton;
    public Button rightButton;

    public BaseInputDialog(Context context) {
        super(context, R.style.AppTheme_Dialog);
        this.context = context;
    }

    /**
     * The middle part of the dialog; called once from onCreate.
     */
    public abstract View createContentView();

    public void setPositiveText(String text) {
        positiveText = text;
    }

    public void setPositiveListener(View.OnClickListener l) {
        positiveListener = l;
    }

    public void setNegativeText(String text) {
        negativeText = text;
    }

    public void setNegativeListener(View.OnClickListener l) {
        negativeListener = l;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = AppUtil.dpToPx(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(context.getResources().getColor(R.color.common_w1));
        String titleValue = title;
        titleView.setText(titleValue);
        titleView.setVisibility(TextUtils.isEmpty(titleValue) ? View.GONE : View.VISIBLE);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        subtitleView = new TextView(context);
        subtitleView.setGravity(Gravity.CENTER);
        subtitleView.setTextColor(context.getResources().getColor(R.color.common_w3));
        String subtitleValue = subtitle;
        subtitleView.setText(subtitleValue);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitleValue) ? View.GONE : View.VISIBLE);
        root.addView(subtitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View content = createContentView();
        if (content != null) {
            LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contentParams.topMargin = padding / 2;
            contentParams.bottomMargin = padding / 2;
            root.addView(content, contentParams);
        }

        boolean autoDismiss = showLeftButton;
        String rightText = positiveText;
        View.OnClickListener rightListener = positiveListener;
        String leftText = negativeText;
        View.OnClickListener leftListener = negativeListener;
        if (leftText == null && (rightText == null || leftListener != null)) {
            leftText = leftButtonText;
        }
        if (!autoDismiss) {
            leftText = null;
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        leftButton = new Button(context);
        leftButton.setText(leftText);
        leftButton.setVisibility(leftText == null ? View.GONE : View.VISIBLE);
        leftButton.setOnClickListener(new ButtonClickListener(this, leftListener, true));
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        rightButton = new Button(context);
        rightButton.setText(rightText);
        rightButton.setTextColor(context.getResources().getColor(R.color.common_c3));
        rightButton.setVisibility(rightText == null ? View.GONE : View.VISIBLE);
        rightButton.setOnClickListener(new ButtonClickListener(this, rightListener, autoDismiss));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // 85% of the screen width, height follows the content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(touchOutsideCancel && cancelable);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    /**
     * Click of one of the two buttons: closes the dialog (unless the listener does that itself),
     * then runs the caller's listener.
     */
    public static class ButtonClickListener implements View.OnClickListener {
        public final BaseInputDialog dialog;
        public final View.OnClickListener listener;
        public final boolean dismiss;

        public ButtonClickListener(BaseInputDialog dialog, View.OnClickListener listener, boolean dismiss) {
            this.dialog = dialog;
            this.listener = listener;
            this.dismiss = dismiss;
        }

        @Override
        public void onClick(View v) {
            if (dismiss) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
