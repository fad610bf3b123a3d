/*
 * RecyclerView adapter for rebate-eligible orders. Each PayOrder row shows a circle-cropped icon,
 * content text and time, and its apply button carries the order as a plain tag. One shared
 * RebateClickListener serves all buttons and forwards the tagged order to the OrderDetailPresenter
 * held in callback.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseApplication;

import app.base.BaseRecyclerAdapter;
import app.community.OrderDetailPresenter;
import app.model.PayOrder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class RebateListAdapter extends BaseRecyclerAdapter {
    /**
     * Created in a field initializer, before the constructor sets callback. This is fine because
     * the listener reads owner.callback only when a click happens, so it also sees any later
     * change to callback.
     */
    public View.OnClickListener clickListener = new RebateClickListener(this);
    /**
     * Public and mutable. A null value makes apply clicks do nothing.
     */
    public OrderDetailPresenter callback;

    public class RebateViewHolder extends RecyclerView.ViewHolder {
        public Button applyButton;
        public ImageView iconView;
        public TextView timeView;
        public TextView titleView;

        public RebateViewHolder(View itemView) {
            super(itemView);
            this.applyButton = (Button) itemView.findViewById(R.id.btn_apply);
            this.iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.timeView = (TextView) itemView.findViewById(R.id.time);
            itemView.findViewById(R.id.view_line);
        }
    }

    public RebateListAdapter(OrderDetailPresenter presenter) {
        this.callback = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RebateViewHolder(LayoutInflater.from(BaseApplication.context).inflate(R.layout.app_item_rebate_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RebateViewHolder holder = (RebateViewHolder) viewHolder;
        super.onBindViewHolder(holder, position);
        PayOrder order = (PayOrder) getItem(position);
        // Uses the row view's own context for Glide, and shows the placeholder while the icon
        // loads.
        Glide.with(holder.itemView.getContext()).load(order.icon).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_default_icon).circleCrop().into(holder.iconView);
        holder.titleView.setText(order.content);
        holder.timeView.setText(order.getTimeString());
        // The tag and listener are reset on every bind, so a recycled button always carries the
        // order of its current row.
        holder.applyButton.setTag(order);
        holder.applyButton.setOnClickListener(this.clickListener);
    }

}
