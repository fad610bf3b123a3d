/*
 * Hands debounced clicks from UserInfoActivity's bound views to its onClick, keeping the activity
 * as a final reference.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoPressHandler extends DebouncingOnClickListener {
    public final UserInfoActivity activity;

    public UserInfoPressHandler(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * A click arriving before the base class enables clicks again never reaches this call.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
