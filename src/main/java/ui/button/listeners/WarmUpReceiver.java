/*
 * Keeps a magic button in step with reservation broadcasts. Any other broadcast, or any broadcast
 * while the button has no app info, just refreshes the button. A reservation broadcast stores the
 * new warm-up state and refreshes only when its app id matches the button's app.
 */
package ui.button.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.obvadex.android.ui.widgets.button.BaseMagicButton;
import com.obvadex.framework.base.BaseBroadcastReceiver;

public class WarmUpReceiver extends BaseBroadcastReceiver {
    public final BaseMagicButton button;

    public WarmUpReceiver(final BaseMagicButton button) {
        this.button = button;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (this.button.appInfo == null || !TextUtils.equals("com.obvadex.android.APP_ORDER_OR_CANCEL", intent.getAction())) {
            this.button.refreshView();
            return;
        }
        String appId = intent.getStringExtra("appId");
        // A missing extra reads as state 0.
        int warmupState = intent.getIntExtra("warmUpState", 0);
        if (TextUtils.equals(this.button.appInfo.appId, appId)) {
            this.button.appInfo.warmupState = warmupState;
            this.button.refreshView();
        }
    }
}
