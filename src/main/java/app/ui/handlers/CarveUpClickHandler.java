/*
 * Reloads the carve-up activity's data on each click, whatever view was clicked.
 */
package app.ui.handlers;

import android.view.View;

import com.obvadex.android.ui.activity.CarveUpOneHundredMillionActivity;

public class CarveUpClickHandler implements View.OnClickListener {
  public final CarveUpOneHundredMillionActivity activity;

  public CarveUpClickHandler(CarveUpOneHundredMillionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Calls straight into the activity with no debouncing, so each rapid tap starts a load.
    activity.loadData();
  }
}
