/*
 * Forwards clicks on UserInfoActivity's bound views to the activity's onClick once the base class
 * has debounced them.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoViewHandler extends DebouncingOnClickListener {
    public final UserInfoActivity activity;

    public UserInfoViewHandler(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The view is passed through untouched so the activity decides what the click means.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
