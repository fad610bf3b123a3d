/*
 * Shows a confirmation for one points-mall item below BaseInputDialog's title and two buttons.
 * createContentView builds four text lines once, and onStart refills them from item and balance on
 * each show, so a reused dialog shows the fields set just before that show. Confirm goes through
 * ExchangeClickListener, which reads position and item back from this dialog.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvadex.android.R;

import app.model.TaskItem;

/**
 * Confirms a points-mall exchange. IntegralMallListActivity creates it once and sets position,
 * item and balance before every show; the texts are filled in onStart from those fields.
 */
public class ExchangeConfirmDialog extends BaseInputDialog {

    public ExchangeConfirmListener exchangeListener;
    /**
     * Only carried back to the listener on confirm; nothing here reads it.
     */
    public int position;
    public TaskItem item;
    /**
     * The user's point balance as the activity shows it.
     */
    public String balance;

    public TextView itemView;
    public TextView costView;
    public TextView balanceView;
    public TextView remarkView;

    public ExchangeConfirmDialog(Context context, ExchangeConfirmListener exchangeListener) {
        super(context);
        this.exchangeListener = exchangeListener;
        title = "兑换确认";
        negativeText = "取消";
        positiveText = "确认兑换";
        positiveListener = new ExchangeClickListener(this);
    }

    @Override
    public View createContentView() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        itemView = newLine(content, R.color.common_w1);
        costView = newLine(content, R.color.common_c1);
        balanceView = newLine(content, R.color.common_w2);
        remarkView = newLine(content, R.color.common_w3);
        return content;
    }

    /**
     * Each call appends a line, so the call order in createContentView is the top-to-bottom order.
     */
    public final TextView newLine(LinearLayout parent, int colorRes) {
        TextView line = new TextView(context);
        line.setTextColor(context.getResources().getColor(colorRes));
        parent.addView(line);
        return line;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (item == null) {
            return;
        }
        itemView.setText("兑换商品：" + item.title);
        costView.setText("所需积分：" + item.cost);
        // A null balance shows only the label instead of the text null.
        balanceView.setText("当前积分：" + (balance == null ? "" : balance));
        remarkView.setText(item.remark);
        // GONE rather than INVISIBLE, so an empty remark leaves no blank line.
        remarkView.setVisibility(TextUtils.isEmpty(item.remark) ? View.GONE : View.VISIBLE);
    }

    public interface ExchangeConfirmListener {
        void onExchangeClick(int position, TaskItem item);
    }
}
