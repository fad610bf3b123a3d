/*
 * Opens the service center page on any click, whatever view was clicked.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.ApplyDetailActivity;

import app.navigation.PageNavigator;

public class ApplyDetailClickHandler implements View.OnClickListener {

  public ApplyDetailClickHandler(ApplyDetailActivity activity) {
  }

  @Override
  public void onClick(View view) {
    PageNavigator.openServiceCenter();
  }
}
