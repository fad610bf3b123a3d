/*
 * Recycler adapter for charge history rows. Each row shows the time, amount, pay type, target
 * type, target and order id of a ChargeRecord, and a tap on the row's info area toggles a detail
 * section open or closed. One shared click listener serves every row. It finds its row because
 * onBindViewHolder stores the holder as the info view's tag before attaching the listener. The
 * holder's static getters return its view fields and are used by both the binder and the toggle.
 */
package app.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.android.R;
import com.obvadex.framework.base.BaseApplication;

import app.base.BaseRecyclerAdapter;
import app.model.ChargeRecord;
import app.util.TextBuilder;

public class ChargeHistoryAdapter extends BaseRecyclerAdapter {
   /**
    * Created once in the constructor and reused for every bound row; the clicked view's tag must
    * be a ChargeHistoryViewHolder.
    */
   public View.OnClickListener expandClickListener;

   public ChargeHistoryAdapter() {
      this.expandClickListener = (view) -> {
         ChargeHistoryAdapter.ChargeHistoryViewHolder holder = (ChargeHistoryAdapter.ChargeHistoryViewHolder)view.getTag();
         // 0 is View.VISIBLE and 8 is View.GONE. A visible detail section is hidden and the arrow
         // turns down; otherwise the section is shown and the arrow turns up.
         if(holder.getDetailLayout(holder).getVisibility() == 0) {
            holder.getDetailLayout(holder).setVisibility(8);
            holder.getExpandIcon(holder).setImageResource(R.drawable.app_ic_arrow_down);
         }
         else {
            holder.getDetailLayout(holder).setVisibility(0);
            holder.getExpandIcon(holder).setImageResource(R.drawable.app_ic_arrow_up);
         }
      };
   }

   @Override  // app.base.BaseRecyclerAdapter
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The base class binds first. The item is then cast to ChargeRecord, so the adapter's data
      // must hold only ChargeRecord objects.
      super.onBindViewHolder(holder, position);
      // The money becomes text through string concatenation, and the order id is passed through
      // TextBuilder. Tagging the info layout with this holder on every bind is what lets the
      // shared listener toggle the right row after recycling.
      ChargeRecord record = (ChargeRecord)this.getItem(position);
      ((ChargeHistoryViewHolder) holder).getTimeView(((ChargeHistoryViewHolder) holder)).setText(record.time);
      ((ChargeHistoryViewHolder) holder).getMoneyView(((ChargeHistoryViewHolder) holder)).setText(record.money + "");
      ((ChargeHistoryViewHolder) holder).getPayTypeView(((ChargeHistoryViewHolder) holder)).setText(record.payType);
      ((ChargeHistoryViewHolder) holder).getTargetTypeView(((ChargeHistoryViewHolder) holder)).setText(record.targetType);
      ((ChargeHistoryViewHolder) holder).getTargetView(((ChargeHistoryViewHolder) holder)).setText(record.target);
      ((ChargeHistoryViewHolder) holder).getOrderView(((ChargeHistoryViewHolder) holder)).setText(TextBuilder.newBuilder("").append(record.orderId).toString());
      ((ChargeHistoryViewHolder) holder).getInfoLayout(((ChargeHistoryViewHolder) holder)).setTag(holder);
      ((ChargeHistoryViewHolder) holder).getInfoLayout(((ChargeHistoryViewHolder) holder)).setOnClickListener(this.expandClickListener);
   }

   @Override  // app.base.BaseRecyclerAdapter
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflates with the application context from BaseApplication. attachToRoot is false because
      // the RecyclerView attaches the row itself.
      return new ChargeHistoryViewHolder(LayoutInflater.from(BaseApplication.context).inflate(R.layout.app_item_charge_history, parent, false));
   }

   /**
    * Holds the row's views, which are looked up once per inflated row so that binding does no view
    * searches.
    */
   public class ChargeHistoryViewHolder extends RecyclerView.ViewHolder {
      public View infoLayout;
      public LinearLayout detailLayout;
      public TextView moneyView;
      public TextView timeView;
      public TextView payTypeView;
      public TextView targetTypeView;
      public ImageView expandIcon;
      public TextView targetView;
      public TextView orderView;

      /**
       * Every id must exist in app_item_charge_history, and each cast assumes that id names the
       * stated widget type.
       */
      public ChargeHistoryViewHolder(View itemView) {
         super(itemView);
         this.infoLayout = itemView.findViewById(R.id.layout_info);
         this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
         this.moneyView = (TextView) itemView.findViewById(R.id.tv_money);
         this.payTypeView = (TextView) itemView.findViewById(R.id.tv_pay_type);
         this.targetTypeView = (TextView) itemView.findViewById(R.id.tv_target_type);
         this.expandIcon = (ImageView) itemView.findViewById(R.id.iv_expand);
         this.detailLayout = (LinearLayout) itemView.findViewById(R.id.layout_detail);
         this.targetView = (TextView) itemView.findViewById(R.id.tv_target);
         this.orderView = (TextView) itemView.findViewById(R.id.tv_order);
      }

      /**
       * Each static accessor takes the holder explicitly and returns the matching field.
       */
      public static ImageView getExpandIcon(ChargeHistoryAdapter.ChargeHistoryViewHolder holder) {
         return holder.expandIcon;
      }

      public static LinearLayout getDetailLayout(ChargeHistoryAdapter.ChargeHistoryViewHolder holder) {
         return holder.detailLayout;
      }

      public static TextView getTimeView(ChargeHistoryAdapter.ChargeHistoryViewHolder holder) {
         return holder.timeView;
      }

      public static TextView getMoneyView(ChargeHistoryAdapter.ChargeHistoryViewHolder holder) {
         return holder.moneyView;
      }

      public static TextView getPayTypeView(ChargeHistoryAdapter.ChargeHistoryViewHolder holder) {
         return holder.payTypeView;
      }

      public static TextView getTargetTypeView(ChargeHistoryAdapter.ChargeHistoryViewHolder holder) {
         return holder.targetTypeView;
      }

      public static TextView getTargetView(ChargeHistoryAdapter.ChargeHistoryViewHolder holder) {
         return holder.targetView;
      }

      public static TextView getOrderView(ChargeHistoryAdapter.ChargeHistoryViewHolder holder) {
         return holder.orderView;
      }

      public static View getInfoLayout(ChargeHistoryAdapter.ChargeHistoryViewHolder holder) {
         return holder.infoLayout;
      }
   }

}
