/*
 * Forwards each debounced click on a UserInfoActivity view to that activity's onClick, passing the
 * clicked view along.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoClickHandler extends DebouncingOnClickListener {
    public final UserInfoActivity activity;

    public UserInfoClickHandler(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Called by the base class only when the click is not dropped as a rapid repeat.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
