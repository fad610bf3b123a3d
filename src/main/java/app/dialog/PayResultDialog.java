/*
 * Modal dialog that queries the result of a payment order and offers three actions: close, bind
 * phone, and contact service. onCreate binds the views, creates a UserInfoMessageHandler with this
 * dialog as its view and posts the first query at once. showState switches between the querying,
 * result and failed layouts. While querying is true, the close button and the back key only show a
 * wait toast. Otherwise each button dismisses the dialog and, when closeOnAction is true, finishes
 * the owning activity.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.ReBindPhoneActivity;

import app.community.UserInfoMessageHandler;
import app.core.ActivityStack;
import app.navigation.PageNavigator;
import app.util.ToastUtil;
import app.session.UserSession;

public class PayResultDialog extends BaseInputDialog implements View.OnClickListener,
        UserInfoMessageHandler.UserInfoMessageView {

    public Activity activity;
    /**
     * When false, the buttons only dismiss the dialog and leave the activity running. The back key
     * ignores this flag.
     */
    public boolean closeOnAction = true;
    public String orderId;
    public UserInfoMessageHandler queryHelper;

    public View resultLayout;
    public View queryingLayout;
    public View failedLayout;
    public ImageView closeButton;
    public Button bindPhoneButton;
    public Button contactButton;
    public TextView tipsText;

    /**
     * Starts as true and is set again by sendQueryMessage. It blocks closing while a query may be
     * pending.
     */
    public boolean querying = true;

    @Override
    public View createContentView() {
        return View.inflate(context, R.layout.app_dialog_pay_result_query, null);
    }

    public PayResultDialog(Activity activity, String orderId, int flag) {
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches do not cancel the dialog, so the user must close it with the close
        // button or the back key, and both check querying.
        setCanceledOnTouchOutside(false);
        resultLayout = findViewById(R.id.layout_pay_result);
        queryingLayout = findViewById(R.id.layout_querying);
        failedLayout = findViewById(R.id.layout_query_failed);
        closeButton = findViewById(R.id.iv_close);
        bindPhoneButton = findViewById(R.id.btn_bind_phone);
        contactButton = findViewById(R.id.btn_contact_service);
        tipsText = findViewById(R.id.tv_tips);
        closeButton.setOnClickListener(this);
        bindPhoneButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        queryHelper = new UserInfoMessageHandler(this);
        // The handler must exist before sendQueryMessage, which takes its message from it.
        sendQueryMessage();
    }

    public void onQueryClick(View view) {
        sendQueryMessage();
    }

    /**
     * Marks the dialog as querying and clears any click listener on tipsText before it posts code
     * 16 to the handler's worker.
     */
    public final void sendQueryMessage() {
        querying = true;
        tipsText.setOnClickListener(null);
        Message message = queryHelper.obtainWorkerMessage();
        message.what = 16;
        // A null order id is sent as "", so obj is never null.
        message.obj = orderId == null ? "" : orderId;
        message.sendToTarget();
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            // While querying, close only shows a toast; the dialog stays open.
            if (querying) {
                ToastUtil.showToast("正在查询充值结果，请稍候...");
                return;
            }
            dismiss();
            if (!closeOnAction) {
                return;
            }
        } else if (view == bindPhoneButton) {
            // Without a session token, the bind-phone page opens through PageNavigator. With a
            // token, the rebind screen starts from the top activity in ActivityStack; if there is
            // no top activity, nothing starts, but the dialog is still dismissed.
            if (TextUtils.isEmpty(UserSession.getToken())) {
                PageNavigator.openBindPhone();
            } else {
                Activity activity = ActivityStack.getInstance().getTopActivity();
                if (activity != null) {
                    activity.startActivity(new Intent(activity, ReBindPhoneActivity.class));
                }
            }
            dismiss();
            if (!closeOnAction) {
                return;
            }
        } else if (view == contactButton) {
            PageNavigator.openServiceCenter();
            dismiss();
            if (!closeOnAction) {
                return;
            }
        } else {
            // Clicks from any other view do nothing and never finish the activity.
            return;
        }
        // Reached only from the three buttons, after dismiss, and only when closeOnAction is true.
        activity.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while querying is consumed with a toast; returning true stops the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (querying) {
                ToastUtil.showToast("正在查询充值结果，请稍候...");
                return true;
            }
        }
        // Past the guard, the dialog closes and the owning activity finishes whatever
        // closeOnAction holds.
        dismiss();
        activity.finish();
        return super.onKeyDown(keyCode, event);
    }

    // 1: querying, 2: result shown, 3: query failed
    public final void showState(int state) {
        switch (state) {
            case 1:
                resultLayout.setVisibility(View.GONE);
                queryingLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                resultLayout.setVisibility(View.VISIBLE);
                queryingLayout.setVisibility(View.GONE);
                break;
            case 3:
                resultLayout.setVisibility(View.GONE);
                queryingLayout.setVisibility(View.GONE);
                failedLayout.setVisibility(View.VISIBLE);
                // The failed state returns early because only this state shows failedLayout.
                // States 1 and 2 break to hide it below; any other value changes nothing.
                return;
            default:
                return;
        }
        failedLayout.setVisibility(View.GONE);
    }
}
