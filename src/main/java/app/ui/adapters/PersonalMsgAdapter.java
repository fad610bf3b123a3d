/*
 * RecyclerView adapter for personal messages. Each ItemInfo row shows a title, a time formatted
 * from seconds, HTML content and an optional detail link. The link appears only when the item has
 * an ActivityAction. The action is stored as the link's plain tag, and the link uses the listener
 * given to the constructor. Rows are inflated from the application context rather than the
 * parent's.
 */
package app.ui.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class PersonalMsgAdapter extends BaseRecyclerAdapter {
    /**
     * One listener shared by every row's detail view; it is set afresh on each bind.
     */
    public View.OnClickListener clickListener;

    public class PersonalMsgViewHolder extends RecyclerView.ViewHolder {
        public LinkTextView msgView;
        public TextView nameView;
        public TextView timeView;
        public View lineView;
        public TextView detailView;

        public PersonalMsgViewHolder(View itemView) {
            super(itemView);
            ImageView logoView = (ImageView) itemView.findViewById(R.id.iv_logo);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.msgView = (LinkTextView) itemView.findViewById(R.id.tv_msg);
            this.lineView = itemView.findViewById(R.id.view_line);
            this.detailView = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }

    public PersonalMsgAdapter(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PersonalMsgViewHolder(LayoutInflater.from(BaseApplication.context).inflate(R.layout.app_item_personal_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PersonalMsgViewHolder holder = (PersonalMsgViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        ItemInfo item = (ItemInfo) getItem(position);
        holder.nameView.setText(item.title);
        // Converts seconds to the milliseconds that Date expects. The long cast comes before the
        // multiply, so a value such as 1,700,000,000 seconds gives 1,700,000,000,000 ms instead of
        // wrapping in int arithmetic.
        holder.timeView.setText(new SimpleDateFormat("").format(new Date(((long) item.time) * 1000)));
        // Empty or null content still sets empty text, so a recycled holder never keeps the
        // previous row's message.
        if (!TextUtils.isEmpty(item.content)) {
            holder.msgView.setText(Html.fromHtml(item.content));
        } else {
            holder.msgView.setText("");
        }
        ActivityAction action = item.getAction();
        // Both branches set visibility because holders are reused. A row with an action must show
        // the separator and detail, and a row without one must hide them again.
        if (action != null) {
            holder.lineView.setVisibility(View.VISIBLE);
            holder.detailView.setVisibility(View.VISIBLE);
            holder.detailView.setTag(action);
            holder.detailView.setOnClickListener(this.clickListener);
            // Empty detail text yields an empty link rather than parsing nothing as HTML.
            holder.detailView.setText(TextUtils.isEmpty(item.detail) ? "" : Html.fromHtml(item.detail));
            return;
        }
        holder.lineView.setVisibility(View.GONE);
        holder.detailView.setVisibility(View.GONE);
    }
}
