/*
 * RecyclerView adapter for service messages. Each ItemInfo row shows a time formatted from
 * seconds, HTML content and an optional detail link. The link appears only when the item has an
 * ActivityAction; it then carries the action as a plain tag and uses the listener passed to the
 * constructor. Rows are inflated from the application context.
 */
package app.ui.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.android.ui.widgets.LinkTextView;
import com.obvadex.framework.base.BaseApplication;

import app.base.BaseRecyclerAdapter;
import app.model.ActivityAction;
import app.model.ItemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ServiceMsgAdapter extends BaseRecyclerAdapter {
    public View.OnClickListener clickListener;

    public class ServiceMsgViewHolder extends RecyclerView.ViewHolder {
        public LinkTextView msgView;
        public TextView timeView;
        public View lineView;
        public TextView detailView;

        public ServiceMsgViewHolder(View itemView) {
            super(itemView);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.msgView = (LinkTextView) itemView.findViewById(R.id.tv_msg);
            this.lineView = itemView.findViewById(R.id.view_line);
            this.detailView = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }

    public ServiceMsgAdapter(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceMsgViewHolder(LayoutInflater.from(BaseApplication.context).inflate(R.layout.app_item_service_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ServiceMsgViewHolder holder = (ServiceMsgViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        ItemInfo order = (ItemInfo) getItem(position);
        // Widening to long before multiplying by 1000 gives Date milliseconds without int
        // overflow; for example, 1,700,000,000 seconds becomes 1,700,000,000,000 ms.
        holder.timeView.setText(new SimpleDateFormat("").format(new Date(((long) order.time) * 1000)));
        // Empty content still clears the text, so a recycled holder drops the old message.
        if (!TextUtils.isEmpty(order.content)) {
            holder.msgView.setText(Html.fromHtml(order.content));
        } else {
            holder.msgView.setText("");
        }
        // Visibility is set in both branches because holders are recycled. Without the GONE
        // branch, a row with no action could show the previous row's link.
        ActivityAction action = order.getAction();
        if (action != null) {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.detailView.setVisibility(View.VISIBLE);
            holder.detailView.setTag(action);
            holder.detailView.setOnClickListener(this.clickListener);
            // An empty detail string gives an empty link label instead of HTML parsing.
            holder.detailView.setText(TextUtils.isEmpty(order.detail) ? "" : Html.fromHtml(order.detail));
            return;
        }
        holder.lineView.setVisibility(View.GONE);
        holder.detailView.setVisibility(View.GONE);
    }

}
