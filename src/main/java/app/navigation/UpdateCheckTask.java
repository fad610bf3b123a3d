/*
 * Asks the server for update info on an AsyncTask worker thread, then passes the result to
 * UpdateManager.showUpdateDialog on the main thread. The manager's limited flag hides both toasts.
 */
package app.navigation;

import android.os.AsyncTask;

import app.game.task.UpdateInfoQuery;
import app.model.UpdateInfo;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Hashtable;

public class UpdateCheckTask extends AsyncTask<Void, Void, UpdateInfo> {

  public final UpdateManager manager;

  public UpdateCheckTask(UpdateManager manager) {
    this.manager = manager;
  }

  @Override
  public UpdateInfo doInBackground(Void... voids) {
    UpdateInfoQuery task = new UpdateInfoQuery();
    ArrayList<Hashtable<String, Object>> array = new ArrayList<>();
    Hashtable<String, Object> args = new Hashtable<>();
    args.put("cmd", 90211);
    array.add(args);
    // success and updateInfo are read straight after request returns, so both must be set by
    // then.
    task.request(task.new Request(), array);
    if (task.success) {
      return task.updateInfo;
    } else {
      if (!UpdateManager.isLimited(manager)) {
        ToastUtil.showToast(task.getMessage());
      }
      // Cancelling makes AsyncTask call onCancelled instead of onPostExecute. A failed query
      // therefore shows only the server message, never the up-to-date toast.
      cancel(true);
      return null;
    }
  }

  @Override
  public void onPostExecute(UpdateInfo updateInfo) {
    if (updateInfo != null) {
      manager.showUpdateDialog(updateInfo);
    } else {
      // A null result reaches this point only when the query succeeded but carried no update info,
      // because failures cancel the task.
      if (!UpdateManager.isLimited(manager)) {
        ToastUtil.showToast("当前已是最新版本");
      }
    }
  }

}
