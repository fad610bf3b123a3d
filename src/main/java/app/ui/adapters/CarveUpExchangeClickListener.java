/*
 * Handles a tap on a carve-up exchange button. For a logged-in user it reads the reward stored as
 * the view's tag under the view's own id and the quantity typed in the sibling et_num field. It
 * then opens a confirmation dialog whose positive button runs a CarveUpExchangeConfirmListener
 * holding this listener, the reward and the amount. Logged-out users are sent to the login page
 * instead.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obvadex.android.R;
import com.obvadex.android.ui.adapter.CarveUpExchangeOptionsAdapter;

import app.session.UserSession;
import app.dialog.MessageDialog;
import app.init.AppUtil;
import app.model.CoinReward;
import app.navigation.PageNavigator;
import app.util.ToastUtil;

public class CarveUpExchangeClickListener implements View.OnClickListener {
   public final CarveUpExchangeOptionsAdapter adapter;
   public CarveUpExchangeClickListener(CarveUpExchangeOptionsAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public void onClick(View v) {
      String msg;
      if (UserSession.isLoggedIn()) {
         CoinReward reward = (CoinReward) v.getTag(v.getId());
         // A missing tag or a detached view ends the click silently; the parent is needed because
         // the quantity field is looked up among the button's siblings.
         if (reward == null || v.getParent() == null) {
            return;
         }
         EditText num = (EditText) ((ViewGroup) v.getParent()).findViewById(R.id.et_num);
         int amount = this.adapter.parseNum(num);
         // Only a positive quantity opens the dialog. A parsed result of zero or below falls
         // through to the toast saying the quantity cannot be empty.
         if (amount > 0) {
            MessageDialog dialog = new MessageDialog(this.adapter.activity, "");
            dialog.subtitle = "";
            dialog.gravity = 17;
            CarveUpExchangeConfirmListener listener = new CarveUpExchangeConfirmListener(this, reward, amount);
            dialog.positiveText = "";
            dialog.positiveListener = listener;
            dialog.show();
            AppUtil.logPageEvent("ACTION_CLICK_CARVE_UP_EXCHANGE_BTN", "", "");
            return;
         }
         msg = "数量不能为空";
      } else {
         // On the logged-out path the toast below still runs after the login page is opened.
         msg = "";
         PageNavigator.openLogin((String) null);
      }
      ToastUtil.showToast(msg);
   }
}
