/*
 * Back-key handler for a PayOrderActivity dialog: a second back press within one second finishes
 * the activity with result 2 and a cancel message.
 */
package app.pay.order;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.obvadex.android.common.pay.activity.PayOrderActivity;

public class PayBackKeyListener implements DialogInterface.OnKeyListener {

  public final PayOrderActivity activity;

  public PayBackKeyListener(PayOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      long temp = PayOrderActivity.getStartTime(activity);
      // A press more than 1000 ms after the stored time only restarts the timer. For example,
      // presses at 0 and 600 ms cancel, while presses at 0 and 1500 ms do not. Returning true
      // consumes every back key-down event.
      if (System.currentTimeMillis() - temp > 1000) {
        PayOrderActivity.setStartTime(activity, System.currentTimeMillis());
      } else {
        activity.finishWithResult(2, "支付已取消（如果已调出支付界面，请不要支付以免出现掉单的情况~）");
      }
      return true;
    }
    return false;
  }
}
