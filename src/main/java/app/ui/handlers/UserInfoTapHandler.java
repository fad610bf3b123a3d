/*
 * Passes each debounced click on a UserInfoActivity view straight to the activity's onClick, with
 * no handling of its own.
 */
package app.ui.handlers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoTapHandler extends DebouncingOnClickListener {
    public final UserInfoActivity activity;

    public UserInfoTapHandler(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * All views bound through this handler land in the same activity method with their own view.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
