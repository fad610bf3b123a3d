/*
 * RecyclerView adapter for the rebate history list. Each RechargeRecord row shows its app name,
 * role name, money text and time string, all set on every bind so recycled holders show the
 * current record. Rows are inflated from the application context.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseApplication;

import app.base.BaseRecyclerAdapter;
import app.model.RechargeRecord;

public class RebateHistoryAdapter extends BaseRecyclerAdapter {

    public class RebateHistoryViewHolder extends RecyclerView.ViewHolder {
        public TextView moneyView;
        public TextView roleView;
        public TextView timeView;
        public TextView titleView;

        public RebateHistoryViewHolder(View itemView) {
            super(itemView);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            TextView applyView = (TextView) itemView.findViewById(R.id.btn_apply);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.roleView = (TextView) itemView.findViewById(R.id.tv_role_name);
            this.moneyView = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RebateHistoryViewHolder(LayoutInflater.from(BaseApplication.context).inflate(R.layout.app_item_rebate_history_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RebateHistoryViewHolder holder = (RebateHistoryViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        RechargeRecord order = (RechargeRecord) getItem(position);
        holder.titleView.setText(order.getAppName());
        // Appending to an empty StringBuilder turns roleName into text whatever its type; a null
        // reference appears as the word null.
        holder.roleView.setText(new StringBuilder("").append(order.roleName).toString());
        // getMoneyText goes through the same empty-builder concatenation, so its value is shown as
        // text.
        holder.moneyView.setText(new StringBuilder("").append(order.getMoneyText()).append("").toString());
        holder.timeView.setText(order.getTimeString());
    }
}
