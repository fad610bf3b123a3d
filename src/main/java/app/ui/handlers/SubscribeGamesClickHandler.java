/*
 * Starts a request for one game row's app id when that row's control is clicked, using the
 * activity's presenter.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.SubscribeGamesActivity;

import app.community.ActionCallback2;
import app.community.DataIdRequest;
import app.community.ProfileLoader;
import app.model.AppInfo;
import app.navigation.PageNavigator;

public class SubscribeGamesClickHandler implements View.OnClickListener {
  public final SubscribeGamesActivity activity;
  /**
   * The row's data, captured when the handler is created for that row.
   */
  public final AppInfo item;

  public SubscribeGamesClickHandler(SubscribeGamesActivity activity, AppInfo item) {
    this.activity = activity;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    ProfileLoader presenter = (ProfileLoader) SubscribeGamesActivity.getPresenter(activity);
    String appId = item.appId;
    // The view is told that a request is starting before the request is built and subscribed.
    presenter.view.onRequestStart();
    // The request and its result callback get the same presenter and app id, so the result is
    // handled for the app that was requested.
    PageNavigator.applySchedulers(new DataIdRequest(presenter, appId)).subscribe(new ActionCallback2(presenter, appId));
  }
}
