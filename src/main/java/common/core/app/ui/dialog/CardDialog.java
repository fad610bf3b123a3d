package common.core.app.ui.dialog;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.android.R;

import app.dialog.BaseInputDialog;

/**
 * Shows a gift code the user just received and how to redeem it; the copy button puts the code on
 * the clipboard.
 */
public class CardDialog extends BaseInputDialog {

    public String card;
    public String exchangeMethod;

    public CardDialog(Activity activity, String card, String exchangeMethod) {
        super(activity);
        this.card = card;
        this.exchangeMethod = exchangeMethod;
        title = "领取成功";
        negativeText = "关闭";
        positiveText = "复制";
        positiveListener = new CardCopyClickListener(this);
    }

    @Override
    public View createContentView() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView cardView = new TextView(context);
        cardView.setTextColor(context.getResources().getColor(R.color.common_c1));
        cardView.setTextIsSelectable(true);
        cardView.setText("礼包码：" + (card == null ? "" : card));
        content.addView(cardView);
        if (!TextUtils.isEmpty(exchangeMethod)) {
            TextView methodView = new TextView(context);
            methodView.setTextColor(context.getResources().getColor(R.color.common_w3));
            // The method comes from the server and may carry HTML.
            methodView.setText(Html.fromHtml(exchangeMethod));
            content.addView(methodView);
        }
        return content;
    }
}
