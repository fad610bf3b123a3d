/*
 * Routes clicks on views bound to UserInfoActivity into its onClick after the butterknife debounce
 * has filtered them.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoItemHandler extends DebouncingOnClickListener {
    public final UserInfoActivity activity;

    public UserInfoItemHandler(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity receives the exact view and branches on it, since many views share this method.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
