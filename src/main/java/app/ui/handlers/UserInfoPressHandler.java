package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoPressHandler extends b_2 {
    public final UserInfoActivity activity;

    /**
     * The binding is not retained; views are passed unchanged to the activity's onClick.
     */
    public UserInfoPressHandler(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
