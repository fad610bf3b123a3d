/*
 * Base for payment channels. It keeps the view, activity and order passed to the constructor; each
 * subclass begins payment in startPay and reports through PayCallback.
 */
package app.pay.channel;

import android.app.Activity;

import app.game.task.PayRequest;
import app.base.BaseBackgroundPresenter;

public abstract class PayChannel<V> extends BaseBackgroundPresenter<V> {

  public Activity activity;
  public PayRequest order;
  /**
   * The view under the name WebPayPresenter and WeiXinPluginPresenter use.
   */
  public V callback;

  public PayChannel(V view, Activity activity, PayRequest order) {
    super(view);
    this.callback = view;
    this.activity = activity;
    this.order = order;
  }

  /**
   * Implementations either defer their work by 300 ms or call an SDK directly.
   */
  public abstract void startPay();

  public interface PayCallback {

    /** 开始进行支付 */
    void onPrepared();

    /** 支付完毕 */
    void onFinished();

    /** 支付成功 */
    void onSuccess();

    /** 支付取消 */
    void onCancel();

    /** 支付失败，提示错误原因 */
    void onFailure(String message);

    void onClose();

  }

}
