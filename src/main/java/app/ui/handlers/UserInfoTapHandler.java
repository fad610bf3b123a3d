package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoTapHandler extends b_2 {
    public final UserInfoActivity activity;

    /**
     * Keeps the activity only; the binding is unused and each view is forwarded to onClick.
     */
    public UserInfoTapHandler(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
