/*
 * Handles taps on task rows of the carve-up screen. It checks the row and requires login except
 * for the login task. It then runs the task's jump, flags the activity for reload and logs an
 * event for known task types.
 */
package app.ui.handlers;

import app.session.UserSession;

import com.obvadex.android.ui.activity.CarveUpOneHundredMillionActivity;

import app.init.AppUtil;
import app.model.RuleTaskItem;
import app.navigation.PageNavigator;
import app.base.BaseRecyclerAdapter;
import app.util.ToastUtil;

public class CarveUpResultListener implements BaseRecyclerAdapter.ItemClickListener {
  public final CarveUpOneHundredMillionActivity activity;

  public CarveUpResultListener(CarveUpOneHundredMillionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(int position, Object item) {
    // The cast assumes the adapter holds RuleTaskItem items. A null item passes the cast and is
    // caught below.
    RuleTaskItem taskItem2 = (RuleTaskItem) item;

    // Rows without an action object do nothing: no jump, no reload flag, no event.
    if (taskItem2 == null || taskItem2.actObj == null) {
      return;
    }
    // type 107 is the login task, which works without being logged in
    if (!UserSession.isLoggedIn() && taskItem2.actObj.actionId != 107) {
      PageNavigator.openLogin(null);
      ToastUtil.showToast("登录后才能获取翻牌次数啊");
      return;
    }
    // The jump runs before the event switch, so it happens for every action id that gets past the
    // login check.
    PageNavigator.handleJump(taskItem2.actObj);
    // Set for every action id, including ids that are not logged below.
    activity.needReload = true;
    String pageAction = "";
    // Example: a logged-in user taps a row with id 3, the jump runs and the invite event is
    // logged.
    switch (taskItem2.actObj.actionId) {
      case 1:
        pageAction = "ACTION_CLICK_CARVE_UP_SHARE_BTN";
        break;
      case 3:
        pageAction = "ACTION_CLICK_CARVE_UP_INVITE_BTN";
        break;
      case 107:
        pageAction = "ACTION_CLICK_CARVE_UP_LOGIN_BTN";
        break;
      case 101:
        pageAction = "ACTION_CLICK_CARVE_UP_CHARGE_BTN";
        break;
      case 201:
        pageAction = "ACTION_CLICK_CARVE_UP_DOWNLOAD_BTN";
        break;
      // Unlisted ids such as 50 still jump and set the reload flag but return here without
      // logging.
      default:return;
    }
    AppUtil.logPageEvent(pageAction, "", "");
  }
}
