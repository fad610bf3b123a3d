package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoTouchHandler extends b_2 {
    public final UserInfoActivity activity;

    /**
     * Only the activity is retained; views reach its onClick unchanged and the binding is ignored.
     */
    public UserInfoTouchHandler(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
