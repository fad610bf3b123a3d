package app.ui.handlers;

import android.view.View;

import c.a.b_2;

import com.obvadex.android.ui.activity.UserInfoActivity;
import com.obvadex.android.ui.activity.UserInfoActivity_ViewBinding;

public class UserInfoItemHandler extends b_2 {
    public final UserInfoActivity activity;

    /**
     * The binding is ignored; only the activity is kept, and each view reaches its onClick.
     */
    public UserInfoItemHandler(UserInfoActivity_ViewBinding binding, UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
