/*
 * On worker message 16 carrying a String id, shows the PayResultDialog's querying state, waits
 * three seconds, then queries the order. If the query succeeds with user info, it stores that info
 * in UserSession, saves it and broadcasts ACTION_USERINFO_CHANGED. It then posts one of three
 * dialog updates: the order result, a tap-to-retry network error when no data came back, or the
 * server's error message. The view must be a PayResultDialog for every branch.
 */
package app.community;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import app.base.BaseBackgroundPresenter;
import app.dialog.PayResultDialog;
import app.game.task.OrderResponse;
import app.model.UserInfo;
import app.pay.channel2.FileUtils;
import app.session.UserSession;

public class UserInfoMessageHandler extends BaseBackgroundPresenter<UserInfoMessageHandler.UserInfoMessageView> {
    public interface UserInfoMessageView {
    }

    public UserInfoMessageHandler(UserInfoMessageView view) {
        super(view);
    }

    @Override
    public void handleWorkerMessage(Message msg) {
        switch (msg.what) {
            case 16:
                // A non-String payload returns before anything is shown.
                if (!(msg.obj instanceof String)) return;
                handler.post(() -> {
                    ((PayResultDialog)view).showState(1);
                });
                try {
                    // Blocks the worker thread for 3000 ms before querying. An interruption is
                    // printed and the query still runs.
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                String payloadId = (String) msg.obj;
                OrderResponse request = new OrderResponse();
                request.queryOrder(payloadId);
                // The session and saved user info are updated on the worker thread before any
                // dialog update is posted.
                if (request.success) {
                    UserInfo info = request.orderInfo;
                    if (info != null) {
                        UserSession.userInfo = info;
                        FileUtils.saveUserInfo(info);
                        FileUtils.sendBroadcast(new Intent("com.obvadex.android.ACTION_USERINFO_CHANGED"));
                    }
                }
                // The lambda is chosen after the query returns. Success comes first, then failure
                // with null data, then failure with data.
                handler.post(request.success ? () -> {
                    int orderState = request.orderState;
                    int orderMoney = request.orderMoney;
                    String orderTime = request.orderTime;
                    String message = request.getMessage();
                    PayResultDialog dialog = (PayResultDialog) view;
                    dialog.querying = false;
                    Button button;
                    // Any order state other than 1 or 2 shows state 3 with the server message and
                    // reveals the contact button.
                    if (orderState != 1 && orderState != 2) {
                        dialog.showState(3);
                        dialog.tipsText.setText(message);
                        button = dialog.contactButton;
                    } else {
                        dialog.showState(2);
                        // State 2 only shows state 2. State 1 also reveals the bind-phone button
                        // when the session has no phone. For example, orderState 1 with an empty
                        // phone shows the button, while orderState 1 with a phone set returns
                        // first.
                        if (orderState != 1 || !TextUtils.isEmpty(UserSession.getPhone())) {
                            return;
                        }
                        button = dialog.bindPhoneButton;
                    }
                    button.setVisibility(View.VISIBLE);
                } : request.data == null ? () -> {
                    // 服务器返回空
                    PayResultDialog dialog = (PayResultDialog) view;
                    dialog.querying = false;
                    dialog.showState(3);
                    // Shows a network-error message asking the user to tap to retry.
                    dialog.tipsText.setText("网络连接异常，请点击重试");
                    // Tapping the tips text runs the query again through onQueryClick.
                    dialog.tipsText.setOnClickListener(view -> dialog.onQueryClick(view));
                } : () -> {
                    // 服务器返回错误信息
                    PayResultDialog dialog = (PayResultDialog) view;
                    dialog.querying = false;
                    dialog.showState(3);
                    dialog.tipsText.setText(request.getMessage());
                });
                break;
        }
    }
}
