/*
 * Click listener that reloads user info through SignActivity's presenter, which is cast to
 * UserInfoReceiver, so a presenter of another type throws ClassCastException.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.SignActivity;

import app.community.UserInfoReceiver;

public class SignRefreshClickListener implements View.OnClickListener {
    public final SignActivity activity;

    public SignRefreshClickListener(SignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((UserInfoReceiver) SignActivity.presenterOf(activity)).reloadUserInfo();
    }
}
