/*
 * Opens IdentityCollectNewActivity from the given activity when the view is clicked, and passes a
 * flag for whether that screen may be closed.
 */
package app.community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obvadex.android.ui.activity.IdentityCollectNewActivity;

import app.model.SecurityConfig;

public class IdentityCollectClickListener implements View.OnClickListener {
    public final Activity activity;
    public final SecurityConfig data;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, IdentityCollectNewActivity.class);
        // The extra is 1 only when realNameLoginAfter equals 2. For example, 2 gives 1, while 0 or
        // 1 give 0.
        intent.putExtra("intent_key_can_close", data.realNameLoginAfter == 2 ? 1 : 0);
        activity.startActivity(intent);
    }

    /**
     * The owner is not kept.
     */
    public IdentityCollectClickListener(RealNameReceiver owner, Activity activity, SecurityConfig data) {
        this.activity = activity;
        this.data = data;
    }
}
