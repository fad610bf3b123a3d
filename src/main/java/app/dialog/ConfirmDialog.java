package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obvadex.android.R;

/**
 * Asked when a game also comes as an accelerated package: which of the two to act on. Choice 1 is
 * the accelerated package, 0 the original one.
 */
public class ConfirmDialog extends BaseInputDialog {

    public OnChoiceListener choiceListener;

    public ConfirmDialog(Activity activity, OnChoiceListener choiceListener) {
        super(activity);
        this.choiceListener = choiceListener;
        title = "选择版本";
        negativeText = "原版";
        negativeListener = new ChoiceClickListener(this, 0);
        positiveText = "加速版";
        positiveListener = new ChoiceClickListener(this, 1);
    }

    @Override
    public View createContentView() {
        TextView messageView = new TextView(context);
        messageView.setTextColor(context.getResources().getColor(R.color.common_w2));
        messageView.setText("该游戏提供加速版，请选择要使用的版本");
        return messageView;
    }

    public interface OnChoiceListener {
        void onChoice(int choice);
    }
}
