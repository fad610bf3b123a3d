/*
 * On click, ends the user session first and then opens the login page with a null argument.
 */
package app.community;

import android.view.View;

import app.session.UserSession;

import app.navigation.PageNavigator;

public class LogoutClickListener implements View.OnClickListener {
    /**
     * The owner is not kept.
     */
    public LogoutClickListener(RealNameReceiver owner) {
    }

    @Override
    public void onClick(View v) {
        UserSession.logout();
        PageNavigator.openLogin((String) null);
    }
}
