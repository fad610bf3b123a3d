/*
 * Opens the integral detail page on click for logged-in users and sends everyone else to the login
 * page instead.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.IntegralMallListActivity;

import app.navigation.PageNavigator;

import app.session.UserSession;

public class IntegralMallClickHandler implements View.OnClickListener {

  public IntegralMallClickHandler(IntegralMallListActivity activity) {
  }

  @Override
  public void onClick(View view) {
    if (!UserSession.isLoggedIn()) {
      PageNavigator.openLogin(null);
      // Returning here means the detail page opens only when a session exists.
      return;
    }
    PageNavigator.openIntegralDetail(0);
  }
}
