/*
 * Opens the saved-accounts popup on LoginByPhoneActivity and swaps the more icon to an up arrow,
 * unless that popup is already showing.
 */
package app.ui.handlers;

import com.obvadex.android.R;
import com.obvadex.android.ui.activity.LoginByPhoneActivity;

// 更多菜单任务实现类
public class LoginByPhoneMoreMenuTask implements Runnable {
    public final LoginByPhoneActivity activity;

    public LoginByPhoneMoreMenuTask(LoginByPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A null popup counts as not showing, so the first run opens it, and a second run while it
        // is open changes nothing.
        if (activity.accountsPopup == null || !activity.accountsPopup.isShowing()) {
            LoginByPhoneActivity.showAccountsPopup(activity);
            activity.mIvMore.setImageResource(R.drawable.app_ic_arrow_up);
        }
    }
}
